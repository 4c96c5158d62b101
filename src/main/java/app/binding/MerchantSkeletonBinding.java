/*
 * Holds the placeholder views of a merchant loading skeleton: a name text and two plain Views for
 * the image and title areas, under a ConstraintLayout root. bind resolves the three children by
 * ID, jumps to one shared throw at the first absent one, and otherwise constructs the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class MerchantSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMerchantNameSkeleton;

  /**
   * Typed only as View, so any view class placed under this ID is accepted; a failure comes only
   * from its absence.
   */
  @NonNull
  public final View vMerchantImageSkeleton;

  @NonNull
  public final View vTitleSkeleton;

  private MerchantSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMerchantNameSkeleton, @NonNull View vMerchantImageSkeleton,
      @NonNull View vTitleSkeleton) {
    this.rootView = rootView;
    this.tvMerchantNameSkeleton = tvMerchantNameSkeleton;
    this.vMerchantImageSkeleton = vMerchantImageSkeleton;
    this.vTitleSkeleton = vTitleSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_merchant_name_skeleton;
      TextView tvMerchantNameSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantNameSkeleton == null) {
        break missingId;
      }

      id = R.id.v_merchant_image_skeleton;
      View vMerchantImageSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vMerchantImageSkeleton == null) {
        break missingId;
      }

      id = R.id.v_title_skeleton;
      View vTitleSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (vTitleSkeleton == null) {
        break missingId;
      }

      return new MerchantSkeletonBinding((ConstraintLayout) rootView, tvMerchantNameSkeleton,
          vMerchantImageSkeleton, vTitleSkeleton);
    }
    // id keeps the ID of the failed lookup. For example, if v_merchant_image_skeleton is absent,
    // the message names it and v_title_skeleton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
