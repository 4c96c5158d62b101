/*
 * Gives typed access to the five child views of the list_item_checkout_payment_card layout and to
 * its ConstraintLayout root. inflate creates the layout, adds it to the given parent if asked, and
 * passes the result to bind. bind looks up each child by resource id in a fixed order and builds
 * the binding once all five are found. A missing child ends bind with a NullPointerException that
 * names the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/**
 * This class contains all view-based reference to the layout resource 'list_item_checkout_payment_card'
 * for easy and type-safe access.
 */
public final class CheckoutPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView cardBrandIcon;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView holderName;

  private CheckoutPaymentCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView cardBrandIcon, @NonNull AppCompatImageView selectedIcon,
      @NonNull TextView cardNumber, @NonNull TextView expiryDate, @NonNull TextView holderName) {
    this.root = root;
    this.cardBrandIcon = cardBrandIcon;
    this.selectedIcon = selectedIcon;
    this.cardNumber = cardNumber;
    this.expiryDate = expiryDate;
    this.holderName = holderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately means bind receives the
    // inflated root itself, never the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_checkout_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labelled block with id still set to that lookup. For
    // example, if iv_card_brand is found but iv_selected_icon is not, the message names
    // iv_selected_icon and the last three ids are never checked.
    missingId: {
      id = R.id.iv_card_brand;
      AppCompatImageView cardBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.tv_holder_name;
      TextView holderName = ViewBindings.findChildViewById(rootView, id);
      if (holderName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here with ClassCastException.
      return new CheckoutPaymentCardBinding((ConstraintLayout) rootView, cardBrandIcon,
          selectedIcon, cardNumber, expiryDate, holderName);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
