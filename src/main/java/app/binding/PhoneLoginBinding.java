/*
 * Data-binding implementation for a phone login layout, filling the view fields declared by
 * PhoneEntryBinding. The public constructor scans the view tree once with mapBindings, using
 * sViewsWithIds to place each id at a fixed array index. The private constructor then casts each
 * slot to the type its superclass field expects. The layout has no variables or observable fields,
 * so the rebind cycle only toggles mDirtyFlags: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PhoneLoginBinding extends PhoneEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes 1 through 15 of the bindings array. Index 0 is not listed; it holds
     * the tagged view that mapBindings places there, which the constructor casts to MotionLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(tech.renlerex.shopx.R.id.app_bar_layout, 1);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.toolbar, 2);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.slogan, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.enter_phone, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_login_phone_number, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_close, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.enter_phone_text, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.view, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.verify_hint, 9);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.ll_country_code_container, 10);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.btn_country_code, 11);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_country_code, 12);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.phone_edit_text, 13);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.start, 14);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.terms_conditions, 15);
    }

    // runtime flag
    private long mDirtyFlags = -1L;

    public PhoneLoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover index 0 plus the 15 mapped ids. Adding an id at index 16 would need this
        // count raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not index order. The 0 is the count
        // of observed local fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clearing the view's tag and calling setRootTag tie the root to this binding.
        // invalidateAll then schedules the first executeBindings.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. Because the field starts at -1L, it
                // already reads as pending before this first call.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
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
            // No variables exist, yet every variableId is reported as accepted and the value is
            // dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound values, executing bindings only marks the layout clean.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
