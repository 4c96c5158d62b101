/*
 * Typed view access for a pickup-time row made of an icon, a shimmer container and a text view
 * under a ConstraintLayout root. Only bind is offered, so callers must supply a view that is
 * already inflated. bind looks up each child by id and either builds the binding or throws with
 * the name of the first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class PickupTimeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPickupTime;

  @NonNull
  public final ShimmerFrameLayout shimmerPickupTime;

  @NonNull
  public final TextView tvPickupTime;

  /**
   * Private, so every instance comes from bind with all three children checked.
   */
  private PickupTimeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPickupTime, @NonNull ShimmerFrameLayout shimmerPickupTime,
      @NonNull TextView tvPickupTime) {
    this.rootView = rootView;
    this.ivPickupTime = ivPickupTime;
    this.shimmerPickupTime = shimmerPickupTime;
    this.tvPickupTime = tvPickupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all three lookups have succeeded.
   */
  @NonNull
  public static PickupTimeShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if iv_pickup_time is missing, the block breaks at once with id still
    // R.id.iv_pickup_time, and the other two children are never searched.
    missingId: {
      id = R.id.iv_pickup_time;
      AppCompatImageView ivPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupTime == null) {
        break missingId;
      }

      id = R.id.shimmer_pickup_time;
      ShimmerFrameLayout shimmerPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      return new PickupTimeShimmerBinding((ConstraintLayout) rootView, ivPickupTime,
          shimmerPickupTime, tvPickupTime);
    }
    // Runs only after a break, turning the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
