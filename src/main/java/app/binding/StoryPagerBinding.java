/*
 * Data-binding holder for a story layout: a ConstraintLayout root holding a ViewPager2, which is
 * passed to the superclass constructor, with no variables and no observed fields. executeBindings
 * only clears the dirty flag. Once the constructor's invalidateAll has been processed,
 * hasPendingBindings stays false until invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import tech.renlerex.shopx.R;

public class StoryPagerBinding extends PagerBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout storyContainer;

    static {
        // The pager has no binding tag, so it is found by id and placed in slot 1; slot 0 holds
        // the tagged root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vpMiStoryViewPager, 1);
    }

    public StoryPagerBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the id-mapped pager.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private StoryPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ViewPager2) bindings[1]);
        // -1 marks everything dirty; invalidateAll below narrows it to 1 and schedules the pass
        // that resets it to 0.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.storyContainer = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id is accepted and its value ignored, since this binding stores no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
