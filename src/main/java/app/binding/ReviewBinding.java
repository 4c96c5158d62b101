/*
 * Holds typed references to the twenty child views of a review form whose root is a ScrollView: a
 * store icon, an emoji rating control, a free-text area, tag and category containers, labels and
 * the send control. There is no inflate method, so callers inflate the layout themselves and pass
 * its root to bind. bind resolves every child by id in a fixed order, stopping at the first absent
 * one and throwing an exception that names it. The immutable binding is built only when all twenty
 * are found.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.EmojisRatingCustomView;

public final class ReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView so callers can
   * scroll without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView civReviewsStoreIcon;

  @NonNull
  public final ConstraintLayout clReviewLayout;

  @NonNull
  public final ConstraintLayout clSendReviewBtn;

  /**
   * Typed as the app's own rating view, so callers can use its methods directly. A view of another
   * class under cv_emojis_rating makes bind throw ClassCastException.
   */
  @NonNull
  public final EmojisRatingCustomView cvEmojisRating;

  @NonNull
  public final EditText etReviewArea;

  /**
   * Only held here: this class never adds tag children to the flexbox container.
   */
  @NonNull
  public final FlexboxLayout flexboxReviewTags;

  @NonNull
  public final AppCompatImageView ivNewPointsSelectedEmoji;

  @NonNull
  public final AppCompatImageView ivSendReview;

  @NonNull
  public final RecyclerView rvReviewCategories;

  /**
   * Space views draw nothing but are still required. Removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space spaceEmojiMargin;

  @NonNull
  public final Space spaceEmojiMarginInner;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvHowDoYouFeelLabel;

  @NonNull
  public final TextView tvMyExperienceLabel;

  @NonNull
  public final TextView tvRemindLater;

  @NonNull
  public final TextView tvSelectEmoji;

  @NonNull
  public final TextView tvSendReviewBtn;

  @NonNull
  public final TextView tvTellUsMore;

  /**
   * Both plain View fields accept any view class, so their lookups can fail only on a missing id.
   */
  @NonNull
  public final View vReviewsRemindMeLineSeparator;

  @NonNull
  public final View vTransparentAreaEmoji;

  /**
   * Parameters follow the field order. Seven TextView parameters sit side by side, so passing two
   * of them swapped compiles but binds the wrong labels.
   */
  private ReviewBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView civReviewsStoreIcon, @NonNull ConstraintLayout clReviewLayout,
      @NonNull ConstraintLayout clSendReviewBtn, @NonNull EmojisRatingCustomView cvEmojisRating,
      @NonNull EditText etReviewArea, @NonNull FlexboxLayout flexboxReviewTags,
      @NonNull AppCompatImageView ivNewPointsSelectedEmoji,
      @NonNull AppCompatImageView ivSendReview, @NonNull RecyclerView rvReviewCategories,
      @NonNull Space spaceEmojiMargin, @NonNull Space spaceEmojiMarginInner,
      @NonNull TextView tvCustomerName, @NonNull TextView tvHowDoYouFeelLabel,
      @NonNull TextView tvMyExperienceLabel, @NonNull TextView tvRemindLater,
      @NonNull TextView tvSelectEmoji, @NonNull TextView tvSendReviewBtn,
      @NonNull TextView tvTellUsMore, @NonNull View vReviewsRemindMeLineSeparator,
      @NonNull View vTransparentAreaEmoji) {
    this.rootView = rootView;
    this.civReviewsStoreIcon = civReviewsStoreIcon;
    this.clReviewLayout = clReviewLayout;
    this.clSendReviewBtn = clSendReviewBtn;
    this.cvEmojisRating = cvEmojisRating;
    this.etReviewArea = etReviewArea;
    this.flexboxReviewTags = flexboxReviewTags;
    this.ivNewPointsSelectedEmoji = ivNewPointsSelectedEmoji;
    this.ivSendReview = ivSendReview;
    this.rvReviewCategories = rvReviewCategories;
    this.spaceEmojiMargin = spaceEmojiMargin;
    this.spaceEmojiMarginInner = spaceEmojiMarginInner;
    this.tvCustomerName = tvCustomerName;
    this.tvHowDoYouFeelLabel = tvHowDoYouFeelLabel;
    this.tvMyExperienceLabel = tvMyExperienceLabel;
    this.tvRemindLater = tvRemindLater;
    this.tvSelectEmoji = tvSelectEmoji;
    this.tvSendReviewBtn = tvSendReviewBtn;
    this.tvTellUsMore = tvTellUsMore;
    this.vReviewsRemindMeLineSeparator = vReviewsRemindMeLineSeparator;
    this.vTransparentAreaEmoji = vTransparentAreaEmoji;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    // id is updated before each search, so a break leaves it naming the failed view. If several
    // views are missing, only the first in this order is reported. For example, with
    // tv_select_emoji and tv_tell_us_more both absent, the message names tv_select_emoji.
    missingId: {
      id = R.id.civ_reviews_store_icon;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A matching id on a view of another class throws ClassCastException before the
      // null check.
      CircleImageView civReviewsStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (civReviewsStoreIcon == null) {
        break missingId;
      }

      id = R.id.cl_review_layout;
      ConstraintLayout clReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clReviewLayout == null) {
        break missingId;
      }

      id = R.id.cl_send_review_btn;
      ConstraintLayout clSendReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (clSendReviewBtn == null) {
        break missingId;
      }

      id = R.id.cv_emojis_rating;
      EmojisRatingCustomView cvEmojisRating = ViewBindings.findChildViewById(rootView, id);
      if (cvEmojisRating == null) {
        break missingId;
      }

      id = R.id.et_review_area;
      EditText etReviewArea = ViewBindings.findChildViewById(rootView, id);
      if (etReviewArea == null) {
        break missingId;
      }

      id = R.id.flexbox_review_tags;
      FlexboxLayout flexboxReviewTags = ViewBindings.findChildViewById(rootView, id);
      if (flexboxReviewTags == null) {
        break missingId;
      }

      id = R.id.iv_new_points_selected_emoji;
      AppCompatImageView ivNewPointsSelectedEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPointsSelectedEmoji == null) {
        break missingId;
      }

      id = R.id.iv_send_review;
      AppCompatImageView ivSendReview = ViewBindings.findChildViewById(rootView, id);
      if (ivSendReview == null) {
        break missingId;
      }

      // bind attaches no adapter or layout manager to this list. Until a caller sets both, it
      // shows no items.
      id = R.id.rv_review_categories;
      RecyclerView rvReviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewCategories == null) {
        break missingId;
      }

      id = R.id.space_emoji_margin;
      Space spaceEmojiMargin = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmojiMargin == null) {
        break missingId;
      }

      id = R.id.space_emoji_margin_inner;
      Space spaceEmojiMarginInner = ViewBindings.findChildViewById(rootView, id);
      if (spaceEmojiMarginInner == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_how_do_you_feel_label;
      TextView tvHowDoYouFeelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHowDoYouFeelLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_experience_label;
      TextView tvMyExperienceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyExperienceLabel == null) {
        break missingId;
      }

      id = R.id.tv_remind_later;
      TextView tvRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindLater == null) {
        break missingId;
      }

      id = R.id.tv_select_emoji;
      TextView tvSelectEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEmoji == null) {
        break missingId;
      }

      id = R.id.tv_send_review_btn;
      TextView tvSendReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReviewBtn == null) {
        break missingId;
      }

      id = R.id.tv_tell_us_more;
      TextView tvTellUsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUsMore == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, which makes the reported id predictable when
      // several are absent. Inserting a new lookup out of that order changes which id is named
      // first.
      id = R.id.v_reviews_remind_me_line_separator;
      View vReviewsRemindMeLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vReviewsRemindMeLineSeparator == null) {
        break missingId;
      }

      id = R.id.v_transparent_area_emoji;
      View vTransparentAreaEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentAreaEmoji == null) {
        break missingId;
      }

      // rootView must be a ScrollView. The cast happens only after all twenty lookups succeed, so
      // a wrong root type surfaces as ClassCastException rather than as a missing-id message.
      return new ReviewBinding((ScrollView) rootView, civReviewsStoreIcon, clReviewLayout,
          clSendReviewBtn, cvEmojisRating, etReviewArea, flexboxReviewTags, ivNewPointsSelectedEmoji,
          ivSendReview, rvReviewCategories, spaceEmojiMargin, spaceEmojiMarginInner, tvCustomerName,
          tvHowDoYouFeelLabel, tvMyExperienceLabel, tvRemindLater, tvSelectEmoji, tvSendReviewBtn,
          tvTellUsMore, vReviewsRemindMeLineSeparator, vTransparentAreaEmoji);
    }
    // For example, with v_transparent_area_emoji absent, the message reads Missing required view
    // with ID: followed by the package name and id/v_transparent_area_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
