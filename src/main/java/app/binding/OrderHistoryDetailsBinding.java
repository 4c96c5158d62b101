/*
 * Builds a typed handle on the activity_order_history_details layout so callers can reach its
 * views as fields instead of looking each one up by id. The two inflate methods create the view
 * tree and pass its root to bind. bind finds every required child by id, wraps three included
 * sub-layouts in their own binding objects, and hands everything to the private constructor. Once
 * built, the object is immutable: getRoot returns the outer ConstraintLayout and every other field
 * points at a child found under it. If any required view is absent, bind throws a
 * NullPointerException naming the first missing id and no binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.OrderPaymentAndRewardInfoCustomView;

/**
 * Instances can only be created through bind, directly or through inflate, so every field is
 * already checked to be non-null when a caller sees it.
 */
public final class OrderHistoryDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose top-level element is another type fails with a
   * ClassCastException before any lookup runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding rather than a View. Its own views are reached through it,
   * and its root is the view found under the address_container id.
   */
  @NonNull
  public final CustomerAddressDetailsBinding addressContainer;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clDeliveryLocation;

  /**
   * Unlike the other cl fields, this one is typed LinearLayout, and bind looks it up with that
   * type.
   */
  @NonNull
  public final LinearLayout clOrderDetails;

  @NonNull
  public final ConstraintLayout clOrderDetailsHeader;

  @NonNull
  public final ConstraintLayout clOrderSummary;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clPaymentCard;

  @NonNull
  public final ConstraintLayout clPickupLocation;

  @NonNull
  public final ConstraintLayout clPromocode;

  @NonNull
  public final ConstraintLayout clViewAllItems;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final AppCompatImageView ivCardBrand;

  @NonNull
  public final AppCompatImageView ivCommentIcon;

  @NonNull
  public final AppCompatImageView ivExpandAndCollapseIcon;

  @NonNull
  public final AppCompatImageView ivInfoUser;

  @NonNull
  public final AppCompatImageView ivPickupIcon;

  @NonNull
  public final AppCompatImageView ivPromocodeIcon;

  @NonNull
  public final LinearLayout llDeliveryLocationLabel;

  @NonNull
  public final LinearLayout llOrderSummaryLabel;

  @NonNull
  public final LinearLayout llPaymentLabel;

  @NonNull
  public final LinearLayout llPickupLocationLabel;

  @NonNull
  public final LinearLayout llStoreHeader;

  /**
   * Nested binding built from the view with id order_details_container; the field name does not
   * match the id.
   */
  @NonNull
  public final OrderDetailsContainerBinding orderDetails;

  /**
   * A custom view type found directly by id; bind does not wrap it in a nested binding, so callers
   * use its own methods.
   */
  @NonNull
  public final OrderPaymentAndRewardInfoCustomView orderPaymentAndRewardInfoCustomView;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * bind only finds this list; nothing here sets an adapter or layout manager, so callers must do
   * that before it shows items.
   */
  @NonNull
  public final RecyclerView rvBasketItems;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFirstPaymentMethodTitle;

  @NonNull
  public final TextView tvHolderName;

  @NonNull
  public final TextView tvItemsAndGiftsLabel;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvPaymentCardProvider;

  @NonNull
  public final TextView tvPlusSignPayment;

  @NonNull
  public final TextView tvPromocode;

  @NonNull
  public final TextView tvPromocodeLabel;

  @NonNull
  public final TextView tvSecondPaymentMethodTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvViewAllItems;

  /**
   * Nested binding built from the view with id wallet_cashback_amount_container, again named
   * differently from its id.
   */
  @NonNull
  public final WalletCashbackBinding walletCashbackAmount;

  /**
   * Private so that only bind can build an instance, after every argument has passed its null
   * check. The parameter order must match the argument order of the call at the end of bind,
   * because many parameters share a type and a swap would still compile.
   */
  private OrderHistoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerAddressDetailsBinding addressContainer,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clDeliveryLocation, @NonNull LinearLayout clOrderDetails,
      @NonNull ConstraintLayout clOrderDetailsHeader, @NonNull ConstraintLayout clOrderSummary,
      @NonNull ConstraintLayout clPayment, @NonNull ConstraintLayout clPaymentCard,
      @NonNull ConstraintLayout clPickupLocation, @NonNull ConstraintLayout clPromocode,
      @NonNull ConstraintLayout clViewAllItems, @NonNull AppCompatImageView ivBackIcon,
      @NonNull AppCompatImageView ivCardBrand, @NonNull AppCompatImageView ivCommentIcon,
      @NonNull AppCompatImageView ivExpandAndCollapseIcon,
      @NonNull AppCompatImageView ivInfoUser, @NonNull AppCompatImageView ivPickupIcon,
      @NonNull AppCompatImageView ivPromocodeIcon,
      @NonNull LinearLayout llDeliveryLocationLabel, @NonNull LinearLayout llOrderSummaryLabel,
      @NonNull LinearLayout llPaymentLabel, @NonNull LinearLayout llPickupLocationLabel,
      @NonNull LinearLayout llStoreHeader, @NonNull OrderDetailsContainerBinding orderDetails,
      @NonNull OrderPaymentAndRewardInfoCustomView orderPaymentAndRewardInfoCustomView,
      @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvBasketItems,
      @NonNull TextView tvBranchName, @NonNull TextView tvCardNumber, @NonNull TextView tvComment,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvFirstPaymentMethodTitle,
      @NonNull TextView tvHolderName, @NonNull TextView tvItemsAndGiftsLabel,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvPaymentCardProvider,
      @NonNull TextView tvPlusSignPayment, @NonNull TextView tvPromocode,
      @NonNull TextView tvPromocodeLabel, @NonNull TextView tvSecondPaymentMethodTitle,
      @NonNull TextView tvStoreName, @NonNull TextView tvViewAllItems,
      @NonNull WalletCashbackBinding walletCashbackAmount) {
    // Each assignment stores a reference, not a copy, so later changes made through a field show
    // up in the inflated layout.
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.clAddress = clAddress;
    this.clComment = clComment;
    this.clDeliveryLocation = clDeliveryLocation;
    this.clOrderDetails = clOrderDetails;
    this.clOrderDetailsHeader = clOrderDetailsHeader;
    this.clOrderSummary = clOrderSummary;
    this.clPayment = clPayment;
    this.clPaymentCard = clPaymentCard;
    this.clPickupLocation = clPickupLocation;
    this.clPromocode = clPromocode;
    this.clViewAllItems = clViewAllItems;
    this.ivBackIcon = ivBackIcon;
    this.ivCardBrand = ivCardBrand;
    this.ivCommentIcon = ivCommentIcon;
    this.ivExpandAndCollapseIcon = ivExpandAndCollapseIcon;
    this.ivInfoUser = ivInfoUser;
    this.ivPickupIcon = ivPickupIcon;
    this.ivPromocodeIcon = ivPromocodeIcon;
    this.llDeliveryLocationLabel = llDeliveryLocationLabel;
    this.llOrderSummaryLabel = llOrderSummaryLabel;
    this.llPaymentLabel = llPaymentLabel;
    this.llPickupLocationLabel = llPickupLocationLabel;
    this.llStoreHeader = llStoreHeader;
    this.orderDetails = orderDetails;
    this.orderPaymentAndRewardInfoCustomView = orderPaymentAndRewardInfoCustomView;
    this.pbLoader = pbLoader;
    this.rvBasketItems = rvBasketItems;
    this.tvBranchName = tvBranchName;
    this.tvCardNumber = tvCardNumber;
    this.tvComment = tvComment;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFirstPaymentMethodTitle = tvFirstPaymentMethodTitle;
    this.tvHolderName = tvHolderName;
    this.tvItemsAndGiftsLabel = tvItemsAndGiftsLabel;
    this.tvOrderLabel = tvOrderLabel;
    this.tvPaymentCardProvider = tvPaymentCardProvider;
    this.tvPlusSignPayment = tvPlusSignPayment;
    this.tvPromocode = tvPromocode;
    this.tvPromocodeLabel = tvPromocodeLabel;
    this.tvSecondPaymentMethodTitle = tvSecondPaymentMethodTitle;
    this.tvStoreName = tvStoreName;
    this.tvViewAllItems = tvViewAllItems;
    this.walletCashbackAmount = walletCashbackAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, which is the view to attach to a window or parent.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater does not build
   * layout params from the root element's layout_ attributes, so the caller's container decides
   * the root's size.
   */
  @NonNull
  public static OrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so LayoutInflater returns the inflated root and
    // not the parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_order_history_details, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a failure in bind leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Checks each required view in a fixed order and stops at the first one missing, so only that
   * one id is reported even if several are absent.
   */
  @NonNull
  public static OrderHistoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // A break leaves this labeled block and skips its return. The lines after the block therefore
    // run only when some lookup failed.
    missingId: {
      // id is set before each lookup so it still holds the failing id after a break. For example,
      // if cl_comment is missing, id becomes R.id.cl_comment, that lookup returns null, and the
      // message after the block names cl_comment.
      id = R.id.address_container;
      // Looks for a view with this id beneath rootView and returns null when none is found; that
      // null is the only signal this method uses.
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      // The nested bind runs at once. If the included layout lacks one of its own required views,
      // that call throws with the inner id, and the lookups below never run.
      CustomerAddressDetailsBinding binding_addressContainer = CustomerAddressDetailsBinding.bind(addressContainer);

      id = R.id.cl_address;
      // Each typed lookup casts the found view to its declared type. A view of another class under
      // this id makes bind throw a ClassCastException instead of breaking out.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_delivery_location;
      ConstraintLayout clDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.cl_order_details;
      // Looked up as a LinearLayout, matching the field type; the layout must declare this id on a
      // LinearLayout or a subclass of it.
      LinearLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.cl_order_details_header;
      ConstraintLayout clOrderDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetailsHeader == null) {
        break missingId;
      }

      id = R.id.cl_order_summary;
      ConstraintLayout clOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (clOrderSummary == null) {
        break missingId;
      }

      id = R.id.cl_payment;
      ConstraintLayout clPayment = ViewBindings.findChildViewById(rootView, id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.cl_payment_card;
      ConstraintLayout clPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentCard == null) {
        break missingId;
      }

      id = R.id.cl_pickup_location;
      ConstraintLayout clPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (clPickupLocation == null) {
        break missingId;
      }

      id = R.id.cl_promocode;
      ConstraintLayout clPromocode = ViewBindings.findChildViewById(rootView, id);
      if (clPromocode == null) {
        break missingId;
      }

      id = R.id.cl_view_all_items;
      ConstraintLayout clViewAllItems = ViewBindings.findChildViewById(rootView, id);
      if (clViewAllItems == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_card_brand;
      AppCompatImageView ivCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBrand == null) {
        break missingId;
      }

      id = R.id.iv_comment_icon;
      AppCompatImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand_and_collapse_icon;
      AppCompatImageView ivExpandAndCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandAndCollapseIcon == null) {
        break missingId;
      }

      id = R.id.iv_info_user;
      AppCompatImageView ivInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoUser == null) {
        break missingId;
      }

      id = R.id.iv_pickup_icon;
      AppCompatImageView ivPickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupIcon == null) {
        break missingId;
      }

      id = R.id.iv_promocode_icon;
      AppCompatImageView ivPromocodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPromocodeIcon == null) {
        break missingId;
      }

      id = R.id.ll_delivery_location_label;
      LinearLayout llDeliveryLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryLocationLabel == null) {
        break missingId;
      }

      id = R.id.ll_order_summary_label;
      LinearLayout llOrderSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSummaryLabel == null) {
        break missingId;
      }

      id = R.id.ll_payment_label;
      LinearLayout llPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentLabel == null) {
        break missingId;
      }

      id = R.id.ll_pickup_location_label;
      LinearLayout llPickupLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (llPickupLocationLabel == null) {
        break missingId;
      }

      id = R.id.ll_store_header;
      LinearLayout llStoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (llStoreHeader == null) {
        break missingId;
      }

      // The id order_details_container supplies the view for the orderDetails field.
      id = R.id.order_details_container;
      View orderDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderDetails == null) {
        break missingId;
      }
      // As with the address container, a failure inside this nested bind throws with an id from
      // the included layout.
      OrderDetailsContainerBinding binding_orderDetails = OrderDetailsContainerBinding.bind(orderDetails);

      id = R.id.order_payment_and_reward_info_custom_view;
      // Found through the same generic lookup, so a plain View with this id fails the cast to the
      // custom type.
      OrderPaymentAndRewardInfoCustomView orderPaymentAndRewardInfoCustomView = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentAndRewardInfoCustomView == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rv_basket_items;
      // The RecyclerView must appear with exactly this id; there is no fallback when the list is
      // absent.
      RecyclerView rvBasketItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBasketItems == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_first_payment_method_title;
      TextView tvFirstPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_holder_name;
      TextView tvHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderName == null) {
        break missingId;
      }

      id = R.id.tv_items_and_gifts_label;
      TextView tvItemsAndGiftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsAndGiftsLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_payment_card_provider;
      TextView tvPaymentCardProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardProvider == null) {
        break missingId;
      }

      id = R.id.tv_plus_sign_payment;
      TextView tvPlusSignPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusSignPayment == null) {
        break missingId;
      }

      id = R.id.tv_promocode;
      TextView tvPromocode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocode == null) {
        break missingId;
      }

      id = R.id.tv_promocode_label;
      TextView tvPromocodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_second_payment_method_title;
      TextView tvSecondPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_view_all_items;
      TextView tvViewAllItems = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllItems == null) {
        break missingId;
      }

      id = R.id.wallet_cashback_amount_container;
      // The last included layout; its id ends in _container while the field drops that suffix.
      View walletCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletCashbackAmount == null) {
        break missingId;
      }
      // This is the last point where a nested bind can throw before the object is built.
      WalletCashbackBinding binding_walletCashbackAmount = WalletCashbackBinding.bind(walletCashbackAmount);

      // All locals are non-null here because each one passed its check. The view bindings of the
      // three included layouts are passed in place of their raw views.
      return new OrderHistoryDetailsBinding((ConstraintLayout) rootView, binding_addressContainer,
          clAddress, clComment, clDeliveryLocation, clOrderDetails, clOrderDetailsHeader,
          clOrderSummary, clPayment, clPaymentCard, clPickupLocation, clPromocode, clViewAllItems,
          ivBackIcon, ivCardBrand, ivCommentIcon, ivExpandAndCollapseIcon, ivInfoUser, ivPickupIcon,
          ivPromocodeIcon, llDeliveryLocationLabel, llOrderSummaryLabel, llPaymentLabel,
          llPickupLocationLabel, llStoreHeader, binding_orderDetails,
          orderPaymentAndRewardInfoCustomView, pbLoader, rvBasketItems, tvBranchName, tvCardNumber,
          tvComment, tvExpiryDate, tvFirstPaymentMethodTitle, tvHolderName, tvItemsAndGiftsLabel,
          tvOrderLabel, tvPaymentCardProvider, tvPlusSignPayment, tvPromocode, tvPromocodeLabel,
          tvSecondPaymentMethodTitle, tvStoreName, tvViewAllItems, binding_walletCashbackAmount);
    }
    // Turns the numeric id into a readable resource name, usually in the form package:id/entry, so
    // the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that no longer matches fails at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
