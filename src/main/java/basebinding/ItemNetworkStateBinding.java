/*
 * Binding for a layout with only a root view. Inflation maps one slot (the root), the constructor
 * ties the binding to that root, and invalidateAll sets a dirty flag and requests a rebind.
 * executeBindings only clears the flag, because there is nothing to write to views. mDirtyFlags is
 * the only state, and every read or write of it happens under the binding's lock.
 */
package basebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

/**
 * Binding of item_network_state (the base module's network state row). The layout declares no
 * variables and no code reads its views; callers reach them through getRoot().
 */
public class ItemNetworkStateBinding extends ViewDataBinding {

    public ItemNetworkStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one slot: index 0, the root. No included layouts and no id map
        // are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemNetworkStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_network_state and returns the binding created for
        // it, which is cast to this class.
        return (ItemNetworkStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_network_state, root, attachToRoot, component);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the single dirty bit; setting only that bit marks the whole binding for a
            // rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as accepted but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass; hasPendingBindings is false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The initializer runs right after super(...) returns, so
     * invalidateAll in the constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
