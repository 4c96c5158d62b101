/*
 * Binds the search screen layout through the data binding runtime. mapBindings fills sixteen
 * slots, thirteen of them found by ID through viewsWithIds. The private constructor then hands
 * fourteen views to the ShimmerSearchBinding superclass, keeps the root and binds the included
 * toolbar layout. No variables are bound, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends ShimmerSearchBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 3 because slots 0 to 2 hold the root, the shimmer layout and the
        // included toolbar, which the constructor reads directly rather than through this map.
        viewsWithIds.put(tech.renlerex.shopx.R.id.cl_search_container, 3);
        viewsWithIds.put(tech.renlerex.shopx.R.id.ti_search, 4);
        viewsWithIds.put(tech.renlerex.shopx.R.id.et_search, 5);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_cancel, 6);
        viewsWithIds.put(tech.renlerex.shopx.R.id.iv_remove, 7);
        viewsWithIds.put(tech.renlerex.shopx.R.id.divider1, 8);
        viewsWithIds.put(tech.renlerex.shopx.R.id.recycler_view, 9);
        viewsWithIds.put(tech.renlerex.shopx.R.id.cl_no_data, 10);
        viewsWithIds.put(tech.renlerex.shopx.R.id.iv_no_data, 11);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_data_message, 12);
        viewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_data_advice, 13);
        viewsWithIds.put(tech.renlerex.shopx.R.id.btn_try_again, 14);
        viewsWithIds.put(tech.renlerex.shopx.R.id.progress_bar, 15);
    }

    /**
     * -1 sets every bit, so hasPendingBindings returns true before the first executeBindings.
     */
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // includes
    private final SkeletonLayoutBinding searchToolbar;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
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

    private SearchBinding(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Arguments must follow the superclass parameter order, not slot order. For example, the
        // first argument is the try-again button from slot 14, and the shimmer layout comes from
        // slot 1.
        super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.view.View) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.widget.ProgressBar) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[13]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        );
        // shimmerLayout is a superclass field, filled by the call above from slot 1; its binding
        // tag is cleared here now that it is mapped.
        this.shimmerLayout.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootView.setTag(null);
        // If slot 2 is null, searchToolbar stays null instead of bind being called, so code
        // reading it must check for null.
        this.searchToolbar = bindings[2] != null ? SkeletonLayoutBinding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Runs last so the rebind request sees every field assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
