/*
 * Concrete data binding for a layout with a root ConstraintLayout, an image and two text views,
 * built on IncludedLayoutBinding. The public constructor has mapBindings gather the views into a
 * four-slot array, and the private one passes them to the superclass. invalidateAll then marks the
 * binding dirty and asks for a rebind. The layout declares no variables, so executeBindings only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class ChangeOrderingLocationBinding extends IncludedLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the view's slot in the bindings array. Slot 0 is the root, which needs no
        // entry, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.iv_character, 1);
        sViewsWithIds.put(R.id.tv_location_error_description, 2);
        sViewsWithIds.put(R.id.tv_change_ordering_location, 3);
    }

    public ChangeOrderingLocationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChangeOrderingLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views go in as slot 3 and then slot 2. This order must match the superclass
        // constructor's parameters, not the id order in the map above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object mObj, int fieldId) {
        return false;
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then narrows the value to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
