/*
 * Binds the order-tracking card layout. Its ConstraintLayout root holds an inner container, a
 * card, a not-canceled group, a canceled image, four numbered status images, an order-status
 * image, a shimmer layout, three texts and four plain lines. inflate inflates without attaching,
 * adds the root to the parent if asked and calls bind. bind looks up the seventeen children in a
 * fixed order, stops at the first one it cannot find and throws, naming it. When all are present
 * it passes them to the private constructor, and the fields do not change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class ViewOrderTrackingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MaterialCardView cvOrderTracking;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group groupNotCanceled;

  @NonNull
  public final ShapeableImageView ivCanceled;

  @NonNull
  public final ShapeableImageView ivStatus1;

  @NonNull
  public final ShapeableImageView ivStatus2;

  @NonNull
  public final ShapeableImageView ivStatus3;

  @NonNull
  public final ShapeableImageView ivStatus4;

  @NonNull
  public final ShapeableImageView ivViewOrderStatus;

  /**
   * Like every field here, this child must be present in the layout, or bind throws before a
   * binding is created.
   */
  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final MaterialTextView mtFrom;

  @NonNull
  public final MaterialTextView mtRestaurant;

  @NonNull
  public final MaterialTextView mtStatus;

  @NonNull
  public final View viewOrderTrackingLine;

  @NonNull
  public final View viewWhiteLine1;

  @NonNull
  public final View viewWhiteLine2;

  @NonNull
  public final View viewWhiteLine3;

  /**
   * Private, so bind is the only way to build one, and it does so only after every child has been
   * checked for null.
   */
  private ViewOrderTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MaterialCardView cvOrderTracking,
      @NonNull Group groupNotCanceled, @NonNull ShapeableImageView ivCanceled,
      @NonNull ShapeableImageView ivStatus1, @NonNull ShapeableImageView ivStatus2,
      @NonNull ShapeableImageView ivStatus3, @NonNull ShapeableImageView ivStatus4,
      @NonNull ShapeableImageView ivViewOrderStatus, @NonNull ShimmerFrameLayout layoutShimmer,
      @NonNull MaterialTextView mtFrom, @NonNull MaterialTextView mtRestaurant,
      @NonNull MaterialTextView mtStatus, @NonNull View viewOrderTrackingLine,
      @NonNull View viewWhiteLine1, @NonNull View viewWhiteLine2, @NonNull View viewWhiteLine3) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvOrderTracking = cvOrderTracking;
    this.groupNotCanceled = groupNotCanceled;
    this.ivCanceled = ivCanceled;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.ivStatus4 = ivStatus4;
    this.ivViewOrderStatus = ivViewOrderStatus;
    this.layoutShimmer = layoutShimmer;
    this.mtFrom = mtFrom;
    this.mtRestaurant = mtRestaurant;
    this.mtStatus = mtStatus;
    this.viewOrderTrackingLine = viewOrderTrackingLine;
    this.viewWhiteLine1 = viewWhiteLine1;
    this.viewWhiteLine2 = viewWhiteLine2;
    this.viewWhiteLine3 = viewWhiteLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-attaching inflate keeps root as the layout's ConstraintLayout, which bind casts. The
    // parent still supplies LayoutParams, and a true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break leave it naming the absent view; lookups after it
    // do not run.
    missingId: {
      id = R.id.cl_container;
      // findChildViewById searches the views beneath the root at any depth, but not the root
      // itself.
      ConstraintLayout clContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cv_order_tracking;
      MaterialCardView cvOrderTracking = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvOrderTracking == null) {
        break missingId;
      }

      id = R.id.group_not_canceled;
      // The returned type is inferred from the variable, so a view of a different class under this
      // ID fails with ClassCastException at this assignment.
      Group groupNotCanceled = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (groupNotCanceled == null) {
        break missingId;
      }

      id = R.id.iv_canceled;
      ShapeableImageView ivCanceled = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCanceled == null) {
        break missingId;
      }

      id = R.id.iv_status1;
      ShapeableImageView ivStatus1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status2;
      ShapeableImageView ivStatus2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status3;
      ShapeableImageView ivStatus3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.iv_status4;
      ShapeableImageView ivStatus4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStatus4 == null) {
        break missingId;
      }

      id = R.id.iv_view_order_status;
      ShapeableImageView ivViewOrderStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.mt_from;
      MaterialTextView mtFrom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mtFrom == null) {
        break missingId;
      }

      id = R.id.mt_restaurant;
      MaterialTextView mtRestaurant = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mtRestaurant == null) {
        break missingId;
      }

      id = R.id.mt_status;
      MaterialTextView mtStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mtStatus == null) {
        break missingId;
      }

      id = R.id.view_order_tracking_line;
      View viewOrderTrackingLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewOrderTrackingLine == null) {
        break missingId;
      }

      id = R.id.view_white_line1;
      View viewWhiteLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteLine1 == null) {
        break missingId;
      }

      id = R.id.view_white_line2;
      View viewWhiteLine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteLine2 == null) {
        break missingId;
      }

      id = R.id.view_white_line3;
      View viewWhiteLine3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteLine3 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewOrderTrackingBinding((ConstraintLayout) rootView, clContainer,
          cvOrderTracking, groupNotCanceled, ivCanceled, ivStatus1, ivStatus2, ivStatus3,
          ivStatus4, ivViewOrderStatus, layoutShimmer, mtFrom, mtRestaurant, mtStatus,
          viewOrderTrackingLine, viewWhiteLine1, viewWhiteLine2, viewWhiteLine3);
    }
    // Example: if only mt_status is absent, id holds R.id.mt_status and the message ends in its
    // qualified name, of the form package:id/mt_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
