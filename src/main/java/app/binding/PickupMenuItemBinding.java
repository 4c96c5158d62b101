/*
 * Wraps one row of the pickup menu under a ConstraintLayout root. The row holds an image inside a
 * card, name, description and price texts, a basket container, a progress bar and three plain
 * views. inflate creates the row and passes its root to bind, which resolves the eleven required
 * children one by one. If any child is absent, bind throws before an instance exists, so every
 * public field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class PickupMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemData;

  @NonNull
  public final CardView cvPickupItemImage;

  @NonNull
  public final View disabledView;

  @NonNull
  public final LinearLayout llBasketItemsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView pickupItemImage;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View viewBlackSide;

  @NonNull
  public final TextView pickupItemDesc;

  @NonNull
  public final TextView pickupItemName;

  @NonNull
  public final TextView pickupItemPrice;

  /**
   * Parameters come in a different order from the field declarations: viewBlackSide and
   * disabledView are last. Callers must follow this signature, not the field list.
   */
  private PickupMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemData, @NonNull CardView cvPickupItemImage,
      @NonNull AppCompatImageView pickupItemImage, @NonNull LinearLayout llBasketItemsContainer,
      @NonNull ProgressBar progressBar, @NonNull View separatorView, @NonNull TextView pickupItemDesc,
      @NonNull TextView pickupItemName, @NonNull TextView pickupItemPrice,
      @NonNull View viewBlackSide, @NonNull View disabledView) {
    this.rootView = rootView;
    this.clItemData = clItemData;
    this.cvPickupItemImage = cvPickupItemImage;
    this.disabledView = disabledView;
    this.llBasketItemsContainer = llBasketItemsContainer;
    this.progressBar = progressBar;
    this.pickupItemImage = pickupItemImage;
    this.separatorView = separatorView;
    this.viewBlackSide = viewBlackSide;
    this.pickupItemDesc = pickupItemDesc;
    this.pickupItemName = pickupItemName;
    this.pickupItemPrice = pickupItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row's own root as the return value. When
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.row_pickup_menu_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the child that failed. With
    // the first ten present and view_disabled absent, the message names view_disabled.
    missingId: {
      id = R.id.cl_item_data;
      ConstraintLayout clItemData = ViewBindings.findChildViewById(rootView, id);
      if (clItemData == null) {
        break missingId;
      }

      id = R.id.cv_pickup_item_image;
      CardView cvPickupItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPickupItemImage == null) {
        break missingId;
      }

      // The view found under iv_pickup_item_image is stored in the field pickupItemImage, so the
      // field name and the id differ.
      id = R.id.iv_pickup_item_image;
      AppCompatImageView pickupItemImage = ViewBindings.findChildViewById(rootView, id);
      if (pickupItemImage == null) {
        break missingId;
      }

      id = R.id.ll_basket_items_container;
      LinearLayout llBasketItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBasketItemsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tv_pickup_item_desc;
      TextView pickupItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (pickupItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_pickup_item_name;
      TextView pickupItemName = ViewBindings.findChildViewById(rootView, id);
      if (pickupItemName == null) {
        break missingId;
      }

      id = R.id.tv_pickup_item_price;
      TextView pickupItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (pickupItemPrice == null) {
        break missingId;
      }

      id = R.id.view_black_side;
      View viewBlackSide = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackSide == null) {
        break missingId;
      }

      id = R.id.view_disabled;
      View disabledView = ViewBindings.findChildViewById(rootView, id);
      if (disabledView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with viewBlackSide and disabledView passed last.
      return new PickupMenuItemBinding((ConstraintLayout) rootView, clItemData, cvPickupItemImage,
          pickupItemImage, llBasketItemsContainer, progressBar, separatorView, pickupItemDesc,
          pickupItemName, pickupItemPrice, viewBlackSide, disabledView);
    }
    // If the id is unknown to the resources, getResourceName throws its own exception before this
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
