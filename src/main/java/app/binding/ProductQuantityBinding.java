/*
 * Binds a list row that shows a ModifierSelection inside a root LinearLayout: the item's name goes
 * in one text view and its quantity, as text, in another. setItem stores the item in the inherited
 * item field, marks it dirty and requests a rebind. executeBindings later snapshots and clears the
 * flags under the lock, then writes both texts. Bit 0 of dirtyFlags means the item changed; bit 1
 * means everything was invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.data.models.ModifierSelection;

public class ProductQuantityBinding extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Both maps are null, so views are found only by their binding tags: three slots, with 0
        // as the root, 1 as the quantity view and 2 as the name view.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;
    private final android.widget.TextView quantityView;
    private final android.widget.TextView nameView;

    public ProductQuantityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is replaced. Mask 3 in
            // executeBindings still catches bit 1, so both views are updated anyway.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ProductQuantityBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        container.setTag(null);
        this.quantityView = (TextView) bindings[1];
        quantityView.setTag(null);
        this.nameView = (TextView) bindings[2];
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted, and its value must be a ModifierSelection or null, or
        // the cast throws. Any other id returns false.
        if (16 == variableId) {
            setItem((tech.renlerex.shopx.data.models.ModifierSelection) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(ModifierSelection Item) {
        this.item = Item;
        synchronized (this) {
            // The OR keeps an already pending invalidate bit; for example, flags of 2 become 3.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    // localize variables for thread safety
        // Item
        ModifierSelection Item = this.item;

        java.lang.String Item_Name = null;
        java.lang.String str = null;

        // Both bits lead to the same work. After setItem alone the flags are 1, and 1 & 3 = 1;
        // after invalidateAll alone they are 2, and 2 & 3 = 2. Either way both texts are
        // recomputed.
        long dirtyFlags_Item = dirtyFlags & 3L;
        int Item_quantity = 0;
        if (dirtyFlags_Item != 0) {

            // A null item leaves the name null and the quantity 0, so the name view is cleared and
            // the quantity view shows "0".
            if (Item != null) {
                // read Item.name
                Item_Name = Item.getName();
                // read Item.quantity
                Item_quantity = Item.getQuantity();
            }
            //         is str = (Item.quantity)+ ""
                java.lang.StringBuilder StringBuilder0 = new java.lang.StringBuilder();
                // For example, a quantity of 3 gives "3"; appending the empty string adds nothing.
                str = (StringBuilder0.append(Item_quantity)).append("").toString();
        }
        if ((dirtyFlags & 3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityView, str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, Item_Name);
        }
    }


}
