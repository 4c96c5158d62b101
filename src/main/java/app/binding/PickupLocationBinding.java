/*
 * Data-binding class for a pickup or delivery location layout; it looks up its views and never
 * writes to them. The public constructor lets mapBindings collect nine slots, with the root at
 * index 0 and the ids from sViewsWithIds at 1 to 8, and the private constructor casts each slot to
 * the parent's view parameters. Dirty flags track whether a rebind is pending, and executeBindings
 * only clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.features.entryPoints.view.components.main.OrderTypeItemView;

public class PickupLocationBinding extends OrderTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.option_delivery, 1);
        sViewsWithIds.put(R.id.option_pickup, 2);
        sViewsWithIds.put(R.id.layout_location, 3);
        sViewsWithIds.put(R.id.iv_location, 4);
        sViewsWithIds.put(R.id.tv_pickup_from, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.location_change, 7);
        sViewsWithIds.put(R.id.search, 8);
    }

    /**
     * Starts at -1 (all bits set) so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public PickupLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PickupLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local observable field count, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ShapeableImageView) bindings[7]
                , (OrderTypeItemView) bindings[1]
                , (OrderTypeItemView) bindings[2]
                , (ShapeableImageView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags to 0 makes hasPendingBindings false; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
