/*
 * Gives typed access to the root ConstraintLayout and twenty-two child views of the ordering menu
 * item bottom sheet layout. inflate creates the layout and hands its root to bind. bind looks up
 * every child by ID in a fixed order and builds the binding only if all of them are present,
 * throwing otherwise. The resulting object holds only references to those views and keeps no other
 * state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderingMenuItemBottomSheetBinding implements ViewBinding {

  /**
   * Root view returned by getRoot; it is the same object as rootContainer.
   */
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout addItemContainer;

  @NonNull
  public final LinearLayout addNoteContainer;

  @NonNull
  public final TextView addNoteHint;

  /**
   * Not looked up by ID. bind sets it to the root view itself, so it and getRoot refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clDataContainer;

  @NonNull
  public final FrameLayout flAddToBasketContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDecreaseCount;

  @NonNull
  public final AppCompatImageView ivHeaderClose;

  @NonNull
  public final AppCompatImageView ivIncreaseCount;

  @NonNull
  public final AppCompatImageView ivMenuItemImage;

  /**
   * Typed only as View, so only generic View methods are available without a cast. Its resource ID
   * is note_seperator while the field is noteSeparator, so searching for one spelling misses the
   * other.
   */
  @NonNull
  public final View noteSeparator;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvModifierGroups;

  @NonNull
  public final TextView tvAddToBasket;

  @NonNull
  public final TextView tvBasketPrice;

  @NonNull
  public final TextView tvDeleteItem;

  @NonNull
  public final TextView tvItemNameHeader;

  @NonNull
  public final TextView tvMenuItemDescription;

  @NonNull
  public final TextView tvMenuItemName;

  @NonNull
  public final TextView tvMenuItemQuantity;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private OrderingMenuItemBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout addItemContainer, @NonNull LinearLayout addNoteContainer,
      @NonNull TextView addNoteHint, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout clDataContainer,
      @NonNull FrameLayout flAddToBasketContainer, @NonNull ConstraintLayout headerContainer,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDecreaseCount,
      @NonNull AppCompatImageView ivHeaderClose, @NonNull AppCompatImageView ivIncreaseCount,
      @NonNull AppCompatImageView ivMenuItemImage, @NonNull View noteSeparator,
      @NonNull NestedScrollView nsvContent, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvModifierGroups, @NonNull TextView tvAddToBasket,
      @NonNull TextView tvBasketPrice, @NonNull TextView tvDeleteItem,
      @NonNull TextView tvItemNameHeader, @NonNull TextView tvMenuItemDescription,
      @NonNull TextView tvMenuItemName, @NonNull TextView tvMenuItemQuantity) {
    this.rootLayout = rootLayout;
    this.addItemContainer = addItemContainer;
    this.addNoteContainer = addNoteContainer;
    this.addNoteHint = addNoteHint;
    this.rootContainer = rootContainer;
    this.clDataContainer = clDataContainer;
    this.flAddToBasketContainer = flAddToBasketContainer;
    this.headerContainer = headerContainer;
    this.ivClose = ivClose;
    this.ivDecreaseCount = ivDecreaseCount;
    this.ivHeaderClose = ivHeaderClose;
    this.ivIncreaseCount = ivIncreaseCount;
    this.ivMenuItemImage = ivMenuItemImage;
    this.noteSeparator = noteSeparator;
    this.nsvContent = nsvContent;
    this.progressBar = progressBar;
    this.rvModifierGroups = rvModifierGroups;
    this.tvAddToBasket = tvAddToBasket;
    this.tvBasketPrice = tvBasketPrice;
    this.tvDeleteItem = tvDeleteItem;
    this.tvItemNameHeader = tvItemNameHeader;
    this.tvMenuItemDescription = tvMenuItemDescription;
    this.tvMenuItemName = tvMenuItemName;
    this.tvMenuItemQuantity = tvMenuItemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderingMenuItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout params are generated for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderingMenuItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params. Attaching happens on
    // the next line, and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ordering_menu_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated elsewhere, provided it is a ConstraintLayout that contains every
   * required ID. Lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static OrderingMenuItemBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it still holds the ID of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.add_item_container;
      // findChildViewById returns null when no view has the ID, which lets each step break out
      // instead of failing. The result is cast to the declared type, so a view with the right ID
      // but another class throws ClassCastException.
      ConstraintLayout addItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (addItemContainer == null) {
        break missingId;
      }

      id = R.id.add_note_container;
      LinearLayout addNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (addNoteContainer == null) {
        break missingId;
      }

      id = R.id.add_note_hint;
      TextView addNoteHint = ViewBindings.findChildViewById(rootView, id);
      if (addNoteHint == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException before the remaining lookups run.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_data_container;
      ConstraintLayout clDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDataContainer == null) {
        break missingId;
      }

      id = R.id.fl_add_to_basket_container;
      FrameLayout flAddToBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddToBasketContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_decrease_count;
      AppCompatImageView ivDecreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseCount == null) {
        break missingId;
      }

      id = R.id.iv_header_close;
      AppCompatImageView ivHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderClose == null) {
        break missingId;
      }

      id = R.id.iv_increase_count;
      AppCompatImageView ivIncreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseCount == null) {
        break missingId;
      }

      id = R.id.iv_menu_item_image;
      AppCompatImageView ivMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuItemImage == null) {
        break missingId;
      }

      id = R.id.note_seperator;
      View noteSeparator = ViewBindings.findChildViewById(rootView, id);
      if (noteSeparator == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_modifier_groups;
      RecyclerView rvModifierGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvModifierGroups == null) {
        break missingId;
      }

      id = R.id.tv_add_to_basket;
      TextView tvAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToBasket == null) {
        break missingId;
      }

      id = R.id.tv_basket_price;
      TextView tvBasketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketPrice == null) {
        break missingId;
      }

      id = R.id.tv_delete_item;
      TextView tvDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteItem == null) {
        break missingId;
      }

      id = R.id.tv_item_name_header;
      TextView tvItemNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_description;
      TextView tvMenuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_name;
      TextView tvMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemName == null) {
        break missingId;
      }

      id = R.id.tv_menu_item_quantity;
      TextView tvMenuItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemQuantity == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root is passed twice, once as
      // rootLayout and once as rootContainer.
      return new OrderingMenuItemBottomSheetBinding((ConstraintLayout) rootView, addItemContainer,
          addNoteContainer, addNoteHint, rootContainer, clDataContainer, flAddToBasketContainer,
          headerContainer, ivClose, ivDecreaseCount, ivHeaderClose, ivIncreaseCount, ivMenuItemImage,
          noteSeparator, nsvContent, progressBar, rvModifierGroups, tvAddToBasket, tvBasketPrice,
          tvDeleteItem, tvItemNameHeader, tvMenuItemDescription, tvMenuItemName, tvMenuItemQuantity);
    }
    // Converts the failing ID into its resource name for the message. Because lookups stop at the
    // first miss, only one missing view is named even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
