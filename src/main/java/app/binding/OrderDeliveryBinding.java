/*
 * Binds the layout behind DeliveredByInfoBinding. Five child views are mapped by id into a
 * six-slot array, and slot 0, the ConstraintLayout root, is kept here. No variable or observed
 * field feeds any view, so executeBindings only clears the pending flag and setVariable stores
 * nothing. invalidateAll sets the single bit this class uses and schedules a rebind. After that
 * rebind, hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class OrderDeliveryBinding extends DeliveredByInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five ids take slots 1 to 5; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_delivered_by_label, 1);
        sViewsWithIds.put(R.id.tv_delivered_by, 2);
        sViewsWithIds.put(R.id.tv_third_party, 3);
        sViewsWithIds.put(R.id.iv_courier_phone, 4);
        sViewsWithIds.put(R.id.cl_track_order, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * Starts with all bits set until the constructor's invalidateAll call replaces them.
     */
    private long dirtyFlags = -1L;

    public OrderDeliveryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the slot count: five id-mapped children plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private OrderDeliveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 says no local fields are observed. The parent receives slots 5, 4, 2, 1 and 3 in
        // its own parameter order.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (AppCompatImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // Only the root needs its tag cleared, because none of the children are tied to
        // expressions.
        this.root.setTag(null);
        setRootTag(view);
        // Must follow setRootTag. It replaces the all-bits start value with 0x1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until an executeBindings pass clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound to variables; only the pending flags are cleared
        synchronized (this) {
            // With no variables to read, clearing the bits is the whole pass, and hasPendingBindings reports no
            // pending work afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so nothing here can trigger a rebind.
        return false;
    }
}
