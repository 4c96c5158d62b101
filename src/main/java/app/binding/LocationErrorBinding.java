/*
 * Data-binding implementation that hands its views to ItemActionBinding. mapBindings collects the
 * root and three ID'd children into a four-slot array, and the private constructor passes them on
 * by index. No variables or observable fields are bound, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class LocationErrorBinding extends ItemActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Children use slots 1 to 3; slot 0 holds the ConstraintLayout passed to the parent as its
        // second view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_character, 1);
        sViewsWithIds.put(R.id.tv_location_error_description, 2);
        sViewsWithIds.put(R.id.btn_location_settings, 3);
    }

    public LocationErrorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LocationErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[3], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, whose executeBindings clears it back to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
