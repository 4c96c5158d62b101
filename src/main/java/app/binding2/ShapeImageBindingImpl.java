/*
 * Binds an avatar-and-two-texts layout that declares no variables. Views are looked up by id once
 * and cast into the ShapeImageBinding fields, and afterwards only a pending-rebind flag changes.
 * mapBindings fills a seven-slot array with the root in slot 0. The private constructor unpacks
 * it, clears the root's layout tag, tags the root with this binding and calls invalidateAll, after
 * which hasPendingBindings and executeBindings read and clear mDirtyFlags under the instance lock.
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

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public class ShapeImageBindingImpl extends ShapeImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // shapeTitleText (slot 2) and shapeSubtitleText (slot 4) become titleText and
        // subtitleText. The avatar in slot 3 must be a ShapeableImageView, or its cast throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharableView, 1);
        sViewsWithIds.put(R.id.shapeTitleText, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.shapeSubtitleText, 4);
        sViewsWithIds.put(R.id.rightLayout, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
    }
    private final ConstraintLayout mRootLayout;

    public ShapeImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShapeImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[6],
              (ShapeableImageView) bindings[3], (LinearLayoutCompat) bindings[1],
              (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[4]);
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * A nonzero value means a rebind is due. The constructor's invalidateAll replaces the all-ones
     * start value with 1 before the binding is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
