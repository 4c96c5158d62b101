/*
 * Holds typed references to the child views of an additional-info layout so callers use fields
 * instead of repeated lookups. The static bind method takes a root view that is already inflated
 * and looks up each required child by resource ID in a fixed order. It then passes the children
 * and the root, cast to ConstraintLayout, to the private constructor. If any lookup returns null,
 * it stops at that child and throws a NullPointerException naming it. No inflate method is
 * offered, so the caller must inflate or include the layout first.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class AdditionalInfoBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout additionalInfo;

  public final View brandCoverShimmer;

  public final View preparationTimeIcon;

  public final AppCompatImageView travelTimeIcon;

  public final View brandName;

  public final View preparationTime;

  public final View travelTime;

  private AdditionalInfoBinding(ConstraintLayout root, ConstraintLayout additionalInfo,
      View brandCoverShimmer, View preparationTimeIcon, AppCompatImageView travelTimeIcon,
      View brandName, View preparationTime, View travelTime) {
    this.root = root;
    this.additionalInfo = additionalInfo;
    this.brandCoverShimmer = brandCoverShimmer;
    this.preparationTimeIcon = preparationTimeIcon;
    this.travelTimeIcon = travelTimeIcon;
    this.brandName = brandName;
    this.preparationTime = preparationTime;
    this.travelTime = travelTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AdditionalInfoBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.cl_additional_info;
      ConstraintLayout additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.iv_brand_cover_pickup_shimmer;
      View brandCoverShimmer = ViewBindings.findChildViewById(rootView, id);
      if (brandCoverShimmer == null) {
        break missingId;
      }

      id = R.id.iv_preparation_time;
      View preparationTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (preparationTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_travel_time;
      AppCompatImageView travelTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (travelTimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      View brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.tv_preparation_time;
      View preparationTime = ViewBindings.findChildViewById(rootView, id);
      if (preparationTime == null) {
        break missingId;
      }

      id = R.id.tv_travel_time;
      View travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after all seven children were found.
      return new AdditionalInfoBinding((ConstraintLayout) rootView, additionalInfo,
          brandCoverShimmer, preparationTimeIcon, travelTimeIcon, brandName, preparationTime,
          travelTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
