/*
 * Holds references to the views of a winner circle: a profile image, a crown icon, two guidelines,
 * a gift-order spacer and label, a points text and the winner's name. inflate builds the view tree
 * without attaching it, adds it to parent when asked, and passes the root to bind. bind finds each
 * child by id in a fixed order and either returns the holder or throws with the name of the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class LeaderBoardWinnerCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civProfileImage;

  /**
   * The guidelines are looked up like the other views, so a layout without them fails in bind even
   * though they only position other views.
   */
  @NonNull
  public final Guideline guidelineCrown;

  @NonNull
  public final Guideline guidelineProfilePicture;

  @NonNull
  public final AppCompatImageView ivCrown;

  /**
   * Declared as a plain View, so the lookup for space_gift_order accepts a view of any class.
   */
  @NonNull
  public final View spaceGiftOrder;

  @NonNull
  public final TextView tvGiftOrder;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvWinnerName;

  private LeaderBoardWinnerCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civProfileImage, @NonNull Guideline guidelineCrown,
      @NonNull Guideline guidelineProfilePicture, @NonNull AppCompatImageView ivCrown,
      @NonNull View spaceGiftOrder, @NonNull TextView tvGiftOrder, @NonNull TextView tvPoints,
      @NonNull TextView tvWinnerName) {
    this.rootView = rootView;
    this.civProfileImage = civProfileImage;
    this.guidelineCrown = guidelineCrown;
    this.guidelineProfilePicture = guidelineProfilePicture;
    this.ivCrown = ivCrown;
    this.spaceGiftOrder = spaceGiftOrder;
    this.tvGiftOrder = tvGiftOrder;
    this.tvPoints = tvPoints;
    this.tvWinnerName = tvWinnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardWinnerCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; parent only supplies layout
    // parameters here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.leader_board_winner_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardWinnerCircleBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // The lookups run in field order and the first null stops the search. For example, a missing
      // iv_crown ends it after the two guidelines, and space_gift_order onward are never looked
      // up.
      id = R.id.civ_profile_image;
      CircleImageView civProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (civProfileImage == null) {
        break missingId;
      }

      id = R.id.guideline_crown;
      Guideline guidelineCrown = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCrown == null) {
        break missingId;
      }

      id = R.id.guideline_profile_picture;
      Guideline guidelineProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      AppCompatImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.space_gift_order;
      View spaceGiftOrder = ViewBindings.findChildViewById(rootView, id);
      if (spaceGiftOrder == null) {
        break missingId;
      }

      id = R.id.tv_gift_order;
      TextView tvGiftOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrder == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_winner_name;
      TextView tvWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new LeaderBoardWinnerCircleBinding((ConstraintLayout) rootView, civProfileImage,
          guidelineCrown, guidelineProfilePicture, ivCrown, spaceGiftOrder, tvGiftOrder, tvPoints,
          tvWinnerName);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
