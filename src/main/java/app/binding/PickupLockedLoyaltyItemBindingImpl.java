/*
 * Concrete binding for the locked loyalty row. setItem keeps a LoyaltyBasketItem in mPoint, sets
 * dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * copies and clears the flags under the lock. If either bit was set, it writes the inner item's
 * image, name and points into avatar, name and points, using null or 0 when the basket item or its
 * inner item is null.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ViewBindingsKt;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public class PickupLockedLoyaltyItemBindingImpl extends PickupLockedLoyaltyItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4 is the only view mapped by id. Slots 1 to 3 are filled by mapBindings from
        // binding tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loyalty_item_description, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public PickupLockedLoyaltyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickupLockedLoyaltyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.points.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is handled, the same id that setItem passes to notifyPropertyChanged.
        if (33 == variableId) {
            setItem((LoyaltyBasketItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LoyaltyBasketItem Item) {
        // mPoint is inherited, and executeBindings reads the item back from it.
        this.mPoint = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setItem during binding sets a new bit
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        int itemPoints = 0;
        java.lang.String itemImage = null;
        java.lang.String itemItemName = null;
        Drawable placeholderDrawable = null;
        tech.renlerex.shopx.data.models.LoyaltyBasketItem item = mPoint;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item or inner item leaves points at 0 and the image and name null, so the
                // avatar falls back to the placeholder and the name gets null text.
                if (item != null) {
                    // read item.item
                    tech.renlerex.shopx.data.database.models.LoyaltyItem itemItem = item.getItem();


                    if (itemItem != null) {
                        // read item.item.points
                        itemPoints = itemItem.getPoints();
                        // read item.item.image
                        itemImage = itemItem.getImage();
                        // read item.item.name
                        itemItemName = itemItem.getName();
                    }
                }
                // The placeholder is resolved whenever a bit in mask 3 is set, even with no item,
                // so the image loader receives it on every pass.
                placeholderDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_gift_item_placeholder);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.loadImageWithBase(this.avatar, itemImage, "https://api-core.example/", placeholderDrawable);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so repeated rebinds with the same name do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemItemName);
            // points receives the raw int, which is 0 when there is no item.
            ViewBindingsKt.bindTextResource(this.points, itemPoints);
        }
    }
}
