/*
 * Holds direct references to the views of the pickup checkout layout, so callers can reach each
 * one without searching the view tree. There are two ways to get an instance. inflate builds the
 * layout, attaches it to a parent if asked, and then calls bind. bind works on a tree that already
 * exists: it looks up every required child by id and only then calls the private constructor, so a
 * finished instance never holds a missing view. The outer view is kept privately and returned by
 * getRoot. If any child is absent, bind stops with a NullPointerException that names the missing
 * resource id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.BasketCheckoutCardCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPaymentMethodCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutPromoCustomView;
import tech.renlerex.shopx.ui.customView.BasketCheckoutTimeCardCustomView;
import tech.renlerex.shopx.ui.customView.OrderingBillSummaryCustomView;
import tech.renlerex.shopx.ui.customView.OrderingButtonCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;

/**
 * The class is final and its constructor is private, so the static methods below are the only way
 * to get an instance. Every field is final and set once, so an instance stays tied to the one view
 * tree it was bound from.
 */
public final class BasketCheckoutPickupBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the layout's outer view, cast from the view passed to bind. If that view is not a
     * FrameLayout, bind fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bound from the id basket_checkout_time_card_custom_view, whose name does not match this
     * field's name.
     */
    @NonNull
    public final BasketCheckoutTimeCardCustomView basketCardCustomView;

    /**
     * This and the next two fields have custom view types. The lookup in bind is generic, so the
     * cast to the declared type happens on assignment, and a view of another class under the same
     * id throws ClassCastException there.
     */
    @NonNull
    public final BasketCheckoutCardCustomView bccBasket;

    @NonNull
    public final BasketCheckoutPaymentMethodCustomView bcpPaymentMethod;

    @NonNull
    public final BasketCheckoutPromoCustomView bcpPromotion;

    @NonNull
    public final MaterialCardView cvMapSnapshot;

    @NonNull
    public final CardView cvOrder;

    @NonNull
    public final MaterialCardView cvStoreImage;

    @NonNull
    public final AppCompatImageView ivBackIcon;
    @NonNull
    public final AppCompatImageView ivPickupTimeIcon;

    @NonNull
    public final AppCompatImageView ivStoreImage;

    /**
     * Bound from the id iv_travel_mode, which lacks the Icon suffix this field carries.
     */
    @NonNull
    public final AppCompatImageView ivTravelModeIcon;

    @NonNull
    public final LinearLayout llMinOrderAmount;

    /**
     * The binding only keeps a reference to this view. As a MapView it still needs its host's
     * lifecycle callbacks forwarded to it by whoever owns this binding, and nothing in this class
     * does that.
     */
    @NonNull
    public final MapView mapViewLite;

    @NonNull
    public final OrderingButtonCustomView obOrder;

    @NonNull
    public final OrderingBillSummaryCustomView obsPrices;

    @NonNull
    public final OrderRewardSummaryView orpsPoints;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutSnapshot;

    @NonNull
    public final ScrollView svCheckoutContent;

    @NonNull
    public final TextView tvCheckoutTitle;

    @NonNull
    public final TextView tvMinOrderAmount;

    @NonNull
    public final TextView tvPickupTimeInterval;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTravelTime;

    private BasketCheckoutPickupBinding(
            @NonNull FrameLayout rootView,
            @NonNull BasketCheckoutTimeCardCustomView basketCardCustomView,
            @NonNull BasketCheckoutCardCustomView bccBasket,
            @NonNull BasketCheckoutPaymentMethodCustomView bcpPaymentMethod,
            @NonNull BasketCheckoutPromoCustomView bcpPromotion,
            @NonNull MaterialCardView cvMapSnapshot,
            @NonNull CardView cvOrder,
            @NonNull MaterialCardView cvStoreImage,
            @NonNull AppCompatImageView ivBackIcon,
            @NonNull AppCompatImageView ivPickupTimeIcon,
            @NonNull AppCompatImageView ivStoreImage,
            @NonNull AppCompatImageView ivTravelModeIcon,
            @NonNull LinearLayout llMinOrderAmount,
            @NonNull MapView mapViewLite,
            @NonNull OrderingButtonCustomView obOrder,
            @NonNull OrderingBillSummaryCustomView obsPrices,
            @NonNull OrderRewardSummaryView orpsPoints,
            @NonNull ShimmerFrameLayout shimmerLayoutSnapshot,
            @NonNull ScrollView svCheckoutContent,
            @NonNull TextView tvCheckoutTitle,
            @NonNull TextView tvMinOrderAmount,
            @NonNull TextView tvPickupTimeInterval,
            @NonNull TextView tvStoreName,
            @NonNull TextView tvTravelTime
    ) {
        this.rootLayout = rootView;
        this.basketCardCustomView = basketCardCustomView;
        this.bccBasket = bccBasket;
        this.bcpPaymentMethod = bcpPaymentMethod;
        this.bcpPromotion = bcpPromotion;
        this.cvMapSnapshot = cvMapSnapshot;
        this.cvOrder = cvOrder;
        this.cvStoreImage = cvStoreImage;
        this.ivBackIcon = ivBackIcon;
        this.ivPickupTimeIcon = ivPickupTimeIcon;
        this.ivStoreImage = ivStoreImage;
        this.ivTravelModeIcon = ivTravelModeIcon;
        this.llMinOrderAmount = llMinOrderAmount;
        this.mapViewLite = mapViewLite;
        this.obOrder = obOrder;
        this.obsPrices = obsPrices;
        this.orpsPoints = orpsPoints;
        this.shimmerLayoutSnapshot = shimmerLayoutSnapshot;
        this.svCheckoutContent = svCheckoutContent;
        this.tvCheckoutTitle = tvCheckoutTitle;
        this.tvMinOrderAmount = tvMinOrderAmount;
        this.tvPickupTimeInterval = tvPickupTimeInterval;
        this.tvStoreName = tvStoreName;
        this.tvTravelTime = tvTravelTime;
    }

    /**
     * Returns the exact view that bind received, not a copy, so changes made through it appear in
     * the live tree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Used when there is no parent. It passes a null parent and no attach, so any layout
     * parameters declared on the layout's root element are not resolved against a parent.
     */
    @NonNull
    public static BasketCheckoutPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_basket_checkout_pickup and binds it. If attachToParent is true, parent
     * must not be null, because it is dereferenced for addView.
     */
    @NonNull
    public static BasketCheckoutPickupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always passes false, so the inflater returns the new root rather than the parent. The
        // parent, if given, still supplies the root's layout parameters. Attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_basket_checkout_pickup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach. A missing child therefore throws only after the
        // root may already have been added to parent.
        return bind(root);
    }

    /**
     * Checks the 23 required children one at a time, in the order of the constructor's parameters,
     * and returns only when all of them are present. For example, if iv_back_icon is absent, the
     * first seven lookups succeed and the eighth returns null. id is left holding iv_back_icon,
     * every enclosing if falls through, and the throw at the end reports that name.
     */
    @NonNull
    public static BasketCheckoutPickupBinding bind(@NonNull View rootView) {
        // id is set just before each lookup and never after it. At the throw it therefore holds
        // the id of the lookup that returned null.
        int id = R.id.basket_checkout_time_card_custom_view;
        // The lookup searches the views under rootView. A match of the wrong class fails at this
        // assignment, not at the null check.
        BasketCheckoutTimeCardCustomView basketCheckoutTimeCardCustomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (basketCheckoutTimeCardCustomView != null) {
            id = R.id.bcc_basket;
            BasketCheckoutCardCustomView bccBasket = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bccBasket != null) {
                id = R.id.bcp_payment_method;
                BasketCheckoutPaymentMethodCustomView paymentMethod = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (paymentMethod != null) {
                    id = R.id.bcp_promotion;
                    BasketCheckoutPromoCustomView promotion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (promotion != null) {
                        id = R.id.cv_map_snapshot;
                        MaterialCardView cvMapSnapshot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (cvMapSnapshot != null) {
                            id = R.id.cv_order;
                            CardView cvOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (cvOrder != null) {
                                id = R.id.cv_store_image;
                                MaterialCardView cvStoreImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (cvStoreImage != null) {
                                    id = R.id.iv_back_icon;
                                    AppCompatImageView ivBackIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (ivBackIcon != null) {
                                        id = R.id.iv_pickup_time_icon;
                                        AppCompatImageView ivPickupTimeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (ivPickupTimeIcon != null) {
                                            id = R.id.iv_store_image;
                                            AppCompatImageView ivStoreImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (ivStoreImage != null) {
                                                id = R.id.iv_travel_mode;
                                                AppCompatImageView ivTravelMode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (ivTravelMode != null) {
                                                    id = R.id.ll_min_order_amount;
                                                    LinearLayout llMinOrderAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (llMinOrderAmount != null) {
                                                        id = R.id.map_view_lite;
                                                        MapView mapViewLite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (mapViewLite != null) {
                                                            id = R.id.ob_order;
                                                            OrderingButtonCustomView obOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (obOrder != null) {
                                                                id = R.id.obs_prices;
                                                                OrderingBillSummaryCustomView obsPrices = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (obsPrices != null) {
                                                                    id = R.id.orps_points;
                                                                    OrderRewardSummaryView orpsPoints = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (orpsPoints != null) {
                                                                        id = R.id.shimmer_layout_snapshot;
                                                                        ShimmerFrameLayout shimmerLayoutSnapshot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (shimmerLayoutSnapshot != null) {
                                                                            id = R.id.sv_checkout_content;
                                                                            ScrollView svCheckoutContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (svCheckoutContent != null) {
                                                                                id = R.id.tv_checkout_title;
                                                                                TextView tvCheckoutTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvCheckoutTitle != null) {
                                                                                    id = R.id.tv_min_order_amount;
                                                                                    TextView tvMinOrderAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvMinOrderAmount != null) {
                                                                                        id = R.id.tv_pickup_time_interval;
                                                                                        TextView tvPickupTimeInterval = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPickupTimeInterval != null) {
                                                                                            id = R.id.tv_store_name;
                                                                                            TextView tvStoreName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvStoreName != null) {
                                                                                                id = R.id.tv_travel_time;
                                                                                                TextView tvTravelTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTravelTime != null) {
                                                                                                    // Reached only when all 23 lookups have succeeded.
                                                                                                    // rootView is cast only here, so a root of the wrong
                                                                                                    // type raises ClassCastException after every child
                                                                                                    // has already been found.
                                                                                                    return new BasketCheckoutPickupBinding(
                                                                                                            (FrameLayout) rootView,
                                                                                                            basketCheckoutTimeCardCustomView,
                                                                                                            bccBasket,
                                                                                                            paymentMethod,
                                                                                                            promotion,
                                                                                                            cvMapSnapshot,
                                                                                                            cvOrder,
                                                                                                            cvStoreImage,
                                                                                                            ivBackIcon,
                                                                                                            ivPickupTimeIcon,
                                                                                                            ivStoreImage,
                                                                                                            ivTravelMode,
                                                                                                            llMinOrderAmount,
                                                                                                            mapViewLite,
                                                                                                            obOrder,
                                                                                                            obsPrices,
                                                                                                            orpsPoints,
                                                                                                            shimmerLayoutSnapshot,
                                                                                                            svCheckoutContent,
                                                                                                            tvCheckoutTitle,
                                                                                                            tvMinOrderAmount,
                                                                                                            tvPickupTimeInterval,
                                                                                                            tvStoreName,
                                                                                                            tvTravelTime
                                                                                                    );
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only through a failed lookup, because the single success path returns above.
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
