/*
 * Binds a StoreUiModel to a store header layout: a logo loaded over a colour placeholder, the
 * name, the delivery time, the follower count, and a delivery-fees text whose group is shown only
 * when fees exist. setItem stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, reads the model once,
 * resolves each UiText with the root view's context and writes the views. Bit 0x1 marks a new item
 * and 0x2 marks a full invalidation. Bits 0x4 and 0x8 record, within one pass only, whether the
 * fees were null.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.UiText;
import app.analytics.ViewBindingsKt;
import app.model.StoreUiModel;
import app.util2.CommonUtils;

import tech.renlerex.shopx.R;

public class DeliveryTimeBinding extends StoreHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry no expressions but still need an index in the bindings array (clock
     * 7, dot 8, bicycle 9). Those indices must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clock, 7);
        sViewsWithIds.put(R.id.tv_dot, 8);
        sViewsWithIds.put(R.id.iv_bicycle, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DeliveryTimeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indices 0 to 9, with the root at 0 and the bound
        // views at the indices the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeliveryTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must be listed in the order the superclass constructor declares its view
        // parameters, not in index order. For example, bindings[6] is the Group and comes first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Clears the lookup tags that mapBindings read, so the views' tags are free once they are
        // mapped.
        this.contentGroup.setTag(null);
        this.avatar.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.ratingText.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Schedules the first bind. Without it the views stay empty until setItem is called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still due.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Either way, the 0x3 mask in executeBindings then rebinds
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
    public void setItem(@Nullable StoreUiModel item) {
        // Stores the model in the inherited mViewModel field. executeBindings reads it from there.
        this.mViewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 25 is the binding variable id of the item
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 25 is accepted. Any other id returns false, and a value that is not a
        // StoreUiModel throws ClassCastException.
        if (25 == variableId) {
            setItem((StoreUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setItem that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreUiModel item = this.mViewModel;
        boolean deliveryFeesIsNotNull = false;
        java.lang.String tvDeliveryFeesGetContextTvDeliveryFeesAndroidStringToString = null;
        java.lang.String tvDeliveryTimeGetContextTvDeliveryTimeAndroidStringToString = null;
        java.lang.String tvRestaurantNameGetContextTvRestaurantNameAndroidStringToString = null;
        java.lang.Integer itemFollowersCount = null;
        java.lang.String restaurantLogoUrl = null;
        UiText deliveryFees = null;
        java.lang.String itemImageBackgroundColor = null;
        UiText deliveryTime = null;
        java.lang.String tvFollowersText = null;
        java.lang.String deliveryFeesStringEmpty = null;
        Drawable restaurantLogoUrlAndItemImageBackgroundColorDrawable = null;
        UiText dffees = null;
        int itemFollowersCountToInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value stays null. safeUnbox then gives 0, so countText
                // shows "0". createColorDrawable receives null as the colour.
                if (item != null) {
                    // read item.imageBackgroundColor
                    itemImageBackgroundColor = item.getImageBackgroundColor();
                    // read item.name
                    dffees = item.getName();
                    // read item.deliveryFees
                    deliveryFees = item.getDeliveryFees();
                    // read item.logoUrl
                    restaurantLogoUrl = item.getLogoUrl();
                    // read item.followersCount
                    itemFollowersCount = item.getFollowersCount();
                    // read item.time
                    deliveryTime = item.getTime();
                }

                // read CommonUtils.createColorDrawable(item.imageBackgroundColor)
                restaurantLogoUrlAndItemImageBackgroundColorDrawable = CommonUtils.createColorDrawable(itemImageBackgroundColor);
                // read item.deliveryFees != null
                deliveryFeesIsNotNull = (deliveryFees) != (null);
                // read ViewDataBinding.safeUnbox(item.followersCount)
                itemFollowersCountToInt = ViewDataBinding.safeUnbox(itemFollowersCount);
            // Records which fees branch applies. Only the 0x8 case resolves the fees text below.
            if((dirtyFlags & 0x3L) != 0) {
                if(deliveryFeesIsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (dffees != null) {
                    // read item.name.asString(context)
                    tvRestaurantNameGetContextTvRestaurantNameAndroidStringToString = dffees.resolve(getRoot().getContext());
                }
                if (deliveryTime != null) {
                    // read item.time.asString(context)
                    tvDeliveryTimeGetContextTvDeliveryTimeAndroidStringToString = deliveryTime.resolve(getRoot().getContext());
                }

                // read Integer.toString(itemFollowersCountToInt)
                tvFollowersText = Integer.toString(itemFollowersCountToInt);
        }
        // Example: if fees are null, only 0x4 is set, this block is skipped and priceText receives
        // "". The contentGroup is then hidden.
        if ((dirtyFlags & 0x8L) != 0) {

                if (deliveryFees != null) {
                    // read item.deliveryFees.asString(context)
                    tvDeliveryFeesGetContextTvDeliveryFeesAndroidStringToString = deliveryFees.resolve(getRoot().getContext());
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // the delivery fees text is empty when the item has no delivery fees
                deliveryFeesStringEmpty = ((deliveryFeesIsNotNull) ? (tvDeliveryFeesGetContextTvDeliveryFeesAndroidStringToString) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content group is visible only when the item has delivery fees.
            ViewBindingsKt.setViewVisible(this.contentGroup, deliveryFeesIsNotNull);
            // The colour drawable is passed alongside the logo URL, so the avatar has the item's
            // background colour to show with or in place of the image.
            ViewBindingsKt.loadImage(this.avatar, restaurantLogoUrl, null, restaurantLogoUrlAndItemImageBackgroundColorDrawable, null, false);
            TextViewBindingAdapter.setText(this.priceText, deliveryFeesStringEmpty);
            // Example: a followersCount of 12 gives "12", and a null count gives "0".
            TextViewBindingAdapter.setText(this.countText, tvFollowersText);
            TextViewBindingAdapter.setText(this.titleText, tvRestaurantNameGetContextTvRestaurantNameAndroidStringToString);
            TextViewBindingAdapter.setText(this.ratingText, tvDeliveryTimeGetContextTvDeliveryTimeAndroidStringToString);
        }
    }
}
