/*
 * Wraps the reset-password bottom sheet layout so callers reach its button and TextViews through
 * typed fields instead of repeated findViewById calls. Both inflate overloads end in bind. bind
 * looks up each child by id and throws on the first one that is absent; when all are found it
 * passes them to the private constructor. getRoot then returns the RelativeLayout that inflation
 * produced.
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

/**
 * A view binding class for the XML resource "dialog_bottom_sheet_reset_password".
 */
public final class BottomSheetResetPasswordBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView llResetViaEmail;

  @NonNull
  public final TextView llResetViaSms;

  @NonNull
  public final TextView tvChooseAWayLabel;

  private BottomSheetResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView llResetViaEmail,
      @NonNull TextView llResetViaSms, @NonNull TextView tvChooseAWayLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llResetViaEmail = llResetViaEmail;
    this.llResetViaSms = llResetViaSms;
    this.tvChooseAWayLabel = tvChooseAWayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add
    // getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which bind needs. The manual addView then does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor, leaving id
    // set to the view that was missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_reset_via_email;
      TextView llResetViaEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llResetViaEmail == null) {
        break missingId;
      }

      id = R.id.ll_reset_via_sms;
      TextView llResetViaSms = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llResetViaSms == null) {
        break missingId;
      }

      id = R.id.tv_choose_a_way_label;
      TextView tvChooseAWayLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAWayLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other class
      // throws ClassCastException here.
      return new BottomSheetResetPasswordBinding((RelativeLayout) rootView, btnCancel,
          llResetViaEmail, llResetViaSms, tvChooseAWayLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
