/*
 * Data binding for a layout whose seven views are found by id under a ConstraintLayout root and
 * handed to the base store-list binding. It has no variables. Its flag handling gives the
 * framework exactly one pending pass after construction and none once executeBindings has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public class ReminderListBinding extends BaseStoreListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from this id table and slot 0 holds the root, which is why mapBindings is
     * asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_exit, 2);
        sViewsWithIds.put(R.id.iv_illustration, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.guideline, 4);
        sViewsWithIds.put(R.id.mt_title, 5);
        sViewsWithIds.put(R.id.mt_description, 6);
        sViewsWithIds.put(R.id.rv_remind_list, 7);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit until invalidateAll, called from the constructor, sets the single bit 1.
     */
    private long dirtyFlags = -1L;

    public ReminderListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ReminderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order: the
        // guideline in slot 4 comes first, and the description in slot 6 comes before the title in
        // slot 5.
        super(bindingComponent, root, 0, (View) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (RecyclerView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to write. Clearing the flag under the lock makes hasPendingBindings
        // report false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean status;
        // Returns true for every variableId without storing the value.
        status = true;

        return status;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 local fields passed to the base constructor mean no observable is registered, so
        // no field change is ever handled.
        return false;
    }
}
