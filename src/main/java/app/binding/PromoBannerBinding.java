/*
 * Binds a MotionLayout-rooted layout that has no data variables. The static table assigns five
 * child view ids to binding slots 1 to 5, mapBindings fills a six-slot array with slot 0 as the
 * root, and the private constructor passes those views to the superclass. The dirty flags only
 * drive the rebind cycle; executeBindings clears them without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.design_system.customViews.UnderlineTextView;

public class PromoBannerBinding extends MotionSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices the private constructor reads: 4 is the
     * LinearLayout, 5 the UnderlineTextView, 2 and 3 the header texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.partial_promo_content, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.tv_sub_header, 3);
        sViewsWithIds.put(R.id.ll_get_it_now, 4);
        sViewsWithIds.put(R.id.tv_explore_app, 5);
    }

    private long dirtyFlags = 0xffffffffffffffffL;
    public PromoBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (MotionLayout) bindings[0]
            , bindings[1] != null ? WhatsNextBinding.bind((View) bindings[1]) : null
            , (UnderlineTextView) bindings[5]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
