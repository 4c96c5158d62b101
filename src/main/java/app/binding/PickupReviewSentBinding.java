/*
 * Wraps an inflated layout rooted at a ConstraintLayout that holds a close icon, an illustration,
 * a shopping bag icon, a get-started area, two description texts and a transparent area above the
 * container. bind looks up nine children by id in a fixed order and builds the binding only if all
 * of them are present. Otherwise it throws and names the first one missing. There is no inflate
 * method, so callers inflate the layout themselves and pass its root.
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

public final class PickupReviewSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGetStarted;

  @NonNull
  public final ConstraintLayout clSentReviewPickupContainer;

  @NonNull
  public final AppCompatImageView ivCloseIcon;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final AppCompatImageView ivShoppingBagIcon;

  @NonNull
  public final TextView tvGetStarted;

  @NonNull
  public final TextView tvPickupDescription;

  @NonNull
  public final TextView tvPickupReviewSentDescription;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View vTransparentAreaAboveSentPickupReview;

  private PickupReviewSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGetStarted,
      @NonNull ConstraintLayout clSentReviewPickupContainer,
      @NonNull AppCompatImageView ivCloseIcon, @NonNull AppCompatImageView ivIllustration,
      @NonNull AppCompatImageView ivShoppingBagIcon, @NonNull TextView tvGetStarted,
      @NonNull TextView tvPickupDescription, @NonNull TextView tvPickupReviewSentDescription,
      @NonNull View vTransparentAreaAboveSentPickupReview) {
    this.rootView = rootView;
    this.clGetStarted = clGetStarted;
    this.clSentReviewPickupContainer = clSentReviewPickupContainer;
    this.ivCloseIcon = ivCloseIcon;
    this.ivIllustration = ivIllustration;
    this.ivShoppingBagIcon = ivShoppingBagIcon;
    this.tvGetStarted = tvGetStarted;
    this.tvPickupDescription = tvPickupDescription;
    this.tvPickupReviewSentDescription = tvPickupReviewSentDescription;
    this.vTransparentAreaAboveSentPickupReview = vTransparentAreaAboveSentPickupReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupReviewSentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The checks run in field order, so when several views are absent the earliest one decides the
    // message. For example, if both iv_close_icon and tv_get_started are missing, the third check
    // breaks first and iv_close_icon is reported.
    missingId: {
      id = R.id.cl_get_started;
      ConstraintLayout clGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (clGetStarted == null) {
        break missingId;
      }

      id = R.id.cl_sent_review_pickup_container;
      ConstraintLayout clSentReviewPickupContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSentReviewPickupContainer == null) {
        break missingId;
      }

      id = R.id.iv_close_icon;
      AppCompatImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.iv_shopping_bag_icon;
      AppCompatImageView ivShoppingBagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingBagIcon == null) {
        break missingId;
      }

      id = R.id.tv_get_started;
      TextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      id = R.id.tv_pickup_description;
      TextView tvPickupDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDescription == null) {
        break missingId;
      }

      id = R.id.tv_pickup_review_sent_description;
      TextView tvPickupReviewSentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupReviewSentDescription == null) {
        break missingId;
      }

      id = R.id.v_transparent_area_above_sent_pickup_review;
      View vTransparentAreaAboveSentPickupReview = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentAreaAboveSentPickupReview == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout. A different root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new PickupReviewSentBinding((ConstraintLayout) rootView, clGetStarted,
          clSentReviewPickupContainer, ivCloseIcon, ivIllustration, ivShoppingBagIcon, tvGetStarted,
          tvPickupDescription, tvPickupReviewSentDescription,
          vTransparentAreaAboveSentPickupReview);
    }
    // This is reached only through a break, when id holds the missing id. getResourceName gives
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
