/*
 * Binds a confirmation dialog layout that holds a title and cancel and confirm buttons. Both
 * inflate overloads inflate without attaching, add the root to the parent if asked, and call bind.
 * bind looks up the three views in order and either returns a binding over the RelativeLayout root
 * or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.renlerex.shopx.R;

public final class DialogBottomReceiveOrderConfirmationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomReceiveOrderConfirmationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBottomReceiveOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomReceiveOrderConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a non-attaching inflate keeps root pointing at the layout's
    // RelativeLayout, which bind casts. The parent still supplies LayoutParams, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_receive_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomReceiveOrderConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the absent view. For example, if
    // btn_cancel is found but btn_confirm is not, id holds R.id.btn_confirm and tv_title is never
    // looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogBottomReceiveOrderConfirmationBinding((RelativeLayout) rootView, btnCancel,
          btnConfirm, tvTitle);
    }
    // The message ends with the resource entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
