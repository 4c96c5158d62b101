/*
 * Data binding for the road progress bar layout, whose root is a MaterialCardView and whose four
 * inner views are mapped by id. No variables are bound: executeBindings only clears the dirty flag
 * set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;

public class RoadProgressBarBindingImpl extends RoadProgressBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 4: road background, road dashes, progress card view and progress
        // dashes. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_road_background, 1);
        sViewsWithIds.put(R.id.tv_road_bar_dashes, 2);
        sViewsWithIds.put(R.id.cv_progress_bar, 3);
        sViewsWithIds.put(R.id.tv_progress_bar_dashes, 4);
    }

    public RoadProgressBarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoadProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: the root card first, then the CardView from
        // slot 3, the progress dashes, the road dashes and the background view.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (CardView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // The views found by id keep their tags; only this field's marker tag is cleared.
        this.progressCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a pending pass; there is nothing else to track.
                mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x1, so a pass is pending
     * from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
