/*
 * Data-binding class for a store card in an ordering list; it fills four views from a Store.
 * setStore records the store and raises a dirty bit, and executeBindings later reads the store's
 * name, cover image, background color, points and order promotion. From these it builds a color
 * drawable and picks a promo background drawable, then pushes the values through binding adapters.
 * invalidateAll and setStore set separate bits that executeBindings tests together, so either one
 * triggers a full refresh.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;
import app.analytics.ViewBindingsKt;
import app.util2.CommonUtils;
import adapters.TextViewBindingAdapter;
import adapters.ViewBindingAdapter;
import tech.renlerex.shopx.data.database.models.Store;
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion;

public class StoreCardBinding extends BrowseOrderingListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 5 to 16 of the 17-slot bindings array; slot 0 is the root, and slots 1 to 4 are
     * not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_points_back, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.cv_store_cover, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_closed_branch, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.layout_points, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_points_icon, 9);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.lottie_followers_icon, 10);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_followers_num, 11);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_followers_text, 12);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.group_followers, 13);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_store_tags, 14);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_additional_ordering_info, 15);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.view_divider_line, 16);
    }

    /**
     * Bit 0x1 means the store changed and bit 0x2 means invalidateAll ran; the initial -1 marks
     * everything as pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public StoreCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private StoreCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tv_points_back) is wrapped in a TextViewBinding when present and passed as null
        // when absent; every other slot is cast straight to its view type.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[6]
                , (Group) bindings[13]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (LottieAnimationView) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (bindings[5] != null) ? TextViewBinding.bind((View) bindings[5]) : null
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (View) bindings[16]
        );
        // Clears the tags on the root and on the four views that executeBindings writes to.
        this.ivRightIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceSectionWasLabel.setTag(null);
        this.priceSectionWasValue.setTag(null);
        this.priceSectionValue.setTag(null);
        setRootTag(root);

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 25, so the caller can tell the variable was not
        // taken.
        boolean variableSet = true;
        // 25 is the binding id of the store variable
        if (25 == variableId) {
            setStore((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable Store store) {
        // The store is stored before the flag is set, so a rebind triggered by the flag reads the
        // new store.
        this.mStore = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of the store property react; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable drawable4 = null;
        Drawable drawable3 = null;
        boolean cashBack = false;
        String promoCategory = null;
        String storeBackgroundImage = null;
        String storeBackgroundColor = null;
        String storeName = null;
        OrderPromotion promotion = null;
        int locationCount = 0;
        Store store = this.mStore;

        // Both bits share one path: 0x1 after setStore and 0x2 after invalidateAll. With a null
        // store every value keeps its default: null strings, a count of 0 and no promotion.
        if ((dirtyFlags & 0x3L) != 0) {

            if (store != null) {
                // read store.pickupCoverImage
                storeBackgroundImage = store.getPickupCoverImage();
                // read store.backgroundColor
                storeBackgroundColor = store.getBackgroundColor();
                // read store.points
                locationCount = store.getPoints();

                storeName = store.getName();
                promotion = store.getOrderPromotion();
            }
            if (promotion != null) {
                promoCategory = promotion.getPromoCategory();
            }

            // Called even when store is null, in which case storeBackgroundColor is null.
            drawable4 = CommonUtils.createColorDrawable(storeBackgroundColor);
            if (promoCategory != null) {
                // read promoCategory.equals("cashback")
                cashBack = promoCategory.equals("cashback");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (cashBack) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // The comparison is exact and case-sensitive: "cashback" selects the cashback
            // background, while "Cashback", any other category or a missing promotion selects the
            // discount background.
            if (cashBack) {
                // Uses the context of priceSectionWasValue, the view that receives this drawable.
                drawable3 = AppCompatResources.getDrawable(this.priceSectionWasValue.getContext()
                        , tech.renlerex.shopx.R.drawable.ic_cashback_promo_background);
            } else {
                drawable3 = AppCompatResources.getDrawable(this.priceSectionWasValue.getContext()
                        , tech.renlerex.shopx.R.drawable.ic_discount_promo_background);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the cover image path, a fixed base string and the color drawable built above
            // to the image loader; the path is null when store is null.
            ViewBindingsKt.loadImageWithBase(this.ivRightIcon,
                    storeBackgroundImage
                    , "https://api-order.example"
                    , drawable4
            );

            // locationCount holds store.getPoints() and is 0 when store is null.
            ViewBindingsKt.bindTextResource(this.priceSectionWasLabel, locationCount);

            ViewBindingAdapter.setBackground(this.priceSectionWasValue, drawable3);
            // storeName is null here when no store is set.
            TextViewBindingAdapter.setText(this.priceSectionValue, storeName);
        }
    }
}
