/*
 * Binds a layout holding a list, an indicator, a progress bar and a button, with no variables.
 * Views are found by id once, and afterwards the class only tracks whether a rebind is due.
 * mapBindings fills a six-slot array, with the root in slot 0 and the id views in slots 1 to 5.
 * The private constructor casts the slots into the RecyclerIndicatorBinding fields, and the other
 * overrides share mDirtyFlags under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import tech.renlerex.shopx.R;

public class RecyclerIndicatorBindingImpl extends RecyclerIndicatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    private final ConstraintLayout mRootLayout;

    public RecyclerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: 5 is button, 4 is layout, 3 is progressBar, 1 is
        // recyclerView and 2 is indicator. A number that disagrees with sViewsWithIds either hands
        // a view to the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[5],
              (ConstraintLayout) bindings[4], (ProgressBar) bindings[3],
              (RecyclerView) bindings[1], (RecyclerViewIndicator) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions there is nothing to write to the views, so this pass only
     * clears the flags, after which hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
