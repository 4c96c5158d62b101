/*
 * Binds a card layout that declares no variables. Views are found by id once and cast into the
 * CardTextBinding fields, and the only live state left is a dirty flag. mapBindings fills an
 * eight-slot array with the root in slot 0 and the seven id views in slots 1 to 7. After that,
 * invalidateAll, hasPendingBindings and executeBindings set, read and clear mDirtyFlags under the
 * instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class CardTextBindingImpl extends CardTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor. For example,
        // swapping image (3) and footerText (4) hands a text view to the AppCompatImageView cast,
        // which then throws.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharableView, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.footerText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.rightLayout, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
    }
    private final ConstraintLayout mRootLayout;

    public CardTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[7],
              (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[1],
              (LinearLayoutCompat) bindings[6], (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        // Clearing the root's tag removes the layout marker left by inflation, and setRootTag then
        // tags the root with this binding instead.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
