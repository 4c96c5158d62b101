/*
 * Wraps one checkout basket row, with typed fields for its card, icon, description, price and name
 * views. inflate builds the row layout, optionally adds it to the parent, and hands it to bind.
 * bind finds each child by ID in order and throws a NullPointerException naming the first absent
 * one; otherwise it builds the binding with the root cast to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class BasketMenuItemCheckoutBinding implements ViewBinding {
  private final LinearLayout root;

  public final CardView basketMenuItem;

  public final AppCompatImageView basketMenuItemIcon;

  public final TextView itemDescription;

  public final TextView itemPrice;

  public final TextView itemName;

  private BasketMenuItemCheckoutBinding(LinearLayout root, CardView basketMenuItem,
      AppCompatImageView basketMenuItemIcon, TextView itemDescription, TextView itemPrice,
      TextView itemName) {
    this.root = root;
    this.basketMenuItem = basketMenuItem;
    this.basketMenuItemIcon = basketMenuItemIcon;
    this.itemDescription = itemDescription;
    this.itemPrice = itemPrice;
    this.itemName = itemName;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static BasketMenuItemCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and then adds the view itself, so bind always receives the
    // row view rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.row_basket_menu_item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasketMenuItemCheckoutBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing child. Finding
    // all five children returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.cv_basket_menu_item;
      CardView basketMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (basketMenuItem == null) {
        break missingId;
      }

      id = R.id.iv_basket_menu_item;
      AppCompatImageView basketMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (basketMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_basket_item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.tv_basket_item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.tv_basket_menu_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast assumes the row layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new BasketMenuItemCheckoutBinding((LinearLayout) rootView, basketMenuItem, basketMenuItemIcon, itemDescription, itemPrice,
          itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
