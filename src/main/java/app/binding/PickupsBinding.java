/*
 * Data-binding implementation with two included layouts and several ID'd views, all passed to
 * StatefulListBinding. mapBindings fills a twelve-slot array, and the private constructor hands
 * most slots to the parent. It keeps two layout views locally and binds up to three more with
 * their own bind methods. The two includes are tracked as local fields 0 and 1, so a change in
 * either marks this binding dirty. invalidateAll, hasPendingBindings and executeBindings each also
 * pass through to both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gturedi.views.StatefulLayout;

import tech.renlerex.shopx.R;

public class PickupsBinding extends StatefulListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    @Nullable
    private final BrandCoverShimmerBinding mboundView3;
    @Nullable
    private final AdditionalInfoBinding mboundView4;
    @Nullable
    private final AdditionalInfoBinding mboundView5;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes sit inside the view in slot 1; layout_no_pickup_branches fills slot 6 and
        // layout_closed_gps fills slot 7.
        sIncludes.setIncludes(1, new String[]{"layout_no_pickup_branches", "layout_closed_gps"}, new int[]{6, 7}, new int[]{R.layout.layout_no_pickup_branches, R.layout.layout_closed_gps});
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 11 hold the views found by ID.
        sViewsWithIds.put(R.id.srl_pickups, 8);
        sViewsWithIds.put(R.id.rv_pickups, 9);
        sViewsWithIds.put(R.id.tv_current_section_header, 10);
        sViewsWithIds.put(R.id.shimmer_pickup_skeleton, 11);
    }

    public PickupsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private PickupsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ItemActionBinding) bindings[7], (ClosedGpsBinding) bindings[6], (RecyclerView) bindings[9], (ShimmerFrameLayout) bindings[11], (SwipeRefreshLayout) bindings[8], (StatefulLayout) bindings[0], (TextView) bindings[10]);
        this.mDirtyFlags = -1;
        // Registers each include as contained in this binding, so rebinds they request are routed
        // through this one.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedEmpty);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        Object obj = bindings[3];
        // Slots 3 to 5 may be null when the layout lacks those views; each field is then left null
        // rather than bound.
        this.mboundView3 = obj != null ? BrandCoverShimmerBinding.bind((View) obj) : null;
        obj = bindings[4];
        this.mboundView4 = obj != null ? AdditionalInfoBinding.bind((View) obj) : null;
        obj = bindings[5];
        this.mboundView5 = obj != null ? AdditionalInfoBinding.bind((View) obj) : null;
        this.statefulLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 4, so only the invalidation bit remains before the
        // first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in either include counts even when this binding's
        // own flags are 0.
        if (this.includedEmpty.hasPendingBindings()) {
            return true;
        } else if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.includedEmpty.invalidateAll();
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are the two includes, matching the field count of 2 passed to the
        // parent.
        switch (localFieldId) {
            case 0:
                return onChangeNoPickupBranchesBinding((ItemActionBinding) object, fieldId);
            case 1:
                return onChangeClosedGpsBinding((ClosedGpsBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNoPickupBranchesBinding(ItemActionBinding NoPickupBranches, int fieldId) {
        // Only fieldId 0 marks bit 1 dirty; any other property change returns false and leaves the
        // flags as they are. For example, after invalidateAll the flags are 4, and this call makes
        // them 5.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClosedGpsBinding(ClosedGpsBinding ClosedGps, int fieldId) {
        // Sets bit 2 in the same way; starting from 4, the flags become 6.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Own flags are cleared first, then each include runs any bindings it still has
            // pending.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedEmpty);
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
}
