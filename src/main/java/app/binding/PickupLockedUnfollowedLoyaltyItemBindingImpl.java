/*
 * Binds a LoyaltyBasketItem to the avatar of the locked, unfollowed row by loading the item's
 * image path into it with a placeholder drawable. setItem and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and, if either bit is set, reads item.getItem().getImage() and hands it to
 * loadImageWithBase. Only the avatar is written; the root layout is just mapped.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.analytics.ViewBindingsKt;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public class PickupLockedUnfollowedLoyaltyItemBindingImpl extends PickupLockedUnfollowedLoyaltyItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Both tables are null, so mapBindings finds only the views tagged for binding in the layout,
     * here the root and the avatar.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PickupLockedUnfollowedLoyaltyItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout, index 1 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PickupLockedUnfollowedLoyaltyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        // Clears the binding marker tag now that the view is mapped.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-invalidate bit. executeBindings tests 0x3, so this
                // bit alone is enough to rebind.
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
        // 33 is the id of the item variable; any other id stores nothing and returns false.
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
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setItem that lands during binding
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemImage = null;
        LoyaltyBasketItem item = this.mItem;
        LoyaltyItem itemItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item, or one without a LoyaltyItem, leaves itemItemImage null, so the
                // loader is passed null along with the placeholder drawable.
                if (item != null) {
                    // read item.item
                    itemItem = item.getItem();
                }


                if (itemItem != null) {
                    // read item.item.image
                    itemItemImage = itemItem.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingsKt.loadImageWithBase(this.avatar, itemItemImage, "https://api.example/", AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_gift_item_placeholder));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
