/*
 * Builds a gift-item binding from the array that ViewDataBinding.mapBindings fills for the root.
 * The constructor casts each array slot to the view type the superclass expects. The only state is
 * a one-bit dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * Binding for a gift item with no variables. The views are fixed at construction and executeBindings() has
 * nothing to update.
 */
public class GiftAddableItemBindingImpl extends GiftAddableItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The numbers are slots in the bindings array that mapBindings fills. Slot 0 is the root,
        // so the six ids take slots 1 to 6.
        VIEWS_WITH_IDS.put(R.id.iv_gift_image, 1);
        VIEWS_WITH_IDS.put(R.id.cv_actions, 2);
        VIEWS_WITH_IDS.put(R.id.civ_plus_icon, 3);
        VIEWS_WITH_IDS.put(R.id.tv_gift_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_gift_points, 5);
        VIEWS_WITH_IDS.put(R.id.iv_gift_points_icon, 6);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout root;

    public GiftAddableItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers slot 0 plus the six slots above. Adding a view id means raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private GiftAddableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in slot order. For example, slot
        // 3 (civ_plus_icon) is first and slot 1 (iv_gift_image) is third. Changing the order mixes
        // up the typed fields.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (CardView) bindings[2], (CircleImageView) bindings[1], (AppCompatImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so hasPendingBindings is true until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns a single bit rather than OR-ing. With no variables, one bit is all the state
            // there is.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass applies nothing and only clears the pending bit, so hasPendingBindings() returns false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
