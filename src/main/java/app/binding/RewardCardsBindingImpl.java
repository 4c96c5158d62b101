/*
 * Concrete data-binding class for a reward cards layout, extending BaseDialogBinding. It maps 13
 * ids plus the constraint root into a 14-slot array, passes those views to the superclass and
 * attaches itself to the root. It has no variables or observed fields, so its rebinding cycle only
 * switches a dirty flag between set and clear.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import tech.renlerex.shopx.R;

public class RewardCardsBindingImpl extends BaseDialogBinding {

    private static final IncludedLayouts sIncludes;
    // view ids mapped to their slots in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings places the root layout at slot 0. The array
        // size of 14 passed below has to cover the highest slot, 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.user_whats_next, 2);
        sViewsWithIds.put(R.id.available_promo_top_card, 3);
        sViewsWithIds.put(R.id.user_sent_gift, 4);
        sViewsWithIds.put(R.id.user_sent_gift_text, 5);
        sViewsWithIds.put(R.id.referral_offer_text_view, 6);
        sViewsWithIds.put(R.id.unlock_text_view, 7);
        sViewsWithIds.put(R.id.promo_code_text, 8);
        sViewsWithIds.put(R.id.available_promo_bottom_card, 9);
        sViewsWithIds.put(R.id.cashback_value, 10);
        sViewsWithIds.put(R.id.on_first_order_text, 11);
        sViewsWithIds.put(R.id.card_view_get_it_now, 12);
        sViewsWithIds.put(R.id.explore_button, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RewardCardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RewardCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseDialogBinding's parameter order, not slot order. Slot 9
        // (available_promo_bottom_card) comes first and slot 3 (available_promo_top_card) second,
        // while the toolbar at slot 1 comes ninth. A view absent from the layout leaves its slot
        // null, and that null is passed on.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind is requested only after every field and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit whatever the prior state, before requestRebind runs.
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
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, which makes hasPendingBindings false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
