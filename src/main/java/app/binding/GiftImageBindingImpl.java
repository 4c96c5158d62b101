/*
 * Concrete data binding for a gift layout holding a single circular image. It declares no
 * variables, so it maps two slots, the root and the image, and keeps a dirty flag. invalidateAll
 * sets the flag and requests a rebind, executeBindings clears it, and hasPendingBindings checks
 * it. All three touch the flag under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class GiftImageBindingImpl extends GiftLockedUnfollowedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The image takes slot 1 and the root ConstraintLayout slot 0, so mapBindings is asked for
        // 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift_image, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reports pending work until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public GiftImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GiftImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed local fields; the image from slot 1 is the only view the superclass
        // receives.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a pass only resets the flag to clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
