/*
 * Binds a LoyaltyBasketItem to the redeemable loyalty row: the LoyaltyItem's image, name and
 * points, and the quantity from the item's basket entry. setItem and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings takes the bits, reads both nested objects with
 * null checks, and writes the image, the quantity view, the subtitle and the points text in one
 * pass. The description text and remove icon are only mapped by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.analytics.ViewBindingsKt;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;
import tech.renlerex.shopx.ui.customView.ItemAddedQuantityCustomView;

public class PickupRedeemableLoyaltyItemBindingImpl extends PickupRedeemableLoyaltyItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id rather than by tag: the description text in slot 5 and the remove icon
        // in slot 6.
        sViewsWithIds.put(R.id.tv_loyalty_item_description, 5);
        sViewsWithIds.put(R.id.iv_remove_item, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set at start; the constructor's invalidateAll call reduces this to 0x2.
     */
    private long dirtyFlags = -1;

    public PickupRedeemableLoyaltyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root, 1 to 4 the bound views, 5 and 6 the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PickupRedeemableLoyaltyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor: image, quantity view, remove icon,
        // description, subtitle, points.
        super(bindingComponent, root, 0, (CircleImageView) bindings[1]
            , (ItemAddedQuantityCustomView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Marker tags are cleared only on the tagged views, which are the ones written in
        // executeBindings.
        this.itemImage.setTag(null);
        this.quantityView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.pointsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This local shadows the field, so the field is reached as this.dirtyFlags. The swap under
        // the lock keeps a concurrent setItem from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoyaltyBasketItem item = this.mItem;

        java.lang.String itemGetName = null;
        // Fully qualified because this is a different LoyaltyBasketItem class, from basket_models,
        // than the imported one that mItem holds.
        tech.renlerex.shopx.data.models.basket_models.LoyaltyBasketItem itemBasketLoyaltyItem = null;
        // Defaults when a nested object is null: quantity 0, points 0, and null name and image.
        int itemBasketLoyaltyItemGetQuantity = 0;
        java.lang.String itemGetImage = null;
        LoyaltyItem item1 = null;
        int item1Points = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // The basket entry and the LoyaltyItem are null-checked separately, so an item with
            // only one of them still binds that one's values.
            if (item != null) {
                // read item.basketLoyaltyItem
                itemBasketLoyaltyItem = item.getBasketLoyaltyItem();
                // read item.item
                item1 = item.getItem();
            }


            if (itemBasketLoyaltyItem != null) {
                // read item.basketLoyaltyItem.quantity
                itemBasketLoyaltyItemGetQuantity = itemBasketLoyaltyItem.getQuantity();
            }
            if (item1 != null) {
                // read item.item.points
                item1Points = item1.getPoints();
                // read item.item.image
                itemGetImage = item1.getImage();
                // read item.item.name
                itemGetName = item1.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImageWithBase(this.itemImage, itemGetImage, "https://api-core.example/", AppCompatResources.getDrawable(this.itemImage.getContext(), R.drawable.ic_gift_item_placeholder));
            // The same name goes to both the quantity view and the subtitle text.
            this.quantityView.setItemName(itemGetName);
            this.quantityView.setQuantity(itemBasketLoyaltyItemGetQuantity);
            TextViewBindingAdapter.setText(this.subtitleText, itemGetName);
            // Example: a LoyaltyItem with 150 points passes 150 here; with no LoyaltyItem it
            // passes 0.
            ViewBindingsKt.bindTextResource(this.pointsText, item1Points);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public void setItem(@Nullable LoyaltyBasketItem item) {
        // Stored before the flag is set, so the next executeBindings reads the new item.
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // 33 is the item variable id, the same one passed to notifyPropertyChanged in setItem.
        if (33 == variableId) {
            setItem((LoyaltyBasketItem) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
