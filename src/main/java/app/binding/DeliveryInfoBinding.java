/*
 * Wraps an already inflated layout rooted at a ConstraintLayout and exposes a delivery icon, two
 * shimmer containers and two text views. bind finds each child by id and returns a binding that
 * holds them all. If a child is missing, bind throws and names the first id it could not find.
 * getRoot returns the root that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class DeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeliveryIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerDeliveryFees;

  @NonNull
  public final ShimmerFrameLayout shimmerDeliveryTime;

  @NonNull
  public final TextView tvDeliveryFees;

  @NonNull
  public final TextView tvDeliveryTime;

  private DeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeliveryIcon,
      @NonNull ShimmerFrameLayout shimmerDeliveryFees,
      @NonNull ShimmerFrameLayout shimmerDeliveryTime, @NonNull TextView tvDeliveryFees,
      @NonNull TextView tvDeliveryTime) {
    this.rootView = rootView;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.shimmerDeliveryFees = shimmerDeliveryFees;
    this.shimmerDeliveryTime = shimmerDeliveryTime;
    this.tvDeliveryFees = tvDeliveryFees;
    this.tvDeliveryTime = tvDeliveryTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed.
    missingId: {
      id = R.id.iv_delivery_icon;
      AppCompatImageView ivDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_delivery_fees;
      ShimmerFrameLayout shimmerDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDeliveryFees == null) {
        break missingId;
      }

      id = R.id.shimmer_delivery_time;
      ShimmerFrameLayout shimmerDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fees;
      TextView tvDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFees == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new DeliveryInfoBinding((ConstraintLayout) rootView, ivDeliveryIcon,
          shimmerDeliveryFees, shimmerDeliveryTime, tvDeliveryFees, tvDeliveryTime);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message, so a missing fee text reports the tv_delivery_fees entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
