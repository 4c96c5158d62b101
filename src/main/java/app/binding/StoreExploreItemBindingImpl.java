/*
 * Binds the store explore card without variables. mapBindings fills a 12-slot array from the root,
 * with slot 0 the root ConstraintLayout and slots 1 to 11 the ids below. The private constructor
 * hands slots 1 to 11 to StoreExploreItemBinding in that class's own order. The dirty flag follows
 * one cycle: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public class StoreExploreItemBindingImpl extends StoreExploreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 11; each must stay unique and below the 12 given to mapBindings so
        // it fits in the array.
        sViewsWithIds.put(R.id.cl_image_and_logo, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_coming_soon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_num_of_branches, 6);
        sViewsWithIds.put(R.id.tv_num_of_followers, 7);
        sViewsWithIds.put(R.id.cl_follow, 8);
        sViewsWithIds.put(R.id.iv_follow_icon, 9);
        sViewsWithIds.put(R.id.tv_follow, 10);
        sViewsWithIds.put(R.id.follow_group, 11);
    }

    @NonNull
    private final ConstraintLayout layoutRoot;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    public StoreExploreItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StoreExploreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's parameter order: slot 8 (cl_follow) comes first and slot
        // 1 (cl_image_and_logo) second.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (Group) bindings[11]
                , (ShapeableImageView) bindings[9]
                , (ShapeableImageView) bindings[2]
                , (CircleImageView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[7]
        );
        // The root is slot 0 and is kept in this class. Clearing its tag before setRootTag leaves
        // the root tagged only with this binding.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read inside the lock so the value written by invalidateAll or
            // executeBindings on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no expression to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
