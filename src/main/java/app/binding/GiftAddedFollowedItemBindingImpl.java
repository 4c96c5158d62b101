/*
 * Six views found by id go to AddedItemBinding, and the ConstraintLayout root stays here. No data
 * is bound, so executeBindings only clears the dirty flag. That flag is set by invalidateAll,
 * which the constructor calls once to request the first pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class GiftAddedFollowedItemBindingImpl extends AddedItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift_image, 1);
        // cv_actions_parent gets slot 2 and cv_actions gets slot 3. The constructor casts slot 3
        // to ItemAddedQuantityCustomCardView and slot 2 to CardView.
        sViewsWithIds.put(R.id.cv_actions_parent, 2);
        sViewsWithIds.put(R.id.cv_actions, 3);
        sViewsWithIds.put(R.id.tv_gift_name, 4);
        sViewsWithIds.put(R.id.tv_gift_points, 5);
        sViewsWithIds.put(R.id.iv_gift_points_icon, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 has every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public GiftAddedFollowedItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GiftAddedFollowedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AddedItemBinding's parameter order, not slot order, so each cast must
        // match the id placed in that slot.
        super(bindingComponent, root, 0
                , (tech.renlerex.shopx.ui.customView.ItemAddedQuantityCustomCardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root view before setRootTag stores the
        // binding.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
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
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as accepted without storing the value.
        return true;
    }
}
