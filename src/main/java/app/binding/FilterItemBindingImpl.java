/*
 * Concrete data binding for a filter row made of an icon and a name. It declares no variables, so
 * it only maps views and tracks a dirty flag. The constructor fills slots through mapBindings and
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings then just clears
 * the flag, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class FilterItemBindingImpl extends BranchesMapFilterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the icon and slot 2 the name, matching the 3
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_filter_icon, 1);
        sViewsWithIds.put(R.id.tv_filter_name, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 keeps the binding pending until its first pass; invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon from slot 1 and the name from slot 2 are passed in the superclass parameter
        // order; 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so any variableId is accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, under the same lock used by invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
