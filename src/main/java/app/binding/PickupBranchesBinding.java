/*
 * Binds the pickup branches layout through the data binding runtime. It resolves nine view slots,
 * passes eight of them to the ShimmerPromoBinding superclass and keeps slot 0 here as the root
 * container. No variables are bound, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PickupBranchesBinding extends ShimmerPromoBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps each view ID to its slot in the array returned by mapBindings. Slot 0 is not
        // listed, so the root is found through its binding tag instead.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tech.renlerex.shopx.R.id.cl_choose_branch_header, 1);
        viewsWithIds.put(tech.renlerex.shopx.R.id.iv_back_icon, 2);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_choose_branch_label, 3);
        viewsWithIds.put(tech.renlerex.shopx.R.id.rv_pickup_branches, 4);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_retry, 5);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_branches, 6);
        viewsWithIds.put(tech.renlerex.shopx.R.id.fl_confirm_container, 7);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_confirm, 8);
    }

    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending work even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container2;

    public PickupBranchesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag,
        // so the value is seen consistently across threads.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PickupBranchesBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order. Slot
        // numbers come from viewsWithIds; for example, tv_confirm is slot 8 and the header
        // container is slot 1.
        super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
        this.container2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag on the root container once it has been mapped.
        container2.setTag(null);
        setRootTag(root);
        // Called last so every field is assigned before a rebind is requested.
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
