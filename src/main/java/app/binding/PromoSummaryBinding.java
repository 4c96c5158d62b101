/*
 * Binds a StoreUiModel (viewState) and a FeatureFlags (actions) to a store card layout. The two
 * setters and invalidateAll own the low three dirty bits. During executeBindings, higher bits are
 * ORed into the local copy of the flags to record which branch of a derived choice was taken, and
 * later blocks test those bits to build only the values that branch needs. Store data drives the
 * images, texts, promo background and icon, while the feature flag only chooses which of two
 * layouts is visible. Nothing is observed, so onFieldChange returns false and new data arrives
 * only through the setters.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.UiText;
import app.analytics.ViewBindingsKt;
import app.config.FeatureFlags;
import androidx.appcompat.content.res.AppCompatResources;
import app.model.PromoUiModel;
import app.model.StoreUiModel;
import tech.renlerex.shopx.R;
import app.util2.CommonUtils;
import app.util2.NumberFormatKt;
import adapters.TextBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PromoSummaryBinding extends StoreFullWidthBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These are id-only views at slots 11 to 20; slots 1 to 10 are views that receive
        // bindings.
        viewsWithIds.put(tech.renlerex.shopx.R.id.veil_layout_rating, 11);
        viewsWithIds.put(tech.renlerex.shopx.R.id.iv_star, 12);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_rating, 13);
        viewsWithIds.put(tech.renlerex.shopx.R.id.rating_veil_shimmer, 14);
        viewsWithIds.put(tech.renlerex.shopx.R.id.lottie_followers_icon, 15);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_followers_text, 16);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_followers_text_experiment, 17);
        viewsWithIds.put(tech.renlerex.shopx.R.id.veil_layout_duration, 18);
        viewsWithIds.put(tech.renlerex.shopx.R.id.iv_duration, 19);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_duration, 20);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit layout: 0x1 viewState, 0x2 actions, 0x4 invalidateAll; bits above these appear only in
     * the local flags copy during a pass.
     */
    private long dirtyFlags = -1L;

    public PromoSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots are needed: the root at 0, the bound views at 1 to 10, and the id-only
        // views at 11 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private PromoSummaryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[7],
                (ShapeableImageView) bindings[1],
                (ImageView) bindings[19],
                (CircleImageView) bindings[3],
                (ImageView) bindings[12],
                (LottieAnimationView) bindings[15],
                (TextView) bindings[14],
                (MaterialTextView) bindings[10],
                (TextView) bindings[20],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[8],
                (MaterialTextView) bindings[16],
                (MaterialTextView) bindings[17],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[9],
                (VeilLayout) bindings[18],
                (VeilLayout) bindings[11]);
        this.container.setTag(null);
        this.storeLayout.setTag(null);
        this.logo.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.categoryText.setTag(null);
        this.priceText.setTag(null);
        this.ratingText.setTag(null);
        this.offerText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks, 0x5 and 0x6, so it forces the store block and the
            // feature-flag block.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final StoreUiModel store = viewState;
        final FeatureFlags featureFlags = actions;

        String logoUrl;
        UiText deliveryFees;
        String imageUrl;
        Drawable colorDrawable;
        String name;
        boolean hasDeliveryFee;
        String storeCount;
        String count;
        String time;
        String type;
        boolean isCashback;
        String title;
        Drawable promoDrawable;

        // 0x5 means the store model changed or everything was invalidated.
        if ((flags & 0x5L) != 0L) {

            final PromoUiModel promo;
            final UiText storeTime;
            final UiText storeName;

            String backgroundColor = null;
            Integer followers = null;
            logoUrl = null;
            deliveryFees = null;
            imageUrl = null;
            if (store != null) {
                backgroundColor = store.getImageBackgroundColor();
                storeName = store.getName();
                deliveryFees = store.getDeliveryFees();
                imageUrl = store.getImageUrl();
                followers = store.getFollowersCount();
                storeTime = store.getTime();
                promo = store.getPromo();
                logoUrl = store.getLogoUrl();
            } else {
                storeName = null;
                storeTime = null;
                promo = null;
            }

            // backgroundColor stays null when there is no store, and the drawable built from it is
            // used for the cover image load below.
            colorDrawable = CommonUtils.createColorDrawable(backgroundColor);
            name = storeName != null ? storeName.resolve(getRoot().getContext()) : null;
            hasDeliveryFee = deliveryFees != null;
            // safeUnbox turns a null followers count into 0, so both formatted strings are then
            // built from 0.
            final int followersCount = ViewDataBinding.safeUnbox(followers);
            // Both strings come from the same count: storeCount (formatCount) goes to priceText
            // and count (formatInteger) goes to categoryText.
            storeCount = NumberFormatKt.formatCount(followersCount);
            count = NumberFormatKt.formatInteger(followersCount);
            if ((flags & 0x5L) != 0L) {
                // 0x100 records that a fee exists and 0x80 that it does not; only 0x100 is tested
                // later, to build the fee text.
                flags |= hasDeliveryFee ? 0x100L : 0x80L;
            }
            time = storeTime != null ? storeTime.resolve(getRoot().getContext()) : null;

            final UiText promoTitle;

            if (promo != null) {
                promoTitle = promo.getTitle();
                type = promo.getType();
            } else {
                promoTitle = null;
                type = null;
            }

            if (type != null) {
                // Only the exact type "cashback_percentage" counts as cashback; a null type does
                // not.
                isCashback = type.equals("cashback_percentage");
            } else {
                isCashback = false;
            }
            title = promoTitle != null ? promoTitle.resolve(getRoot().getContext()) : null;

            if ((flags & 0x5L) != 0) {
                if (isCashback) {
                    // 0x8 is set only for non-cashback promos, and it gates the multiplier-icon
                    // block, so that block is skipped for cashback.
                    flags |= 0x10L;
                    flags |= 0x400L;
                } else {
                    flags |= 0x8L;
                    flags |= 0x200L;
                }
            }
            if (isCashback) {
                promoDrawable = AppCompatResources.getDrawable(offerText.getContext(), R.drawable.ic_cashback_promo_background);
            } else {
                promoDrawable = AppCompatResources.getDrawable(offerText.getContext(), R.drawable.ic_discount_promo_background);
            }
        } else {
            logoUrl = null;
            deliveryFees = null;
            imageUrl = null;
            colorDrawable = null;
            name = null;
            hasDeliveryFee = false;
            storeCount = null;
            count = null;
            time = null;
            type = null;
            isCashback = false;
            title = null;
            promoDrawable = null;
        }

        boolean isRatingDistance;
        boolean isCardView;
        // 0x6 means the feature flags changed or everything was invalidated; null flags give
        // isRatingDistance false, which leaves the card container visible.
        if ((flags & 0x6L) != 0L) {
            if (featureFlags != null) {
                isRatingDistance = featureFlags.isRatingDistance();
            } else {
                isRatingDistance = false;
            }
            isCardView = !isRatingDistance;
        } else {
            isRatingDistance = false;
            isCardView = false;
        }

        String deliveryFeesText;
        // 0x100 is set above only in a store pass with a non-null fee, so the fee is resolved and
        // put into the format string only then.
        if ((flags & 0x100L) != 0) {
            final String deliveryFee = deliveryFees != null ? deliveryFees.resolve(getRoot().getContext()) : null;
            deliveryFeesText = this.title.getResources().getString(R.string.store_view_delivery_fees, new Object[]{deliveryFee});
        } else {
            deliveryFeesText = null;
        }

        final Drawable multiplierIcon;
        // For a non-cashback promo, the type "points_multiplier" picks the coin icon and any other
        // type, including null, picks the percentage icon.
        if ((flags & 0x8L) != 0L) {
            boolean isPointsMultiplier = false;
            if (type != null) {
                isPointsMultiplier = type.equals("points_multiplier");
            }
            if ((flags & 0x8L) != 0L) {
                flags |= isPointsMultiplier ? 0x40L : 0x20L;
            }
            multiplierIcon = AppCompatResources.getDrawable(offerText.getContext(), isPointsMultiplier ? R.drawable.ic_koinz_white_small : R.drawable.ic_percentage_white_small);
        } else {
            multiplierIcon = null;
        }

        final Drawable iconDrawable;
        if ((flags & 0x5L) != 0L) {
            // Example: "cashback_percentage" gives the wallet icon, "points_multiplier" the coin
            // icon, and any other type the percentage icon.
            iconDrawable = isCashback ? AppCompatResources.getDrawable(offerText.getContext(), R.drawable.ic_wallet) : multiplierIcon;
            // With no fee the text becomes an empty string, and the same view is hidden below
            // through hasDeliveryFee.
            deliveryFeesText = hasDeliveryFee ? deliveryFeesText : "";
        } else {
            iconDrawable = null;
            deliveryFeesText = null;
        }

        if ((flags & 0x6L) != 0) {
            // container and storeLayout take opposite visibility, so exactly one of them shows for
            // a given flag value.
            ViewBindingsKt.setViewVisible(container, isCardView);
            ViewBindingsKt.setViewVisible(storeLayout, isRatingDistance);
        }

        if ((flags & 0x5L) != 0) {
            ViewBindingsKt.loadImage(logo, imageUrl, null, colorDrawable, null, false);
            final CircleImageView cImageView = avatar;
            // The store logo URL loads into the circular avatar, with the cover placeholder
            // drawable as the third argument.
            ViewBindingsKt.loadImage(cImageView, logoUrl, AppCompatResources.getDrawable(cImageView.getContext(), R.drawable.cover_placeholder), null, null, false);
            TextBindingAdapter.setText(this.title, deliveryFeesText);
            ViewBindingsKt.setViewVisible(this.title, hasDeliveryFee);
            TextBindingAdapter.setText(categoryText, count);
            TextBindingAdapter.setText(priceText, storeCount);
            TextBindingAdapter.setText(ratingText, name);
            ViewBindingAdapter.setBackground(offerText, promoDrawable);
            TextBindingAdapter.setTextDrawable(offerText, iconDrawable);
            ViewBindingsKt.setTextOrHide(offerText, title);
            TextBindingAdapter.setText(tagText, time);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 25 is the store model and id 3 the feature flags; any other id returns false.
        if (25 == variableId) {
            setViewState((StoreUiModel) variable);
        } else if (3 == variableId) {
            setStatus((FeatureFlags) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(StoreUiModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            // 0x1 recomputes everything under mask 0x5 without touching the layout-choice block.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setStatus(FeatureFlags status) {
        this.actions = status;
        synchronized (this) {
            // 0x2 recomputes only the container and storeLayout visibility under mask 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
