/*
 * Binds a layout whose root view is itself a FullWidthStoreView and that has no variables or
 * observed fields. Its rebind cycle therefore only sets and clears dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.features.entryPoints.view.components.store.FullWidthStoreView;

public class StoreItemBinding extends ItemEntryPointsFullWidthStoreBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets the single flag bit.
     */
    private long mDirtyFlags = -1;

    public StoreItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects exactly one view, the root, into bindings[0]; there are no included
        // layouts and no extra ID map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FullWidthStoreView) bindings[0]
        );

        // Clears the tag the layout left on the root before setRootTag stores this binding on it.
        this.fullWidthStore.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, running the bindings only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
