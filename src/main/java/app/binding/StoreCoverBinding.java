/*
 * Concrete subclass of StoreListItemBinding. A static table assigns fifteen view ids to slots 1
 * through 15. The public constructor has ViewDataBinding.mapBindings fill a 16-slot array from the
 * root, and the private constructor casts each slot to the type the superclass expects.
 * Construction ends by tagging the root and calling invalidateAll. A single dirty-flag field,
 * guarded by synchronized blocks, links invalidateAll, executeBindings and hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

/**
 * Concrete binding with no bound variables: setVariable stores nothing, onFieldChange ignores field changes, and executeBindings
 * only clears the dirty flags.
 */
public class StoreCoverBinding extends StoreListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_store_cover, 1);
        sViewsWithIds.put(R.id.iv_store_cover, 2);
        sViewsWithIds.put(R.id.tv_closed_branch, 3);
        sViewsWithIds.put(R.id.tv_promotion, 4);
        sViewsWithIds.put(R.id.tv_store_name, 5);
        sViewsWithIds.put(R.id.layout_points, 6);
        sViewsWithIds.put(R.id.iv_points_icon, 7);
        sViewsWithIds.put(R.id.tv_points, 8);
        sViewsWithIds.put(R.id.lottie_followers_icon, 9);
        sViewsWithIds.put(R.id.tv_followers_num, 10);
        sViewsWithIds.put(R.id.tv_followers_text, 11);
        sViewsWithIds.put(R.id.group_followers, 12);
        sViewsWithIds.put(R.id.tv_store_tags, 13);
        sViewsWithIds.put(R.id.tv_additional_ordering_info, 14);
        sViewsWithIds.put(R.id.view_divider_line, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public StoreCoverBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers slot 0 for the root ConstraintLayout plus the fifteen ids mapped in
        // the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private StoreCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the local field count. Views are passed in the superclass's
        // parameter order, not slot order, so slot 12 goes second and slot 7 third.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag associates this binding with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after the superclass constructor returns, so mDirtyFlags is all
        // ones here. invalidateAll then sets it to 1 and requests a rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the 1 set by invalidateAll, means executeBindings has not
            // yet cleared the flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returning true reports every variable id as handled to the caller.
      return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
