/*
 * Gives typed access to the cancel button and the two contact text views of the contact-us bottom
 * sheet. inflate builds the layout and passes its root to bind. bind checks each required child in
 * turn. It either returns a binding over a ConstraintLayout root or throws with the name of the
 * missing id.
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

public final class ContactUsSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvFacebookPage;

  @NonNull
  public final TextView tvSendEmail;

  private ContactUsSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvFacebookPage, @NonNull TextView tvSendEmail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvFacebookPage = tvFacebookPage;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout root, not parent, because attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsSheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id set to
    // the child that was not found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_facebook_page;
      TextView tvFacebookPage = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookPage == null) {
        break missingId;
      }

      id = R.id.tv_send_email;
      TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // All three children are non-null here, which matches the @NonNull fields. A root of any
      // other layout type fails the cast.
      return new ContactUsSheetBinding((ConstraintLayout) rootView, btnCancel, tvFacebookPage,
          tvSendEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
