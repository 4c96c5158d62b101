/*
 * Binds a layout whose only mapped view is its root LinearLayout and passes nothing but the
 * component and root to the PickupFarawayHeaderBinding superclass. No variables are bound, so the
 * dirty flag only marks a rebind pending between invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleContainerBinding extends PickupFarawayHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // With no ID map, mapBindings finds the single slot, the root, through its binding tag.
        viewsWithIds = null;
    }

    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;

    public SingleContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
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
            // Marks a rebind pending. executeBindings resets the flag to 0 without touching any
            // view, so hasPendingBindings reports false only after it runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SingleContainerBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the view has been mapped into its field.
        container.setTag(null);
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
        return true;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
