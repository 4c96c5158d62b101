/*
 * Binds the delete order bottom sheet layout: a ConstraintLayout root holding a title, a
 * description, an inner container and cancel and delete buttons. Both inflate overloads end in
 * bind, which looks up every child by id and throws if any is missing, so a built binding always
 * has all five views set.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class DialogBottomSheetDeleteOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteOrder;

  @NonNull
  public final ConstraintLayout missingDataBottomContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private DialogBottomSheetDeleteOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDeleteOrder,
      @NonNull ConstraintLayout missingDataBottomContainer, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteOrder = btnDeleteOrder;
    this.missingDataBottomContainer = missingDataBottomContainer;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDeleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDeleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind; it is added by
    // hand only when asked, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_delete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDeleteOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was not found;
    // only a full run reaches the return.
    missingId: {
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
      ConstraintLayout missingDataBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (missingDataBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBottomSheetDeleteOrderBinding((ConstraintLayout) rootView, btnCancel,
          btnDeleteOrder, missingDataBottomContainer, description, title);
    }
    // For example, if btn_cancel is found but btn_delete_order is not, id is R.id.btn_delete_order
    // here and the message ends with its full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
