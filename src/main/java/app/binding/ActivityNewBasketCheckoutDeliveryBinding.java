/*
 * Holds typed references to the views of the layout
 * R.layout.activity_new_basket_checkout_delivery, so callers reach each one as a field instead of
 * searching the tree. The inflate methods build the view tree and pass its root to bind. bind
 * finds every required child by id, casts it to its declared class and hands all of them to the
 * private constructor. Because bind throws rather than return a partial binding, every public
 * field is set exactly once and refers to a view inside the same tree that getRoot returns.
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

import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutTimeCardCustomView;
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView;
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;

public final class ActivityNewBasketCheckoutDeliveryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Outermost view of the inflated layout and the value getRoot returns; bind casts the view it
     * is given to FrameLayout, so a root of any other class throws ClassCastException before this
     * is set.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public fields below are assigned only in the constructor, and bind builds the object
     * only after every lookup has succeeded, so none of them is null once construction is done.
     */
    @NonNull
    public final BasketCheckoutTimeCardCustomView basketCheckoutTimeCardCustomView;

    @NonNull
    public final BasketCheckoutCardCustomView bccBasket;

    @NonNull
    public final BasketCheckoutPaymentMethodCustomView bcpPaymentMethod;

    @NonNull
    public final BasketCheckoutPromoCustomView bcpPromotion;

    @NonNull
    public final ConstraintLayout clAddressDetails;

    @NonNull
    public final CardView cvOrder;

    @NonNull
    public final MaterialCardView cvStoreImage;

    @NonNull
    public final AppCompatImageView ivAddressIcon;

    @NonNull
    public final AppCompatImageView ivBackIcon;

    @NonNull
    public final AppCompatImageView ivDeliveryTimeIcon;

    @NonNull
    public final AppCompatImageView ivStoreImage;

    @NonNull
    public final LinearLayout llMinOrderAmount;

    @NonNull
    public final OrderingButtonCustomView obOrder;

    @NonNull
    public final OrderingBillSummaryCustomView obsPrices;

    @NonNull
    public final OrderRewardSummaryView orpsPoints;

    @NonNull
    public final ScrollView svCheckoutContent;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvCheckoutTitle;

    @NonNull
    public final TextView tvDelivery;

    @NonNull
    public final TextView tvDeliveryAddress;

    @NonNull
    public final TextView tvDeliveryTimeInterval;

    @NonNull
    public final TextView tvDeliveryTo;

    @NonNull
    public final TextView tvMinOrderAmount;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Only bind calls this constructor, after every view has been found and cast; it stores the
     * arguments as they are and checks nothing itself.
     */
    private ActivityNewBasketCheckoutDeliveryBinding(@NonNull FrameLayout rootView,
            @NonNull BasketCheckoutTimeCardCustomView basketCheckoutTimeCardCustomView,
            @NonNull BasketCheckoutCardCustomView bccBasket,
            @NonNull BasketCheckoutPaymentMethodCustomView bcpPaymentMethod,
            @NonNull BasketCheckoutPromoCustomView bcpPromotion,
            @NonNull ConstraintLayout clAddressDetails, @NonNull CardView cvOrder,
            @NonNull MaterialCardView cvStoreImage, @NonNull AppCompatImageView ivAddressIcon,
            @NonNull AppCompatImageView ivBackIcon,
            @NonNull AppCompatImageView ivDeliveryTimeIcon,
            @NonNull AppCompatImageView ivStoreImage, @NonNull LinearLayout llMinOrderAmount,
            @NonNull OrderingButtonCustomView obOrder,
            @NonNull OrderingBillSummaryCustomView obsPrices,
            @NonNull OrderRewardSummaryView orpsPoints, @NonNull ScrollView svCheckoutContent,
            @NonNull TextView tvChange, @NonNull TextView tvCheckoutTitle,
            @NonNull TextView tvDelivery, @NonNull TextView tvDeliveryAddress,
            @NonNull TextView tvDeliveryTimeInterval, @NonNull TextView tvDeliveryTo,
            @NonNull TextView tvMinOrderAmount, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.basketCheckoutTimeCardCustomView = basketCheckoutTimeCardCustomView;
        this.bccBasket = bccBasket;
        this.bcpPaymentMethod = bcpPaymentMethod;
        this.bcpPromotion = bcpPromotion;
        this.clAddressDetails = clAddressDetails;
        this.cvOrder = cvOrder;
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
        this.tvDelivery = tvDelivery;
        this.tvDeliveryAddress = tvDeliveryAddress;
        this.tvDeliveryTimeInterval = tvDeliveryTimeInterval;
        this.tvDeliveryTo = tvDeliveryTo;
        this.tvMinOrderAmount = tvMinOrderAmount;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewBasketCheckoutDeliveryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place getRoot into a
        // window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewBasketCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested: the parent only supplies layout
        // parameters here, and attaching through inflate would return the parent instead of the
        // layout's root, which bind could not use.
        View root = inflater.inflate(R.layout.activity_new_basket_checkout_delivery, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewBasketCheckoutDeliveryBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // The labeled block gives all the lookups one exit. Each step stores its id before
        // searching, so a break leaves id naming the view that was not found and skips the return
        // to reach the throw below. Lookups run in the order shown, which is alphabetical by id
        // name, so when several views are missing only the first in that order is reported.
        missingId: {
            id = R.id.basket_checkout_time_card_custom_view;
            // Each cast assumes the view under this id has the declared class; a view of another
            // class under the same id throws ClassCastException instead of taking the missing-view
            // path.
            BasketCheckoutTimeCardCustomView basketCheckoutTimeCardCustomView = (BasketCheckoutTimeCardCustomView) androidx.viewbinding.ViewBindings.findChildViewById(
                    rootView, id);
            if (basketCheckoutTimeCardCustomView == null) {
                break missingId;
            }

            id = R.id.bcc_basket;
            BasketCheckoutCardCustomView bccBasket = (BasketCheckoutCardCustomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bccBasket == null) {
                break missingId;
            }

            id = R.id.bcp_payment_method;
            BasketCheckoutPaymentMethodCustomView bcpPaymentMethod = (BasketCheckoutPaymentMethodCustomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bcpPaymentMethod == null) {
                break missingId;
            }

            id = R.id.bcp_promotion;
            BasketCheckoutPromoCustomView bcpPromotion = (BasketCheckoutPromoCustomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bcpPromotion == null) {
                break missingId;
            }

            id = R.id.cl_address_details;
            ConstraintLayout clAddressDetails = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clAddressDetails == null) {
                break missingId;
            }

            id = R.id.cv_order;
            CardView cvOrder = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvOrder == null) {
                break missingId;
            }

            id = R.id.cv_store_image;
            // cv_store_image is cast to MaterialCardView while cv_order above is cast to CardView,
            // so changing either view's class in the layout means changing both its cast here and
            // its field type.
            MaterialCardView cvStoreImage = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvStoreImage == null) {
                break missingId;
            }

            id = R.id.iv_address_icon;
            AppCompatImageView ivAddressIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAddressIcon == null) {
                break missingId;
            }

            id = R.id.iv_back_icon;
            AppCompatImageView ivBackIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivBackIcon == null) {
                break missingId;
            }

            id = R.id.iv_delivery_time_icon;
            AppCompatImageView ivDeliveryTimeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDeliveryTimeIcon == null) {
                break missingId;
            }

            id = R.id.iv_store_image;
            AppCompatImageView ivStoreImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivStoreImage == null) {
                break missingId;
            }

            id = R.id.ll_min_order_amount;
            LinearLayout llMinOrderAmount = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llMinOrderAmount == null) {
                break missingId;
            }

            id = R.id.ob_order;
            OrderingButtonCustomView obOrder = (OrderingButtonCustomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (obOrder == null) {
                break missingId;
            }

            id = R.id.obs_prices;
            OrderingBillSummaryCustomView obsPrices = (OrderingBillSummaryCustomView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (obsPrices == null) {
                break missingId;
            }

            id = R.id.orps_points;
            OrderRewardSummaryView orpsPoints = (OrderRewardSummaryView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (orpsPoints == null) {
                break missingId;
            }

            id = R.id.sv_checkout_content;
            ScrollView svCheckoutContent = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (svCheckoutContent == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_checkout_title;
            TextView tvCheckoutTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCheckoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_delivery;
            TextView tvDelivery = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDelivery == null) {
                break missingId;
            }

            id = R.id.tv_delivery_address;
            TextView tvDeliveryAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tv_delivery_time_interval;
            TextView tvDeliveryTimeInterval = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTimeInterval == null) {
                break missingId;
            }

            id = R.id.tv_delivery_to;
            TextView tvDeliveryTo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTo == null) {
                break missingId;
            }

            id = R.id.tv_min_order_amount;
            TextView tvMinOrderAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMinOrderAmount == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The arguments must follow the
            // constructor's parameter order; many share a type, such as the eight TextViews, so
            // swapping two of them would still compile but bind the wrong views.
            return new ActivityNewBasketCheckoutDeliveryBinding((FrameLayout) rootView,
                    basketCheckoutTimeCardCustomView, bccBasket, bcpPaymentMethod, bcpPromotion,
                    clAddressDetails, cvOrder, cvStoreImage, ivAddressIcon, ivBackIcon,
                    ivDeliveryTimeIcon, ivStoreImage, llMinOrderAmount, obOrder, obsPrices,
                    orpsPoints, svCheckoutContent, tvChange, tvCheckoutTitle, tvDelivery,
                    tvDeliveryAddress, tvDeliveryTimeInterval, tvDeliveryTo, tvMinOrderAmount,
                    tvStoreName);
        }
        // getResourceName turns the stored number into the full resource name, in the form
        // package:id/bcc_basket when bcc_basket was the missing view, so the message names the
        // view instead of showing a bare id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means a caller of inflate or bind never
        // receives a binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
