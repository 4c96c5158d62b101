/*
 * Binds a layout with a delivery and pickup radio group, an order icon, label and location text, a
 * location selection icon and an included alert layout. inflate builds the view tree, and bind
 * finds each required child in a fixed order inside a labeled block, then either returns the
 * binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class OrderTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout as its own binding, made by AlertFarAwayLocationBinding.bind on the
   * found include root.
   */
  @NonNull
  public final AlertFarAwayLocationBinding alertFarAwayLocation;

  @NonNull
  public final RadioButton deliveryButton;

  @NonNull
  public final AppCompatImageView orderIcon;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderLocation;

  @NonNull
  public final AppCompatImageView orderLocationSelectionIcon;

  @NonNull
  public final RadioButton pickupButton;

  @NonNull
  public final RadioGroup radioGroup;

  private OrderTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertFarAwayLocationBinding alertFarAwayLocation, @NonNull RadioButton deliveryButton,
      @NonNull AppCompatImageView orderIcon, @NonNull TextView orderLabel,
      @NonNull TextView orderLocation, @NonNull AppCompatImageView orderLocationSelectionIcon,
      @NonNull RadioButton pickupButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.alertFarAwayLocation = alertFarAwayLocation;
    this.deliveryButton = deliveryButton;
    this.orderIcon = orderIcon;
    this.orderLabel = orderLabel;
    this.orderLocation = orderLocation;
    this.orderLocationSelectionIcon = orderLocationSelectionIcon;
    this.pickupButton = pickupButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static OrderTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; with attachToParent true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.custom_view_order_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTypeSelectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Any break exits to the throw below with id still holding the lookup that failed; only a
    // complete run reaches the return.
    missingId: {
      id = R.id.alert_far_away_location;
      View alertFarAwayLocation = ViewBindings.findChildViewById(rootView, id);
      if (alertFarAwayLocation == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before the other lookups, so its own bind
      // runs even if a later view turns out to be missing.
      AlertFarAwayLocationBinding binding_alertFarAwayLocation = AlertFarAwayLocationBinding.bind(alertFarAwayLocation);

      id = R.id.delivery;
      // Field names differ from the ids: R.id.delivery fills deliveryButton and R.id.pickup fills
      // pickupButton.
      RadioButton deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      AppCompatImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderLabel;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.orderLocation;
      TextView orderLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderLocation == null) {
        break missingId;
      }

      id = R.id.orderLocationSelectionIcon;
      AppCompatImageView orderLocationSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderLocationSelectionIcon == null) {
        break missingId;
      }

      id = R.id.pickup;
      RadioButton pickupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new OrderTypeSelectorBinding((ConstraintLayout) rootView, binding_alertFarAwayLocation,
          deliveryButton, orderIcon, orderLabel, orderLocation, orderLocationSelectionIcon,
          pickupButton, radioGroup);
    }
    // Example: if orderLocation is absent, id is R.id.orderLocation here, so the message names
    // that resource; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
