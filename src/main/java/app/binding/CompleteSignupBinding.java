/*
 * Data binding for a sign-up completion form. The public constructor maps the inflated tree into
 * seventeen slots using the id table. The private constructor passes sixteen of them to
 * PaymentFormBinding, in that class's parameter order, and keeps slot 0 as its ConstraintLayout
 * root. It binds no variables, so the dirty flag only tracks whether invalidateAll has run without
 * a later executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CompleteSignupBinding extends PaymentFormBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its bindings slot, 1 through 16. Slot 0 is absent; the constructor
        // reads it as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tech.renlerex.shopx.R.id.alert_complete_signup, 1);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.back, 2);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.separator, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.gift_container, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.gift, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.hi, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.greeting_text, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.age_text, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.age_edit_text, 9);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.validation, 10);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.gender_text, 11);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.rg_gender_selection, 12);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.rb_male_gender, 13);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.rb_female_gender, 14);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.complete_signup, 15);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.skip, 16);
    }

    // views
    private final ConstraintLayout mRoot;

    public CompleteSignupBinding(DataBindingComponent bindingComponent,
                                 View root
    ) {
        // The count 17 covers slots 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CompleteSignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 9 comes
        // first and slot 8 second. Moving an index can throw ClassCastException where view types
        // differ. Among the five MaterialTextView slots 6, 7, 8, 10 and 11, it would silently wire
        // the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , bindings[1] != null ? (IncludedLayoutBinding) androidx.databinding.DataBindingUtil.bind((android.view.View) bindings[1]) : null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.Button) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
                , (android.view.View) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (android.widget.RadioButton) bindings[14]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioGroup) bindings[12]
                , (android.view.View) bindings[3]
                , (android.widget.Button) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings resets the flag to 0.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

}
