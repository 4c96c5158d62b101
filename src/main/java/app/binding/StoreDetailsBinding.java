/*
 * Binds the branch map screen by mapping 26 view slots onto the views its superclass exposes. The
 * static table assigns each child ID a slot, and mapBindings fills the slot array from the
 * inflated view. The private constructor then hands each slot to the superclass in that class's
 * parameter order. The binding observes no fields, and its binding pass only clears the pending
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

public class StoreDetailsBinding extends ActivityBranchesMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the indices cast in the constructor; a mismatch gives a
     * ClassCastException or puts the wrong view in a field.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.map, 1);
        viewsWithIds.put(R.id.iv_current_location, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.cv_branch_details, 4);
        viewsWithIds.put(R.id.tv_promotion, 5);
        viewsWithIds.put(R.id.cv_store_image, 6);
        viewsWithIds.put(R.id.iv_store, 7);
        viewsWithIds.put(R.id.iv_store_overlay_status_not_opened, 8);
        viewsWithIds.put(R.id.tv_status_busy, 9);
        viewsWithIds.put(R.id.tv_closed, 10);
        viewsWithIds.put(R.id.tv_open_time, 11);
        viewsWithIds.put(R.id.tv_name, 12);
        viewsWithIds.put(R.id.layout_points, 13);
        viewsWithIds.put(R.id.tv_points, 14);
        viewsWithIds.put(R.id.iv_points, 15);
        viewsWithIds.put(R.id.iv_branch_info, 16);
        viewsWithIds.put(R.id.tv_address, 17);
        viewsWithIds.put(R.id.tv_tags, 18);
        viewsWithIds.put(R.id.tv_ready_time, 19);
        viewsWithIds.put(R.id.iv_seperator, 20);
        viewsWithIds.put(R.id.tv_gift_text, 21);
        viewsWithIds.put(R.id.iv_gift_status, 22);
        viewsWithIds.put(R.id.gift_group, 23);
        viewsWithIds.put(R.id.view_loading, 24);
        viewsWithIds.put(R.id.rv_filters, 25);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts with all bits set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;

    public StoreDetailsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View view
    ) {
        // 26 slots: slot 0 for the root plus the 25 IDs in the table.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        26,
                        includes,
                        viewsWithIds
                )
        );
    }

    private StoreDetailsBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // Arguments follow the superclass's parameter order, not slot order; for example, the
        // first card is slot 4 (cv_branch_details), and slot 20 (iv_seperator) is passed as a
        // plain View.
        super(
                bindingComponent,
                view,
                0,
                (CardView) bindings[4],
                (CardView) bindings[6],
                (Group) bindings[23],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[22],
                (AppCompatImageView) bindings[15],
                (View) bindings[20],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[8],
                (ConstraintLayout) bindings[13],
                (FragmentContainerView) bindings[1],
                (RecyclerView) bindings[25],
                (TextView) bindings[17],
                (TextView) bindings[10],
                (TextView) bindings[21],
                (TextView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[14],
                (TextView) bindings[5],
                (TextView) bindings[19],
                (TextView) bindings[9],
                (TextView) bindings[18],
                (ProgressBar) bindings[24]
        );

        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag that mapBindings used to find it.
        this.root.setTag(null);

        // Ties this binding to the root view so it can later be fetched from that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit marks that a pass is due.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views; resetting the flag makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
