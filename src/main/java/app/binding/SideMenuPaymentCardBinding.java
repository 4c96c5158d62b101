/*
 * Binds one row of the side menu's payment card list. The row has a FrameLayout root, a
 * ConstraintLayout foreground, a card brand icon, texts for card number, expiry date and holder
 * name, a delete label and a separator view. Only the three-argument inflate exists, so callers
 * always supply a parent and decide whether to attach. bind looks up all seven children in a fixed
 * order and throws with the resource name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class SideMenuPaymentCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final AppCompatImageView brandIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView deleteItemLabel;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView holderName;

  /**
   * Typed as plain View, so a view of any class with the v_line_separator id satisfies the lookup.
   */
  @NonNull
  public final View lineSeparator;

  private SideMenuPaymentCardBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout foreground, @NonNull AppCompatImageView brandIcon,
      @NonNull TextView cardNumber, @NonNull TextView deleteItemLabel,
      @NonNull TextView expiryDate, @NonNull TextView holderName, @NonNull View lineSeparator) {
    this.root = root;
    this.foreground = foreground;
    this.brandIcon = brandIcon;
    this.cardNumber = cardNumber;
    this.deleteItemLabel = deleteItemLabel;
    this.expiryDate = expiryDate;
    this.holderName = holderName;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SideMenuPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent without
    // adding it. If attachToParent is true it is added right after, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_side_menu_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuPaymentCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that the throw after the block names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.cl_foreground;
      // Each lookup returns null when the id is absent, which breaks to the throw. It throws
      // ClassCastException when the view found is not of the local variable's type.
      ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
      if (foreground == null) {
        break missingId;
      }

      id = R.id.iv_card_brand;
      AppCompatImageView brandIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      // Four lookups in a row return TextView, so only the id constant ties each view to its
      // field. Example: if tv_expiry_date is absent, the three earlier lookups succeed and the
      // message names tv_expiry_date.
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.tv_delete_item_label;
      TextView deleteItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemLabel == null) {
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

      id = R.id.v_line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws even when all seven
      // children exist.
      return new SideMenuPaymentCardBinding((FrameLayout) rootView, foreground, brandIcon,
          cardNumber, deleteItemLabel, expiryDate, holderName, lineSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
