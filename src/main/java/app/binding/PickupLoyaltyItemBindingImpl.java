/*
 * Binds a LoyaltyBasketItem to the pickup loyalty row. The item's image goes into the circular
 * image view, its name into thirdText and its points into fourthText. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes those bits and writes all three
 * views in one pass. The description and add-gift texts are only mapped by id and never written
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;
import app.analytics.ViewBindingsKt;

public class PickupLoyaltyItemBindingImpl extends PickupLoyaltyItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views without binding tags are found by id: the description text goes to slot 4 and the
     * add-gift text to slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_loyalty_item_description, 4);
        sViewsWithIds.put(R.id.tv_add_gift, 5);
    }

    private final ConstraintLayout mRootView;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x2, so
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public PickupLoyaltyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 the root, 1 the image, 2 and 3 the two bound texts, 4 and 5 the id-mapped
        // texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PickupLoyaltyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass constructor's parameters; a mismatch would put
        // views in the wrong fields.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Only the tagged views, which are the ones this class writes to, have their marker tags
        // cleared.
        this.image.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setItem((LoyaltyBasketItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when item or its LoyaltyItem is null: points 0, and null image and name.
        int item_Points = 0;
        LoyaltyItem item_Item = null;
        String itemImage = null;
        LoyaltyBasketItem item = this.mItem;
        String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                item_Item = item != null ? item.getItem() : null;
                itemImage = null;
                if (item_Item != null) {
                    // read item.item.points
                    item_Points = item_Item.getPoints();
                    // read item.item.image
                    itemImage = item_Item.getImage();
                    // read item.item.name
                    itemName = item_Item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null image path still goes to the loader, along with the gift placeholder
            // drawable.
            ViewBindingsKt.loadImageWithBase(this.image, itemImage, "https://api-core.example/",
                    AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_gift_item_placeholder));
            TextBindingAdapter.setText(this.thirdText, itemName);
            // Points are passed as an int to bindTextResource; with no item this is 0.
            ViewBindingsKt.bindTextResource(this.fourthText, item_Points);
        }
    }

    @Override
    public void setItem(LoyaltyBasketItem Item) {
        // Stored before bit 0x1 is set, so executeBindings, which reads mItem after taking the
        // flags, sees the new value.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 33 is the binding id of the item variable, as in setVariable
        notifyPropertyChanged(33);
        super.requestRebind();
    }

}
