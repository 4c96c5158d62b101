/*
 * Binds a toolbar-and-list layout from the slots mapBindings fills. The toolbar, close icon,
 * separator and RecyclerView are passed to ToolbarRecyclerBinding, and the root is kept here.
 * There are no variables, so the only state is a dirty flag that is set on construction and on
 * invalidateAll, and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public class ListToolbarBinding extends ToolbarRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The values are slots in the bindings array. Slot 0 is reserved for the root.
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.close, 2);
        VIEWS_WITH_IDS.put(R.id.separator, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ListToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes close (slot 2), recyclerView (slot 4), separator (slot 3) and
        // toolbar (slot 1), in that order. The casts must match each slot's view type.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (RecyclerView) bindings[4], (View) bindings[3], (MaterialToolbar) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared and then set through setRootTag, which ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Only one bit is used, so assigning it marks the whole binding pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. The pass clears the pending bit so that hasPendingBindings() returns false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any variable id and returns true without storing a value.
        boolean variableSet = true;
        return variableSet;
    }

}
