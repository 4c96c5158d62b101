/*
 * Pure view binding for a custom order button layout. inflate creates the layout and passes it to
 * bind. bind treats the root itself as the container, then looks up six child views by id, in
 * order, inside a labelled block. The first lookup that returns null breaks out of the block, and
 * the method throws NullPointerException with that view's resource name. When all are found, the
 * references are wrapped in a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/**
 * View binding for the custom order button layout.
 */
public final class OrderButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivMainIcon;

  @NonNull
  public final AppCompatImageView ivOrderGift;

  @NonNull
  public final LinearLayout llItemsAndGiftsCount;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvTitle;

  private OrderButtonBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivMainIcon, @NonNull AppCompatImageView ivOrderGift,
      @NonNull LinearLayout llItemsAndGiftsCount, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvTitle) {
    this.root = root;
    this.container = container;
    this.ivMainIcon = ivMainIcon;
    this.ivOrderGift = ivOrderGift;
    this.llItemsAndGiftsCount = llItemsAndGiftsCount;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Unlike the other bindings, there is no single-argument inflate. Callers always choose the
   * parent and whether to attach.
   */
  @NonNull
  public static OrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout parameters. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.custom_view_order_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderButtonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // id always holds the id currently being looked up. A break from anywhere in the block leaves
    // it naming the missing view.
    missingId: {
      // The root is the container itself, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_main_icon;
      AppCompatImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      // Example: if iv_main_icon is found but iv_order_gift is not, the break leaves id at
      // R.id.iv_order_gift. The thrown message then names that view.
      id = R.id.iv_order_gift;
      AppCompatImageView ivOrderGift = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderGift == null) {
        break missingId;
      }

      id = R.id.ll_items_and_gifts_count;
      LinearLayout llItemsAndGiftsCount = ViewBindings.findChildViewById(rootView, id);
      if (llItemsAndGiftsCount == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is passed twice, once as root and
      // once as container.
      return new OrderButtonBinding((ConstraintLayout) rootView, container, ivMainIcon, ivOrderGift,
          llItemsAndGiftsCount, tvOrderCount, tvOrderPrice, tvTitle);
    }
    // getResourceName converts the integer id to its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
