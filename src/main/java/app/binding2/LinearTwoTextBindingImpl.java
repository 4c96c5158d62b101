/*
 * Binds a two-text row layout without variables: it looks up the views by id once, hands them to
 * LinearTwoTextBinding, and keeps only a pending-rebind flag. The public constructor maps the tree
 * into a six-slot array with the root in slot 0. The private constructor unpacks it and calls
 * invalidateAll, after which hasPendingBindings and executeBindings read and clear mDirtyFlags
 * under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class LinearTwoTextBindingImpl extends LinearTwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // twoTitleText goes to slot 2 and twoSubtitleText to slot 3, which the private constructor
        // passes on as titleText and subtitleText. Both are text views, so swapping the two
        // numbers here would compile and quietly swap the fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharableView, 1);
        sViewsWithIds.put(R.id.twoTitleText, 2);
        sViewsWithIds.put(R.id.twoSubtitleText, 3);
        sViewsWithIds.put(R.id.rightLayout, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }
    private final ConstraintLayout mRootLayout;

    public LinearTwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LinearTwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[5],
              (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[4],
              (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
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

    /**
     * No variables are declared, so every id is accepted and ignored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
