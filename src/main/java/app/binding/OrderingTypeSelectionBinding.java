/*
 * Inflates the store ordering-type screen and binds its thirteen child views by id. The layout has
 * two parallel blocks, one for delivery and one for pickup: a container, an icon, a send icon, a
 * shimmer skeleton, a description and a discount text, plus one shared label. inflate inflates
 * without attaching, adds the root when asked, then calls bind. bind looks up each view inside a
 * labelled block and breaks out at the first one missing. After the block, that view's resource
 * name goes into a NullPointerException.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class OrderingTypeSelectionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final ConstraintLayout clPickup;

  @NonNull
  public final AppCompatImageView ivDelivery;

  @NonNull
  public final AppCompatImageView ivPickup;

  @NonNull
  public final AppCompatImageView ivSendDelivery;

  @NonNull
  public final AppCompatImageView ivSendPickup;

  @NonNull
  public final ShimmerFrameLayout shimmerDeliverySkeleton;

  @NonNull
  public final ShimmerFrameLayout shimmerPickupSkeleton;

  @NonNull
  public final TextView tvDeliveryDescription;

  @NonNull
  public final TextView tvDeliveryDiscount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPickupDescription;

  @NonNull
  public final TextView tvPickupDiscount;

  /**
   * The constructor is private, so instances come only from bind, after all thirteen lookups have
   * succeeded.
   */
  private OrderingTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDelivery, @NonNull ConstraintLayout clPickup,
      @NonNull AppCompatImageView ivDelivery, @NonNull AppCompatImageView ivPickup,
      @NonNull AppCompatImageView ivSendDelivery, @NonNull AppCompatImageView ivSendPickup,
      @NonNull ShimmerFrameLayout shimmerDeliverySkeleton,
      @NonNull ShimmerFrameLayout shimmerPickupSkeleton, @NonNull TextView tvDeliveryDescription,
      @NonNull TextView tvDeliveryDiscount, @NonNull TextView tvLabel,
      @NonNull TextView tvPickupDescription, @NonNull TextView tvPickupDiscount) {
    this.rootView = rootView;
    this.clDelivery = clDelivery;
    this.clPickup = clPickup;
    this.ivDelivery = ivDelivery;
    this.ivPickup = ivPickup;
    this.ivSendDelivery = ivSendDelivery;
    this.ivSendPickup = ivSendPickup;
    this.shimmerDeliverySkeleton = shimmerDeliverySkeleton;
    this.shimmerPickupSkeleton = shimmerPickupSkeleton;
    this.tvDeliveryDescription = tvDeliveryDescription;
    this.tvDeliveryDiscount = tvDeliveryDiscount;
    this.tvLabel = tvLabel;
    this.tvPickupDescription = tvPickupDescription;
    this.tvPickupDiscount = tvPickupDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the layout's top view, and the caller attaches that view when inflate was
    // called with no parent.
    return rootView;
  }

  @NonNull
  public static OrderingTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderingTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given. The parent only affects
    // layout params.
    View root = inflater.inflate(R.layout.fragment_store_ordering_type_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderingTypeSelectionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every break jumps past the return, so control reaches the code after the block only when a
    // view is missing.
    missingId: {
      // Resource ids do not always match field names. The ids cl_delivery_container and
      // cl_pickup_container fill clDelivery and clPickup.
      id = R.id.cl_delivery_container;
      ConstraintLayout clDelivery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clDelivery == null) {
        break missingId;
      }

      id = R.id.cl_pickup_container;
      ConstraintLayout clPickup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clPickup == null) {
        break missingId;
      }

      id = R.id.iv_delivery;
      AppCompatImageView ivDelivery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_pickup;
      AppCompatImageView ivPickup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPickup == null) {
        break missingId;
      }

      id = R.id.iv_send_delivery;
      AppCompatImageView ivSendDelivery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSendDelivery == null) {
        break missingId;
      }

      id = R.id.iv_send_pickup;
      AppCompatImageView ivSendPickup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSendPickup == null) {
        break missingId;
      }

      // Lookups are typed by the variable they are assigned to, so a view with this id that is not
      // a ShimmerFrameLayout fails with a ClassCastException rather than the missing-view
      // exception.
      id = R.id.shimmer_delivery_skeleton;
      ShimmerFrameLayout shimmerDeliverySkeleton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerDeliverySkeleton == null) {
        break missingId;
      }

      id = R.id.shimmer_pickup_skeleton;
      ShimmerFrameLayout shimmerPickupSkeleton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerPickupSkeleton == null) {
        break missingId;
      }

      id = R.id.tv_delivery_description;
      TextView tvDeliveryDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tv_delivery_discount;
      TextView tvDeliveryDiscount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDiscount == null) {
        break missingId;
      }

      // tv_label is the single label shared by both blocks.
      id = R.id.tv_label;
      TextView tvLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_pickup_description;
      TextView tvPickupDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDescription == null) {
        break missingId;
      }

      id = R.id.tv_pickup_discount;
      TextView tvPickupDiscount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPickupDiscount == null) {
        break missingId;
      }

      // The root view is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException even when every child lookup succeeded.
      return new OrderingTypeSelectionBinding((ConstraintLayout) rootView, clDelivery, clPickup,
          ivDelivery, ivPickup, ivSendDelivery, ivSendPickup, shimmerDeliverySkeleton,
          shimmerPickupSkeleton, tvDeliveryDescription, tvDeliveryDiscount, tvLabel,
          tvPickupDescription, tvPickupDiscount);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // names the view. Its ValueError counterpart on Android is Resources.NotFoundException, thrown
    // if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
