/*
 * Binds the review popup dialog layout: a LinearLayout root holding an action button and a dismiss
 * button. inflate builds the tree and passes it to bind. bind requires both buttons by id and
 * throws with the name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ReviewPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button dismissButton;

  private ReviewPopupDialogBinding(@NonNull LinearLayout root, @NonNull Button actionButton,
      @NonNull Button dismissButton) {
    this.root = root;
    this.actionButton = actionButton;
    this.dismissButton = dismissButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself. Attaching, when
    // asked, is done by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.review_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPopupDialogBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so that the throw after the block can name the missing view.
    int id;
    // btn_action is looked up before btn_dismiss, so if both are missing the message names
    // btn_action only.
    missingId: {
      id = R.id.btn_action;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // both buttons exist.
      return new ReviewPopupDialogBinding((LinearLayout) rootView, actionButton, dismissButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
