/*
 * Wraps the dialog_bottom_sheet_order_rejected layout, a RelativeLayout root holding an alert
 * icon, an explore button, a description text and a title text. inflate creates the tree without
 * attaching it, adds it to the parent when asked, then calls bind. bind finds the four children in
 * order and throws, naming the first missing id, if any lookup fails. Only the three-argument
 * inflate exists here, so every caller passes a parent and an attach flag.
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
import androidx.appcompat.widget.AppCompatImageView;

import tech.renlerex.shopx.R;

public final class DialogOrderRejectedBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private DialogOrderRejectedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView alertIcon, @NonNull Button exploreButton,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.exploreButton = exploreButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_order_rejected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRejectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order is alert icon, button, description, title. If both texts were missing,
      // tv_description would be reported.
      id = R.id.alert_iv;
      AppCompatImageView alertIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.btn_explore_stores;
      Button exploreButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogOrderRejectedBinding((RelativeLayout) rootView, alertIcon, exploreButton,
          descriptionText, titleText);
    }
    // Reached only by a break, so id holds the failed lookup, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
