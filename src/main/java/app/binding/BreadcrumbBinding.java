/*
 * Data binding for a layout whose only mapped child is a text view with id name, placed under a
 * ConstraintLayout root. The public constructor gathers the views with mapBindings and passes the
 * resulting array to the private constructor. That constructor hands the text view to the
 * superclass and marks everything for a first rebind. No variables or observed fields are handled,
 * so each binding pass only resets the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class BreadcrumbBinding extends ItemCityFilterBinding {

    /**
     * No included layouts, so null is passed to mapBindings in that slot.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_BINDING = null;

    private static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    static {
        // Index 1 must match bindings[1] in the private constructor, which becomes the text view.
        // The 2 passed to mapBindings is the length of that array.
        SPARSE_IDS.put(R.id.name, 1);
    }

    /**
     * Slot 0 of the mapped array, the untagged root view of the layout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the first pass in executeBindings clears it.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks root and fills a two-slot array: slot 0 gets the root, and slot 1 gets the
     * view whose id is stored at index 1 in SPARSE_IDS.
     */
    public BreadcrumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_BINDING, SPARSE_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the initial -1, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 1 rather than OR-ing them in, so any other pending bit is
            // dropped. requestRebind is called outside the lock.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are written here, because no variables are bound.
            this.dirtyFlags = 0;
        }
    }

    private BreadcrumbBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // The 0 is the local field count: this binding observes no fields, which is why
        // onFieldChange never fires a rebind.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the mapped root layout. setRootTag then stores this binding on root,
        // so the view can later be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass once the view references are in place.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is reported and nothing is marked dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
