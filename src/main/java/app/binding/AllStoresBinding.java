/*
 * Data binding for a list screen with a toolbar. The public constructor maps the inflated view
 * tree into a six-slot array. The private constructor hands the content layout, the optional
 * empty-state include, the recycler view and the toolbar to ToolbarListBinding, and keeps the
 * coordinator root and an inner constraint layout for itself. No variables are bound, so the dirty
 * flag only records whether an invalidation is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class AllStoresBinding extends ToolbarListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 are not
        // listed here; the constructor reads them as the two layouts whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tech.renlerex.shopx.R.id.empty_list_ui, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_content, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.rv_all_stores, 5);
    }
    // views
    private final CoordinatorLayout rootView;
    private final ConstraintLayout contentLayout;

    public AllStoresBinding(DataBindingComponent bindingComponent,
                            View root
    ) {
        // The count 6 is one past the highest slot used, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AllStoresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , bindings[2] != null ? EmptyStateBinding.bind((android.view.View) bindings[2]) : null
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
                );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

}
