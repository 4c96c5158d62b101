/*
 * Binds a delivery layout of ten mapped slots to the fields of ShimmerRefreshBinding, plus an
 * included data-binding layout and two optional AdditionalInfoBinding children. The public
 * constructor walks the view tree once with mapBindings, and the private one casts the slots into
 * superclass and local fields. This binding has no expressions of its own. Its dirty flags and
 * executeBindings exist to pass invalidation and pending work on to the included binding, which it
 * observes as local field 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class DeliveryBinding extends ShimmerRefreshBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 and 2 are inner layouts, 3 and 4 the additional-info views, 5 the
        // included binding and 6 to 9 the id-mapped views. The include is registered under slot 1,
        // its parent view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_delivery_branches"},
            new int[] {5},
            new int[] {tech.renlerex.shopx.R.layout.layout_no_delivery_branches});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_delivery, 6);
        sViewsWithIds.put(R.id.rv_delivery, 7);
        sViewsWithIds.put(R.id.tv_current_section_header, 8);
        sViewsWithIds.put(R.id.shimmer_delivery_skeleton, 9);
    }
    @androidx.annotation.Nullable
    private final AdditionalInfoBinding mboundView1;
    @androidx.annotation.Nullable
    private final AdditionalInfoBinding mboundView2;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout thirdLayout;

    public DeliveryBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (IncludedLayoutBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.includedLayout);
        this.firstLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        Object childBinding;
        childBinding = bindings[3];
        // Slots 3 and 4 hold plain views that are wrapped with AdditionalInfoBinding.bind; a null
        // slot leaves the field null, hence the Nullable fields.
        this.mboundView1 = childBinding != null ? AdditionalInfoBinding.bind((android.view.View) childBinding) : null;
        childBinding = bindings[4];
        this.mboundView2 = childBinding != null ? AdditionalInfoBinding.bind((android.view.View) childBinding) : null;
        setRootTag(root);
        // Runs last because invalidateAll touches includedLayout, which must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate; 0x1 is set by onChangeIncludedLayout.
                this.mDirtyFlags = 0x2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own flags, so pending work there counts as pending here
        // even when this binding's flags are zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child is bound, so a change that arrives
            // during the pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding, the only observed field, matching the
                // count of 1 passed to super.
                return onChangeIncludedLayout((IncludedLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(IncludedLayoutBinding ShimmerRefreshOne, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to all properties; any other id returns false and
            // causes no rebind.
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * All bits start set; the constructor's invalidateAll then replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
