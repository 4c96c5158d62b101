/*
 * Maps four views of a gift item into GiftLockedFollowedItemBinding and keeps the ConstraintLayout
 * root: the image, name, points and points icon. Nothing is bound to data. invalidateAll sets the
 * dirty flag to 0x1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings
 * reports whether that reset has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class GiftLockedFollowedItemBindingImpl extends GiftLockedFollowedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slots 1 to 4. With slot 0 for the root, mapBindings is asked for 5.
        sViewsWithIds.put(R.id.iv_gift_image, 1);
        sViewsWithIds.put(R.id.tv_gift_name, 2);
        sViewsWithIds.put(R.id.tv_gift_points, 3);
        sViewsWithIds.put(R.id.iv_gift_points_icon, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    // runtime flag
    private long mDirtyFlags = -1L;

    public GiftLockedFollowedItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftLockedFollowedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order: slot 1 (image), slot 4 (points icon), then slot 2
        // (name) and slot 3 (points). So the icon is passed ahead of the two text views.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag used during mapping; setRootTag then keys this binding onto the
        // root.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            // True for every id, though nothing is kept.
            return variableSet;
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
}
