/*
 * Holds typed references to the no-connection layout's root ConstraintLayout, its error icon and
 * its message text, built from an already inflated view. bind looks up each required child by id
 * and either returns a binding whose views are all non-null or throws.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class NoInternetLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TextView messageView;

  private NoInternetLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView errorIcon,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static app.binding.NoInternetLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails the code after the
    // labelled block can name the exact view that was missing.
    int id;
    missingId: {
      id = R.id.iv_error_icon;
      AppCompatImageView errorIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }
      id = R.id.tv_message;
      TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      // The cast assumes the passed view is itself the ConstraintLayout root, so any other view
      // type throws ClassCastException here.
      return new app.binding.NoInternetLayoutBinding((ConstraintLayout) rootView, errorIcon, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
