/*
 * Wires the root layout and six child views of a layout that has no bound variables into the
 * generated superclass fields. It starts with a single dirty bit that executeBindings clears. No
 * observable is ever registered, so onFieldChange returns false. setVariable reports true for
 * every id without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.experiments.whatsNext.customView.KoinzWhatsNextTimer;

/**
 * Has no variables or expressions. It only wires views for ActivityWhatsNextBrandsListBinding, and executeBindings
 * only clears the dirty state.
 */
public class ActivityWhatsNextBrandsListBindingImpl extends ActivityWhatsNextBrandsListBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each resource id to its slot in the bindings array; slot 0 is the root and needs no
        // entry here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back, 1);
        viewsWithIds.put(R.id.welcome_text, 2);
        viewsWithIds.put(R.id.promo_code, 3);
        viewsWithIds.put(R.id.separator, 4);
        viewsWithIds.put(R.id.timer, 5);
        viewsWithIds.put(R.id.recycler_view, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityWhatsNextBrandsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: index 0 for the root plus indices 1 to 6 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActivityWhatsNextBrandsListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The local field count is 0 because nothing is observed, and each cast uses the slot
        // index set in the static block, for example slot 5 for the timer view.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (MaterialTextView) bindings[3],
                (RecyclerView) bindings[6],
                (View) bindings[4],
                (KoinzWhatsNextTimer) bindings[5],
                (MaterialTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind so the first frame runs executeBindings once
        // and clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it has no variable behind it and only marks a
            // pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the bits, and after it hasPendingBindings
            // reports false.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
