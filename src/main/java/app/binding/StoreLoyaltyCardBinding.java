/*
 * Binds a store card layout to two variables, a StoreModel called promoData and a LoyaltyItem, on
 * top of the view fields of ForYouStoreItemBinding. The constructors map the layout into sixteen
 * slots, pass them to the parent, clear the inflation tags and mark everything dirty. Each setter
 * stores its value, sets its dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and updates only the views tied to the changed variable.
 * StoreModel values drive the title, cover image, promotion views and a text field, while the
 * presence or absence of a LoyaltyItem picks the gift icon and a label color.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.foryou.StoreListItem.StoreItemUiModel.StoreModel;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import app.analytics.ViewBindingsKt;
import app.util2.CommonUtils;

public class StoreLoyaltyCardBinding extends ForYouStoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_points_back, 8);
        sViewsWithIds.put(R.id.cv_store_cover, 9);
        sViewsWithIds.put(R.id.tv_promotion, 10);
        sViewsWithIds.put(R.id.lottie_followers_icon, 11);
        sViewsWithIds.put(R.id.followers_text, 12);
        sViewsWithIds.put(R.id.group_follow_store, 13);
        sViewsWithIds.put(R.id.tv_store_tags, 14);
        sViewsWithIds.put(R.id.tv_ordering_services, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Bit 1: promoData changed, bit 2: loyaltyItem changed, bit 4: full rebind.
    private long mDirtyFlags = -1L;

    public StoreLoyaltyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is the slot count, covering indices 0 to 15 used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StoreLoyaltyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is wrapped only when present, so a missing view never reaches LoyaltyBadgeBinding.bind.
        super(bindingComponent, root, 0,
                (com.google.android.material.card.MaterialCardView) bindings[9],
                (TextView) bindings[3],
                (TextView) bindings[12],
                (androidx.constraintlayout.widget.Group) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[15],
                (TextView) bindings[5],
                bindings[8] != null ? LoyaltyBadgeBinding.bind((View) bindings[8]) : null,
                (TextView) bindings[10],
                (TextView) bindings[2],
                (TextView) bindings[14]);
        // Clears the tags the bound views carried from inflation, now that mapBindings has read
        // them.
        this.titleText.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelThree.setTag(null);
        this.oldPriceText.setTag(null);
        setRootTag(root);
        // Sets bit 4 and requests a rebind, so the first executeBindings fills every view even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setPromoData((StoreModel) variable);
        } else if (30 == variableId) {
            setLoyaltyItem((LoyaltyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPromoData(@Nullable StoreModel value) {
        this.promoData = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        // Several setter calls before the pass runs are merged into one executeBindings, because
        // their bits accumulate through the OR.
        super.requestRebind();
    }

    @Override
    public void setLoyaltyItem(@Nullable LoyaltyItem value) {
        this.loyaltyItem = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the same lock the setters use, so a setter that runs
        // during this pass sets its bit again and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreModel promoData = this.promoData;
        LoyaltyItem loyaltyItem = this.loyaltyItem;
        String promoDataDescription = null;
        String promoDataCoverPhotoUrl = null;
        String promoDataDisplayName = null;
        boolean promoDataActivePromotion = false;
        int promoDataPromotionLabel = 0;
        String promoDataBackgroundColor = null;
        int iconOneDrawableRes = 0;
        Drawable iconOneDrawable = null;
        int labelOneTextColor = 0;
        Drawable promoDataBackgroundColorDrawable = null;

        // Mask 5 is promoData's bit 1 plus the full-rebind bit 4; after setLoyaltyItem alone the
        // flags are 2, 2 & 5 is 0, and this block is skipped.
        if ((dirtyFlags & 5L) != 0) {
            // With promoData null every value keeps its default: null strings, false, 0, and a
            // null background color passed to createColorDrawable.
            if (promoData != null) {
                promoDataPromotionLabel = promoData.getPoints();
                promoDataActivePromotion = promoData.getCustomerHasPoints();
                promoDataDescription = promoData.getFollowersNum();
                promoDataBackgroundColor = promoData.getBackgroundColor();
                promoDataDisplayName = promoData.getName();
                promoDataCoverPhotoUrl = promoData.getCoverImage();
            }

            promoDataBackgroundColorDrawable = CommonUtils.createColorDrawable(promoDataBackgroundColor);
        }

        // Mask 6 is loyaltyItem's bit 2 plus bit 4: after invalidateAll the flags are 4, so both
        // this block and the promoData block run.
        if ((dirtyFlags & 6L) != 0) {
            boolean loyaltyItemComingSoon = loyaltyItem == null;
            if ((dirtyFlags & 6L) != 0) {
                if (loyaltyItemComingSoon) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // A null loyaltyItem gives ic_gift_purple and secondary_a; any non-null item gives
            // ic_gift_green and success_a.
            iconOneDrawableRes = loyaltyItemComingSoon ? R.drawable.ic_gift_purple : R.drawable.ic_gift_green;
            iconOneDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconOne.getContext(), iconOneDrawableRes);
            labelOneTextColor = ViewDataBinding.getColorFromResource(labelOne, loyaltyItemComingSoon ? R.color.secondary_a : R.color.success_a);
        }

        if ((dirtyFlags & 5L) != 0) {
            // promoData values go to views in these pairings: the name to titleText,
            // getCustomerHasPoints to the visibility of iconTwo and labelThree, the cover image to
            // iconThree with the color drawable, getPoints as a text resource for labelThree, and
            // getFollowersNum to oldPriceText.
            TextViewBindingAdapter.setText(this.titleText, promoDataDisplayName);
            ViewBindingsKt.setViewVisible(this.iconTwo, promoDataActivePromotion);
            ViewBindingsKt.loadImageWithBase(this.iconThree, promoDataCoverPhotoUrl, "https://api-core.example/", promoDataBackgroundColorDrawable);
            ViewBindingsKt.setViewVisible(this.labelThree, promoDataActivePromotion);
            ViewBindingsKt.bindTextResource(this.labelThree, promoDataPromotionLabel);
            TextViewBindingAdapter.setText(this.oldPriceText, promoDataDescription);
        }

        if ((dirtyFlags & 6L) != 0) {
            // Applied only in a pass where the loyalty bit or the full bit was set, so the icon
            // and color keep their last values while only promoData changes.
            ViewBindingAdapter.setBackground(this.iconOne, iconOneDrawable);
            labelOne.setTextColor(labelOneTextColor);
        }
    }
}
