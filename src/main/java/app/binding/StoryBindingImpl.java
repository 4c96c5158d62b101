/*
 * Binds the story screen layout, which has nine identified views and no binding expressions.
 * mapBindings gathers them into a ten-slot array with the root in slot 0, and the private
 * constructor casts each slot into the matching StoryFeedBinding field. With no variables, the
 * rebind cycle does no view work: invalidateAll raises bit 0x1 and requests a rebind, and
 * executeBindings clears the flag without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoryBindingImpl extends StoryFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9; slot 0 is the root, hence the array size of 10 in the constructor.
        sViewsWithIds.put(tech.renlerex.shopx.R.id.dpvProgress, 1);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.close_story, 2);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.titleText, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.exploreRecycler, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.cta_card, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.clExplore, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.txtExplore, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.imgArrow, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.controlView, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
    }
    private StoryBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Order follows StoryFeedBinding's parameters, not the slots. Slot 6 (clExplore) is passed
        // first and slot 1 (dpvProgress) fifth, and each cast must match the view stored at that
        // slot or construction throws ClassCastException.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[6]
            , (android.widget.ImageView) _bindings[2]
            , (android.view.View) _bindings[9]
            , (com.google.android.material.card.MaterialCardView) _bindings[5]
            , (tech.renlerex.shopx.features.entryPoints.view.components.stories.view.StoryHorizontalProgressView) _bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) _bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) _bindings[8]
            , (com.google.android.material.textview.MaterialTextView) _bindings[3]
            , (com.google.android.material.textview.MaterialTextView) _bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() first runs, because the flag starts with every bit set. invalidateAll sets it back
        // to 0x1.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since any non-zero value is enough to mark pending work
            // here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does, since no view depends on a variable.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
