/*
 * Binds the delete-address bottom sheet layout, two buttons, a container, and title and
 * description texts, to typed fields on a ConstraintLayout root. The one-argument inflate passes a
 * null parent and no attach; the three-argument one inflates, adds the root to parent when asked,
 * and then calls bind. bind looks up the five children in a fixed order and either builds the
 * binding or throws with the name of the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomSheetDeleteAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteOrder;

  @NonNull
  public final ConstraintLayout clMissingDataBottomContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomSheetDeleteAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDeleteOrder,
      @NonNull ConstraintLayout clMissingDataBottomContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteOrder = btnDeleteOrder;
    this.clMissingDataBottomContainer = clMissingDataBottomContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDeleteAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's layout
    // attributes from the XML are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDeleteAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_delete_address, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDeleteAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the children of rootView; lookup order decides which ID is
      // reported when more than one is missing.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_order;
      Button btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      id = R.id.cl_missing_data_bottom_container;
      ConstraintLayout clMissingDataBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMissingDataBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout passes all five lookups
      // and then throws ClassCastException.
      return new DialogBottomSheetDeleteAddressBinding((ConstraintLayout) rootView, btnCancel,
          btnDeleteOrder, clMissingDataBottomContainer, tvDescription, tvTitle);
    }
    // Reached only through a break; the message carries the full resource name of the missing ID,
    // for example one ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
