/*
 * Looks up and holds the twenty-four child views of the pickup checkout screen under a FrameLayout
 * root. inflate builds the view tree from the layout and hands it to bind. bind fetches each
 * required child by id in a fixed order and builds the binding only when all of them are present.
 * If any lookup fails, bind stops at that view and throws with its resource name, so a layout that
 * drops or renames an id fails at bind time, not at first use. All fields are final and set once
 * in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutTimeCardCustomView;
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView;
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;

public final class PickupCheckoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view that bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BasketCheckoutTimeCardCustomView timeCard;

  @NonNull
  public final BasketCheckoutCardCustomView basketCard;

  @NonNull
  public final BasketCheckoutPaymentMethodCustomView paymentMethod;

  @NonNull
  public final BasketCheckoutPromoCustomView promo;

  @NonNull
  public final MaterialCardView mapSnapshotCard;

  @NonNull
  public final CardView orderCard;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView pickupModeIcon;

  @NonNull
  public final CircleImageView storeImage;

  @NonNull
  public final AppCompatImageView travelModeIcon;

  @NonNull
  public final LinearLayout minOrderLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final OrderingButtonCustomView orderButton;

  @NonNull
  public final OrderingBillSummaryCustomView billSummary;

  @NonNull
  public final OrderRewardSummaryView rewardSummary;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView checkoutTitle;

  @NonNull
  public final TextView minOrderAmount;

  @NonNull
  public final TextView pickupLabel;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView travelTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PickupCheckoutBinding(@NonNull FrameLayout root,
      @NonNull BasketCheckoutTimeCardCustomView timeCard,
      @NonNull BasketCheckoutCardCustomView basketCard,
      @NonNull BasketCheckoutPaymentMethodCustomView paymentMethod,
      @NonNull BasketCheckoutPromoCustomView promo,
      @NonNull MaterialCardView mapSnapshotCard, @NonNull CardView orderCard,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView pickupModeIcon,
      @NonNull CircleImageView storeImage, @NonNull AppCompatImageView travelModeIcon,
      @NonNull LinearLayout minOrderLayout, @NonNull MapView mapView,
      @NonNull OrderingButtonCustomView orderButton,
      @NonNull OrderingBillSummaryCustomView billSummary,
      @NonNull OrderRewardSummaryView rewardSummary, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ScrollView contentScroll, @NonNull TextView address,
      @NonNull TextView checkoutTitle, @NonNull TextView minOrderAmount,
      @NonNull TextView pickupLabel, @NonNull TextView pickupTime, @NonNull TextView storeName,
      @NonNull TextView travelTime) {
    this.root = root;
    this.timeCard = timeCard;
    this.basketCard = basketCard;
    this.paymentMethod = paymentMethod;
    this.promo = promo;
    this.mapSnapshotCard = mapSnapshotCard;
    this.orderCard = orderCard;
    this.backIcon = backIcon;
    this.pickupModeIcon = pickupModeIcon;
    this.storeImage = storeImage;
    this.travelModeIcon = travelModeIcon;
    this.minOrderLayout = minOrderLayout;
    this.mapView = mapView;
    this.orderButton = orderButton;
    this.billSummary = billSummary;
    this.rewardSummary = rewardSummary;
    this.shimmerLayout = shimmerLayout;
    this.contentScroll = contentScroll;
    this.address = address;
    this.checkoutTitle = checkoutTitle;
    this.minOrderAmount = minOrderAmount;
    this.pickupLabel = pickupLabel;
    this.pickupTime = pickupTime;
    this.storeName = storeName;
    this.travelTime = travelTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than ViewBinding's View, so callers need no cast.
    return root;
  }

  @NonNull
  public static PickupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asks to attach. The parent is still
    // used to build layout params for the root, and the returned view is the layout root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_new_basket_checkout_pickup, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups see the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static PickupCheckoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the exception below reports it.
    int id;
    // Labelled block: each failed lookup breaks straight out to the throw after the block. The
    // return inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.basket_checkout_time_card_custom_view;
      // findChildViewById yields null when no view with this id exists under rootView. Assigning
      // the result to a specific type throws ClassCastException if the view with that id is of
      // another class.
      BasketCheckoutTimeCardCustomView timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      // Example: if the time card is found but bcc_basket is absent, the break leaves id at
      // R.id.bcc_basket, and the message names that resource. None of the later lookups run.
      id = R.id.bcc_basket;
      BasketCheckoutCardCustomView basketCard = ViewBindings.findChildViewById(rootView, id);
      if (basketCard == null) {
        break missingId;
      }

      id = R.id.bcp_payment_method;
      BasketCheckoutPaymentMethodCustomView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.bcp_promotion;
      BasketCheckoutPromoCustomView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.cv_map_snapshot;
      MaterialCardView mapSnapshotCard = ViewBindings.findChildViewById(rootView, id);
      if (mapSnapshotCard == null) {
        break missingId;
      }

      id = R.id.cv_order;
      CardView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_pickup_mode;
      AppCompatImageView pickupModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      CircleImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.iv_travel_mode;
      AppCompatImageView travelModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (travelModeIcon == null) {
        break missingId;
      }

      id = R.id.ll_min_order_amount;
      LinearLayout minOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (minOrderLayout == null) {
        break missingId;
      }

      id = R.id.map_view_lite;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.ob_order;
      OrderingButtonCustomView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.obs_prices;
      OrderingBillSummaryCustomView billSummary = ViewBindings.findChildViewById(rootView, id);
      if (billSummary == null) {
        break missingId;
      }

      id = R.id.orps_points;
      OrderRewardSummaryView rewardSummary = ViewBindings.findChildViewById(rootView, id);
      if (rewardSummary == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_snapshot;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.sv_checkout_content;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      // The next seven lookups all return TextView, so swapping two of these ids would still
      // compile. Only the id constant decides which view lands in which field.
      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_checkout_title;
      TextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_min_order_amount;
      TextView minOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (minOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      TextView pickupLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabel == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_travel_time;
      TextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another type, even
      // when every child was found. Arguments must follow the constructor's parameter order.
      // Several share a type, so a mix-up would compile silently.
      return new PickupCheckoutBinding((FrameLayout) rootView, timeCard, basketCard, paymentMethod,
          promo, mapSnapshotCard, orderCard, backIcon, pickupModeIcon, storeImage, travelModeIcon,
          minOrderLayout, mapView, orderButton, billSummary, rewardSummary, shimmerLayout,
          contentScroll, address, checkoutTitle, minOrderAmount, pickupLabel, pickupTime, storeName,
          travelTime);
    }
    // getResourceName turns the stored id into its full resource name for the message. Only the
    // first missing view is ever reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
