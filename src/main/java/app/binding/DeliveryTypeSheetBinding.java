/*
 * Gives typed access to the six required child views of the delivery type confirmation sheet
 * layout. The inflate methods create the layout and pass its root to bind. bind looks up each view
 * below the root and throws a NullPointerException naming the first absent id, so an instance
 * exists only with every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/** The binding class. */
public final class DeliveryTypeSheetBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it is given to this type.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clDeliverySubDistrict;

  @NonNull public final AppCompatImageView ivDeliveryIcon;

  @NonNull public final TextView tvChange;

  @NonNull public final TextView tvContinue;

  @NonNull public final TextView tvDeliveryLocationLabel;

  @NonNull public final TextView tvDeliverySubDistrict;

  private DeliveryTypeSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliverySubDistrict,
      @NonNull AppCompatImageView ivDeliveryIcon,
      @NonNull TextView tvChange,
      @NonNull TextView tvContinue,
      @NonNull TextView tvDeliveryLocationLabel,
      @NonNull TextView tvDeliverySubDistrict) {
    this.rootView = rootView;
    this.clDeliverySubDistrict = clDeliverySubDistrict;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.tvChange = tvChange;
    this.tvContinue = tvContinue;
    this.tvDeliveryLocationLabel = tvDeliveryLocationLabel;
    this.tvDeliverySubDistrict = tvDeliverySubDistrict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypeSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the sheet's own root; a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_delivery_type_confirmation, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypeSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // Each step sets id before searching, so on a break id names the view that was not found.
      // For example, it is R.id.tv_continue if the first three views exist and that one does not.
      id = R.id.cl_delivery_sub_district;
      ConstraintLayout clDeliverySubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (clDeliverySubDistrict == null) {
        break missingId;
      }

      id = R.id.iv_delivery_icon;
      AppCompatImageView ivDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_delivery_location_label;
      TextView tvDeliveryLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_sub_district;
      TextView tvDeliverySubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySubDistrict == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new DeliveryTypeSheetBinding((ConstraintLayout) rootView, clDeliverySubDistrict,
          ivDeliveryIcon, tvChange, tvContinue, tvDeliveryLocationLabel, tvDeliverySubDistrict);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
