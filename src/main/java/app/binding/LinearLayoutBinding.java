/*
 * Minimal data binding whose only mapped view is a LinearLayout root. It has no variables or bound
 * expressions, so a rebind only clears its dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearLayoutBinding extends GenericDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;

    private long dirtyFlags = -1L;

    public LinearLayoutBinding(DataBindingComponent component, @NonNull View view) {
        // One slot and no id map, so mapBindings returns just the root in slot 0.
        this(
                component,
                view,
                ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit in use, so invalidating always leaves exactly one pending pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Clearing the flag is what makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private LinearLayoutBinding(DataBindingComponent component, @NonNull View view, @NonNull Object[] objects) {
        super(component, view, 0);
        this.root = (LinearLayout) objects[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Reports every variable id as handled even though nothing is stored, so callers never see
        // an unknown-variable result.
        return true;
    }
}
