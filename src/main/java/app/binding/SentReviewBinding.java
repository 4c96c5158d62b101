/*
 * Gives typed access to the six required views of the sent review layout. It offers only bind, so
 * the layout must already be inflated and its root passed in. bind looks up each view below that
 * root in a fixed order and throws a NullPointerException naming the first absent id. It returns
 * an instance only when all six exist.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/** The binding class. */
public final class SentReviewBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top view must be one.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clSentReviewContainer;

  @NonNull public final ConstraintLayout clShareReviewFacebookBtn;

  @NonNull public final AppCompatImageView ivReviewClassIndicator;

  @NonNull public final TextView tvReviewClassIndicator;

  @NonNull public final TextView tvSentReviewDescription;

  /**
   * Typed as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull public final View vTransparentAreaAboveSentReview;

  private SentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSentReviewContainer,
      @NonNull ConstraintLayout clShareReviewFacebookBtn,
      @NonNull AppCompatImageView ivReviewClassIndicator,
      @NonNull TextView tvReviewClassIndicator, @NonNull TextView tvSentReviewDescription,
      @NonNull View vTransparentAreaAboveSentReview) {
    this.rootView = rootView;
    this.clSentReviewContainer = clSentReviewContainer;
    this.clShareReviewFacebookBtn = clShareReviewFacebookBtn;
    this.ivReviewClassIndicator = ivReviewClassIndicator;
    this.tvReviewClassIndicator = tvReviewClassIndicator;
    this.tvSentReviewDescription = tvSentReviewDescription;
    this.vTransparentAreaAboveSentReview = vTransparentAreaAboveSentReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // id is set before each search, so a break leaves it on the view that was not found. For
      // example, with both containers present but iv_review_class_indicator absent, the message
      // names that id.
      id = R.id.cl_sent_review_container;
      ConstraintLayout clSentReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSentReviewContainer == null) {
        break missingId;
      }

      id = R.id.cl_share_review_facebook_btn;
      ConstraintLayout clShareReviewFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (clShareReviewFacebookBtn == null) {
        break missingId;
      }

      id = R.id.iv_review_class_indicator;
      AppCompatImageView ivReviewClassIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewClassIndicator == null) {
        break missingId;
      }

      id = R.id.tv_review_class_indicator;
      TextView tvReviewClassIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewClassIndicator == null) {
        break missingId;
      }

      id = R.id.tv_sent_review_description;
      TextView tvSentReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSentReviewDescription == null) {
        break missingId;
      }

      id = R.id.v_transparent_area_above_sent_review;
      View vTransparentAreaAboveSentReview = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentAreaAboveSentReview == null) {
        break missingId;
      }

      // The cast can still fail with a ClassCastException after all six views were found.
      return new SentReviewBinding((ConstraintLayout) rootView, clSentReviewContainer,
          clShareReviewFacebookBtn, ivReviewClassIndicator, tvReviewClassIndicator,
          tvSentReviewDescription, vTransparentAreaAboveSentReview);
    }
    // getResourceName turns the numeric id into its full resource name for the message; only a
    // break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
