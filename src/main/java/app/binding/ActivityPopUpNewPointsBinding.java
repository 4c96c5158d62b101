/*
 * Inflates the pop-up layout and turns its six required children into typed fields: five are
 * wrapped in their own nested bindings and one is kept as a plain View. Both inflate overloads
 * lead to bind. bind looks up each child by ID in a fixed order and builds the object only when
 * every lookup succeeds; otherwise it throws, naming the first ID it could not find. Callers reach
 * the root through getRoot and the sections through the public final fields, which do not change
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class ActivityPopUpNewPointsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final PointsInformationBinding clNewPointsInformation;

  @NonNull
  public final ReviewBinding clNewPointsReview;

  @NonNull
  public final SnoozeOptionsBinding clNewPointsSnooze;

  @NonNull
  public final SentReviewBinding clSentReview;

  @NonNull
  public final PickupReviewSentBinding clSentReviewIntroducePickup;

  @NonNull
  public final View vTransparentAreaAbove;

  /**
   * Private, so instances come from bind, which has already checked every child for null.
   */
  private ActivityPopUpNewPointsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PointsInformationBinding clNewPointsInformation,
      @NonNull ReviewBinding clNewPointsReview, @NonNull SnoozeOptionsBinding clNewPointsSnooze,
      @NonNull SentReviewBinding clSentReview,
      @NonNull PickupReviewSentBinding clSentReviewIntroducePickup,
      @NonNull View vTransparentAreaAbove) {
    this.rootLayout = rootLayout;
    this.clNewPointsInformation = clNewPointsInformation;
    this.clNewPointsReview = clNewPointsReview;
    this.clNewPointsSnooze = clNewPointsSnooze;
    this.clSentReview = clSentReview;
    this.clSentReviewIntroducePickup = clSentReviewIntroducePickup;
    this.vTransparentAreaAbove = vTransparentAreaAbove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPopUpNewPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so
    // parent-dependent layout attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopUpNewPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own ConstraintLayout, which bind
    // casts; attaching here would return the parent instead. Passing true for attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pop_up_new_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopUpNewPointsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still names the absent view and the later lookups are skipped.
    missingId: {
      id = R.id.cl_new_points_information;
      // Searches the views below the root, not the root itself. The container it finds is passed
      // to that section's own bind, which checks the section's children in turn.
      View clNewPointsInformation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clNewPointsInformation == null) {
        break missingId;
      }
      PointsInformationBinding binding_clNewPointsInformation = PointsInformationBinding.bind(clNewPointsInformation);

      id = R.id.cl_new_points_review;
      View clNewPointsReview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clNewPointsReview == null) {
        break missingId;
      }
      ReviewBinding binding_clNewPointsReview = ReviewBinding.bind(clNewPointsReview);

      id = R.id.cl_new_points_snooze;
      View clNewPointsSnooze = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clNewPointsSnooze == null) {
        break missingId;
      }
      SnoozeOptionsBinding binding_clNewPointsSnooze = SnoozeOptionsBinding.bind(clNewPointsSnooze);

      id = R.id.cl_sent_review;
      View clSentReview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSentReview == null) {
        break missingId;
      }
      SentReviewBinding binding_clSentReview = SentReviewBinding.bind(clSentReview);

      id = R.id.cl_sent_review_introduce_pickup;
      View clSentReviewIntroducePickup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clSentReviewIntroducePickup == null) {
        break missingId;
      }
      PickupReviewSentBinding binding_clSentReviewIntroducePickup = PickupReviewSentBinding.bind(clSentReviewIntroducePickup);

      id = R.id.v_transparent_area_above;
      View vTransparentAreaAbove = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vTransparentAreaAbove == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPopUpNewPointsBinding((ConstraintLayout) rootView,
          binding_clNewPointsInformation, binding_clNewPointsReview, binding_clNewPointsSnooze,
          binding_clSentReview, binding_clSentReviewIntroducePickup, vTransparentAreaAbove);
    }
    // getResourceName returns the package-qualified entry name, for example one ending in
    // id/cl_new_points_snooze when that section is absent; it becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
