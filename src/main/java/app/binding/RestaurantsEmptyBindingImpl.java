/*
 * Concrete data-binding class for an empty-restaurants layout with a linear root and two text
 * views. mapBindings fills a three-slot array, with the root at slot 0 and the texts at 1 and 2,
 * and the constructor passes these views to the superclass. The dirty flag only tracks whether a
 * rebind is pending; executeBindings clears it without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import tech.renlerex.shopx.R;

public class RestaurantsEmptyBindingImpl extends LayoutNoRestaurantsWithSuggestionBinding {

    private static final IncludedLayouts sIncludes;
    // view ids mapped to their slots in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_best_resturants, 1);
        sViewsWithIds.put(R.id.tv_no_results, 2);
    }
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RestaurantsEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RestaurantsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. Any nonzero value is
                // enough for hasPendingBindings to report true.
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
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
