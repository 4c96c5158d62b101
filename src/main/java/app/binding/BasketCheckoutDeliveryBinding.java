/*
 * Holds typed references to the views of the delivery checkout screen layout, so callers use
 * fields instead of repeated id lookups. Either inflate method creates the layout and hands its
 * root to bind. bind searches below that root for each of the twenty-three required views in a
 * fixed order, and builds an instance only when every one is found. The first absent view ends the
 * search and raises a NullPointerException naming its resource. Every field is final and set once
 * in the private constructor, pointing into the view tree that was passed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutTimeCardCustomView;
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView;
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;

/** The binding class. */
public final class BasketCheckoutDeliveryBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it is given to FrameLayout, so the layout must have
   * a FrameLayout at its top.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * Bound from R.id.basket_checkout_time_card_custom_view. The field name does not follow that id,
   * so search by the id when editing the layout.
   */
  @NonNull public final BasketCheckoutTimeCardCustomView btcc;

  @NonNull public final BasketCheckoutCardCustomView bccBasket;

  @NonNull public final BasketCheckoutPaymentMethodCustomView bcpPaymentMethod;

  @NonNull public final BasketCheckoutPromoCustomView bcpPromotion;

  @NonNull public final ConstraintLayout clAddressDetails;

  /**
   * Bound from R.id.cv_order, not from an id matching the field name.
   */
  @NonNull public final CardView cvOrderDelivery;

  @NonNull public final MaterialCardView cvStoreImage;

  @NonNull public final AppCompatImageView ivAddressIcon;

  @NonNull public final AppCompatImageView ivBackIcon;

  @NonNull public final AppCompatImageView ivDeliveryTimeIcon;

  @NonNull public final AppCompatImageView ivStoreImage;

  @NonNull public final LinearLayout llMinOrderAmount;

  @NonNull public final OrderingButtonCustomView obOrder;

  @NonNull public final OrderingBillSummaryCustomView obsPrices;

  @NonNull public final OrderRewardSummaryView orpsPoints;

  @NonNull public final ScrollView svCheckoutContent;

  @NonNull public final TextView tvChange;

  @NonNull public final TextView tvCheckoutTitle;

  @NonNull public final TextView tvDeliveryAddress;

  @NonNull public final TextView tvDeliveryTimeInterval;

  @NonNull public final TextView tvDeliveryTo;

  @NonNull public final TextView tvMinOrderAmount;

  @NonNull public final TextView tvStoreName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here and no
   * check is repeated.
   */
  private BasketCheckoutDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull BasketCheckoutTimeCardCustomView btcc,
      @NonNull BasketCheckoutCardCustomView bccBasket,
      @NonNull BasketCheckoutPaymentMethodCustomView bcpPaymentMethod,
      @NonNull BasketCheckoutPromoCustomView bcpPromotion,
      @NonNull ConstraintLayout clAddressDetails, @NonNull CardView cvOrderDelivery,
      @NonNull MaterialCardView cvStoreImage, @NonNull AppCompatImageView ivAddressIcon,
      @NonNull AppCompatImageView ivBackIcon, @NonNull AppCompatImageView ivDeliveryTimeIcon,
      @NonNull AppCompatImageView ivStoreImage, @NonNull LinearLayout llMinOrderAmount,
      @NonNull OrderingButtonCustomView obOrder,
      @NonNull OrderingBillSummaryCustomView obsPrices,
      @NonNull OrderRewardSummaryView orpsPoints, @NonNull ScrollView svCheckoutContent,
      @NonNull TextView tvChange, @NonNull TextView tvCheckoutTitle,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryTimeInterval,
      @NonNull TextView tvDeliveryTo, @NonNull TextView tvMinOrderAmount,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btcc = btcc;
    this.bccBasket = bccBasket;
    this.bcpPaymentMethod = bcpPaymentMethod;
    this.bcpPromotion = bcpPromotion;
    this.clAddressDetails = clAddressDetails;
    this.cvOrderDelivery = cvOrderDelivery;
    this.cvStoreImage = cvStoreImage;
    this.ivAddressIcon = ivAddressIcon;
    this.ivBackIcon = ivBackIcon;
    this.ivDeliveryTimeIcon = ivDeliveryTimeIcon;
    this.ivStoreImage = ivStoreImage;
    this.llMinOrderAmount = llMinOrderAmount;
    this.obOrder = obOrder;
    this.obsPrices = obsPrices;
    this.orpsPoints = orpsPoints;
    this.svCheckoutContent = svCheckoutContent;
    this.tvChange = tvChange;
    this.tvCheckoutTitle = tvCheckoutTitle;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryTimeInterval = tvDeliveryTimeInterval;
    this.tvDeliveryTo = tvDeliveryTo;
    this.tvMinOrderAmount = tvMinOrderAmount;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind. This is the view to show or attach
    // when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static BasketCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false still lets a non-null parent supply layout params. It also keeps the
    // returned view the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_basket_checkout_delivery, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was asked for, the root is already in the parent before bind checks its
    // children.
    return bind(root);
  }

  @NonNull
  public static BasketCheckoutDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving this labeled block by break is the only way to reach the failure code below; a full
    // pass returns from inside it.
    missingId:
    {
      // Each step sets id before its search, so when a null comes back, id always names the view
      // that was being searched for.
      id = R.id.basket_checkout_time_card_custom_view;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when none has the id.
      BasketCheckoutTimeCardCustomView btcc = ViewBindings.findChildViewById(rootView, id);
      if (btcc == null) {
        break missingId;
      }

      id = R.id.bcc_basket;
      BasketCheckoutCardCustomView bccBasket = ViewBindings.findChildViewById(rootView, id);
      if (bccBasket == null) {
        break missingId;
      }

      id = R.id.bcp_payment_method;
      BasketCheckoutPaymentMethodCustomView bcpPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (bcpPaymentMethod == null) {
        break missingId;
      }

      id = R.id.bcp_promotion;
      BasketCheckoutPromoCustomView bcpPromotion = ViewBindings.findChildViewById(rootView, id);
      if (bcpPromotion == null) {
        break missingId;
      }

      id = R.id.cl_address_details;
      ConstraintLayout clAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDetails == null) {
        break missingId;
      }

      id = R.id.cv_order;
      CardView cvOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderDelivery == null) {
        break missingId;
      }

      id = R.id.cv_store_image;
      MaterialCardView cvStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreImage == null) {
        break missingId;
      }

      id = R.id.iv_address_icon;
      AppCompatImageView ivAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_delivery_time_icon;
      AppCompatImageView ivDeliveryTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      AppCompatImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.ll_min_order_amount;
      LinearLayout llMinOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llMinOrderAmount == null) {
        break missingId;
      }

      id = R.id.ob_order;
      OrderingButtonCustomView obOrder = ViewBindings.findChildViewById(rootView, id);
      if (obOrder == null) {
        break missingId;
      }

      id = R.id.obs_prices;
      OrderingBillSummaryCustomView obsPrices = ViewBindings.findChildViewById(rootView, id);
      if (obsPrices == null) {
        break missingId;
      }

      id = R.id.orps_points;
      OrderRewardSummaryView orpsPoints = ViewBindings.findChildViewById(rootView, id);
      if (orpsPoints == null) {
        break missingId;
      }

      id = R.id.sv_checkout_content;
      ScrollView svCheckoutContent = ViewBindings.findChildViewById(rootView, id);
      if (svCheckoutContent == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_checkout_title;
      TextView tvCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time_interval;
      TextView tvDeliveryTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeInterval == null) {
        break missingId;
      }

      id = R.id.tv_delivery_to;
      TextView tvDeliveryTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTo == null) {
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

      // The cast needs the passed root to be a FrameLayout. Any other root type ends in a
      // ClassCastException here, even after all lookups have passed.
      return new BasketCheckoutDeliveryBinding((FrameLayout) rootView, btcc, bccBasket,
          bcpPaymentMethod, bcpPromotion, clAddressDetails, cvOrderDelivery, cvStoreImage,
          ivAddressIcon, ivBackIcon, ivDeliveryTimeIcon, ivStoreImage, llMinOrderAmount, obOrder,
          obsPrices, orpsPoints, svCheckoutContent, tvChange, tvCheckoutTitle, tvDeliveryAddress,
          tvDeliveryTimeInterval, tvDeliveryTo, tvMinOrderAmount, tvStoreName);
    }
    // Reached only through a break, with id still holding the failing lookup's id. For example, if
    // the first three views exist but bcp_promotion does not, id is R.id.bcp_promotion and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though no null was dereferenced. Callers that
    // catch it find the missing resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
