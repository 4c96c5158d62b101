/*
 * Data-binding class for a friend gift row that fills the view fields of its superclass,
 * FriendRemindBinding, in one pass over the view tree. The public constructor has mapBindings
 * collect views into a nine-slot array using the id-to-slot table, and the private constructor
 * then casts each slot to its type. The class binds no variables, so its dirty flag only records
 * whether a rebind is pending, and executeBindings changes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class FriendGiftItemBinding extends FriendRemindBinding {

    /**
     * Null because no other layouts are included into this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Maps view ids to their slot in the bindings array.
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mt_friend_name, 1);
        sViewsWithIds.put(R.id.iv_check_icon, 2);
        sViewsWithIds.put(R.id.mt_gift_redeemed, 3);
        sViewsWithIds.put(R.id.card_points_at_store, 4);
        sViewsWithIds.put(R.id.cl_points_at_store, 5);
        sViewsWithIds.put(R.id.iv_gift_ic, 6);
        sViewsWithIds.put(R.id.mt_points_at_store, 7);
        sViewsWithIds.put(R.id.card_remind_friend, 8);
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FriendGiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root view, and 9 is one more than the highest slot in sViewsWithIds, so
        // slot 8 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FriendGiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order rather than slot order: slot 4
        // comes first and slot 8 second, so each index here must match the id mapped to it above.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the slot 0 view; setRootTag then stores this
        // binding on root so it can be fetched from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read and written only under the lock on this, so hasPendingBindings,
        // invalidateAll and executeBindings see one another's updates.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with nothing to bind, the views keep whatever the layout gave
            // them.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _boundObj, int fieldId) {
        return false;
    }
}
