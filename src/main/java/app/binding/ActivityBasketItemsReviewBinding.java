/*
 * Gives typed access to the views of the basket items review screen, so callers use fields instead
 * of repeated lookups. Instances come only from inflate or bind. inflate builds the view tree from
 * its layout and passes the root to bind. bind finds each required child in a fixed order and
 * either builds the holder or throws, naming the first view it could not find. The gift prompt is
 * stored as a nested AddGiftBinding built from its own sub-view, and every field is final and set
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.experiments.upselling.view.basketbanner.UpsellingBasketBanner;
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView;
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;

public final class ActivityBasketItemsReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftItemsSection;

  @NonNull
  public final ConstraintLayout clMenuItemSection;

  /**
   * Typed as LinearLayout although its siblings with the cl prefix are ConstraintLayouts; bind
   * casts the found view to this type, so changing the element type in the layout means changing
   * this field too.
   */
  @NonNull
  public final LinearLayout clMinOrderAmount;

  /**
   * Holds a nested binding, not a view: its root is the view found under R.id.cl_you_have_a_gift,
   * so that sub-view's children are reached through this object.
   */
  @NonNull
  public final AddGiftBinding clYouHaveAGift;

  @NonNull
  public final CardView cvStoreImage;

  @NonNull
  public final EditText etAddComment;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final AppCompatImageView ivBasketType;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final NestedScrollView nsvBasketContent;

  @NonNull
  public final OrderingBillSummaryCustomView orderingBillSummaryCustomView;

  @NonNull
  public final OrderingButtonCustomView orderingButtonCustomView;

  @NonNull
  public final OrderRewardSummaryView orderingRewardSummaryCustomView;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final TextView tvAddCommentLabel;

  @NonNull
  public final TextView tvBasketHeader;

  @NonNull
  public final TextView tvBasketType;

  @NonNull
  public final TextView tvDeleteCart;

  @NonNull
  public final TextView tvGiftItemsChange;

  @NonNull
  public final TextView tvGiftItemsLabel;

  @NonNull
  public final TextView tvMenuItemsAddItems;

  @NonNull
  public final TextView tvMenuItemsLabel;

  @NonNull
  public final TextView tvMinOrderAmount;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final UpsellingBasketBanner upsellingBasketBanner;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null; the parameter order must match the call at the end of bind.
   */
  private ActivityBasketItemsReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftItemsSection, @NonNull ConstraintLayout clMenuItemSection,
      @NonNull LinearLayout clMinOrderAmount, @NonNull AddGiftBinding clYouHaveAGift,
      @NonNull CardView cvStoreImage, @NonNull EditText etAddComment,
      @NonNull AppCompatImageView ivBackIcon, @NonNull AppCompatImageView ivBasketType,
      @NonNull AppCompatImageView ivStoreImage, @NonNull ConstraintLayout llHeader,
      @NonNull NestedScrollView nsvBasketContent,
      @NonNull OrderingBillSummaryCustomView orderingBillSummaryCustomView,
      @NonNull OrderingButtonCustomView orderingButtonCustomView,
      @NonNull OrderRewardSummaryView orderingRewardSummaryCustomView,
      @NonNull RecyclerView rvGifts, @NonNull RecyclerView rvMenuItems,
      @NonNull TextView tvAddCommentLabel, @NonNull TextView tvBasketHeader,
      @NonNull TextView tvBasketType, @NonNull TextView tvDeleteCart,
      @NonNull TextView tvGiftItemsChange, @NonNull TextView tvGiftItemsLabel,
      @NonNull TextView tvMenuItemsAddItems, @NonNull TextView tvMenuItemsLabel,
      @NonNull TextView tvMinOrderAmount, @NonNull TextView tvStoreName,
      @NonNull UpsellingBasketBanner upsellingBasketBanner) {
    this.rootView = rootView;
    this.clGiftItemsSection = clGiftItemsSection;
    this.clMenuItemSection = clMenuItemSection;
    this.clMinOrderAmount = clMinOrderAmount;
    this.clYouHaveAGift = clYouHaveAGift;
    this.cvStoreImage = cvStoreImage;
    this.etAddComment = etAddComment;
    this.ivBackIcon = ivBackIcon;
    this.ivBasketType = ivBasketType;
    this.ivStoreImage = ivStoreImage;
    this.llHeader = llHeader;
    this.nsvBasketContent = nsvBasketContent;
    this.orderingBillSummaryCustomView = orderingBillSummaryCustomView;
    this.orderingButtonCustomView = orderingButtonCustomView;
    this.orderingRewardSummaryCustomView = orderingRewardSummaryCustomView;
    this.rvGifts = rvGifts;
    this.rvMenuItems = rvMenuItems;
    this.tvAddCommentLabel = tvAddCommentLabel;
    this.tvBasketHeader = tvBasketHeader;
    this.tvBasketType = tvBasketType;
    this.tvDeleteCart = tvDeleteCart;
    this.tvGiftItemsChange = tvGiftItemsChange;
    this.tvGiftItemsLabel = tvGiftItemsLabel;
    this.tvMenuItemsAddItems = tvMenuItemsAddItems;
    this.tvMenuItemsLabel = tvMenuItemsLabel;
    this.tvMinOrderAmount = tvMinOrderAmount;
    this.tvStoreName = tvStoreName;
    this.upsellingBasketBanner = upsellingBasketBanner;
  }

  /**
   * Returns the outermost view of the layout, which is the one to place on screen; it is the same
   * instance that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is not attached, so the
   * caller must add it somewhere.
   */
  @NonNull
  public static ActivityBasketItemsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketItemsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so parent only supplies layout
    // params. When attaching, LayoutInflater would return the parent rather than the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_basket_items_review, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketItemsReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; id then names that view.
    int id;
    // Labelled block used as a forward jump: success returns from inside it, so control falls past
    // the block only through a break, onto the error path.
    missingId: {
      id = R.id.cl_gift_items_section;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type, so a view with this id but another class fails with ClassCastException, not
      // with the missing-view error.
      ConstraintLayout clGiftItemsSection = ViewBindings.findChildViewById(rootView, id);
      if (clGiftItemsSection == null) {
        break missingId;
      }

      id = R.id.cl_menu_item_section;
      ConstraintLayout clMenuItemSection = ViewBindings.findChildViewById(rootView, id);
      if (clMenuItemSection == null) {
        break missingId;
      }

      id = R.id.cl_min_order_amount;
      LinearLayout clMinOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (clMinOrderAmount == null) {
        break missingId;
      }

      id = R.id.cl_you_have_a_gift;
      // Looked up as a plain View because the field it feeds holds a binding rather than a view.
      View clYouHaveAGift = ViewBindings.findChildViewById(rootView, id);
      if (clYouHaveAGift == null) {
        break missingId;
      }
      // Built before the next lookup, so any failure inside AddGiftBinding.bind surfaces before
      // the later views are checked.
      AddGiftBinding binding_clYouHaveAGift = AddGiftBinding.bind(clYouHaveAGift);

      id = R.id.cv_store_image;
      CardView cvStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreImage == null) {
        break missingId;
      }

      id = R.id.et_add_comment;
      EditText etAddComment = ViewBindings.findChildViewById(rootView, id);
      if (etAddComment == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_basket_type;
      AppCompatImageView ivBasketType = ViewBindings.findChildViewById(rootView, id);
      if (ivBasketType == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      AppCompatImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nsv_basket_content;
      NestedScrollView nsvBasketContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvBasketContent == null) {
        break missingId;
      }

      id = R.id.ordering_bill_summary_custom_view;
      OrderingBillSummaryCustomView orderingBillSummaryCustomView = ViewBindings.findChildViewById(rootView, id);
      if (orderingBillSummaryCustomView == null) {
        break missingId;
      }

      id = R.id.ordering_button_custom_view;
      OrderingButtonCustomView orderingButtonCustomView = ViewBindings.findChildViewById(rootView, id);
      if (orderingButtonCustomView == null) {
        break missingId;
      }

      id = R.id.ordering_reward_summary_custom_view;
      OrderRewardSummaryView orderingRewardSummaryCustomView = ViewBindings.findChildViewById(rootView, id);
      if (orderingRewardSummaryCustomView == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.rv_menu_items;
      RecyclerView rvMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuItems == null) {
        break missingId;
      }

      id = R.id.tv_add_comment_label;
      TextView tvAddCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_basket_header;
      TextView tvBasketHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketHeader == null) {
        break missingId;
      }

      id = R.id.tv_basket_type;
      TextView tvBasketType = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketType == null) {
        break missingId;
      }

      id = R.id.tv_delete_cart;
      TextView tvDeleteCart = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCart == null) {
        break missingId;
      }

      id = R.id.tv_gift_items_change;
      TextView tvGiftItemsChange = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemsChange == null) {
        break missingId;
      }

      id = R.id.tv_gift_items_label;
      TextView tvGiftItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemsLabel == null) {
        break missingId;
      }

      id = R.id.tv_menu_items_add_items;
      TextView tvMenuItemsAddItems = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemsAddItems == null) {
        break missingId;
      }

      id = R.id.tv_menu_items_label;
      TextView tvMenuItemsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemsLabel == null) {
        break missingId;
      }

      id = R.id.tv_min_order_amount;
      TextView tvMinOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.upselling_basket_banner;
      // Last lookup; reaching the return below means every local is non-null, which backs the
      // @NonNull annotations on all fields.
      UpsellingBasketBanner upsellingBasketBanner = ViewBindings.findChildViewById(rootView, id);
      if (upsellingBasketBanner == null) {
        break missingId;
      }

      // The cast assumes the outermost element of the layout is a ConstraintLayout; any other root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ActivityBasketItemsReviewBinding((ConstraintLayout) rootView, clGiftItemsSection,
          clMenuItemSection, clMinOrderAmount, binding_clYouHaveAGift, cvStoreImage, etAddComment,
          ivBackIcon, ivBasketType, ivStoreImage, llHeader, nsvBasketContent,
          orderingBillSummaryCustomView, orderingButtonCustomView, orderingRewardSummaryCustomView,
          rvGifts, rvMenuItems, tvAddCommentLabel, tvBasketHeader, tvBasketType, tvDeleteCart,
          tvGiftItemsChange, tvGiftItemsLabel, tvMenuItemsAddItems, tvMenuItemsLabel,
          tvMinOrderAmount, tvStoreName, upsellingBasketBanner);
    }
    // Runs only after a break, with id holding the last id tried. For example, if every view up to
    // iv_store_image exists and ll_header is absent, id is R.id.ll_header and getResourceName
    // returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked exception at bind time, so a holder with an
    // absent view is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
