/*
 * Binds the onboarding survey layout: mapBindings fills a six-slot array from the view tree. Slot
 * 0 is the root ConstraintLayout kept here, and slots 1 to 5 are the animation, pager, thank-you
 * container, next label and moving image passed to OnboardingSurveyBinding. No expressions are
 * bound, so the dirty flags only record whether a rebind was requested, and executeBindings just
 * resets them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingSurveyBindingImpl extends OnboardingSurveyBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each number is an index into the array from mapBindings, and the constructor's casts
        // must use the same indices.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(tech.renlerex.shopx.R.id.lottie_view, 1);
        viewsWithIds.put(tech.renlerex.shopx.R.id.viewPager, 2);
        viewsWithIds.put(tech.renlerex.shopx.R.id.thankYouView, 3);
        viewsWithIds.put(tech.renlerex.shopx.R.id.next, 4);
        viewsWithIds.put(tech.renlerex.shopx.R.id.dishMovingImageView, 5);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 1.
     */
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public OnboardingSurveyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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

    private OnboardingSurveyBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, which is
        // why slot 5 comes first.
        super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (tech.renlerex.shopx.features.onBoardingSurvey.view.SurveyViewPager) bindings[2]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the rebind it schedules
        // sees a complete binding.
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
