/*
 * Maps the referral sign-up layout's views into the fields of CountryCodeLayoutBinding. It uses a
 * table of view ids because no view but the root carries a binding tag. The dirty-flag methods
 * keep the usual rebind cycle: invalidateAll sets one bit and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

import tech.renlerex.shopx.R;

/**
 * Data binding for the referral sign-up screen. It has no variables, expressions or observed fields,
 * and only exposes the mapped views through its superclass.
 */
public class ReferralSignUpBindingImpl extends CountryCodeLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids, each mapped to one of slots 1 through 18; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.welcome_to, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.tada_gif, 4);
        sViewsWithIds.put(R.id.you_invited_by, 5);
        sViewsWithIds.put(R.id.join_now_and_get_cashback, 6);
        sViewsWithIds.put(R.id.enter_phone, 7);
        sViewsWithIds.put(R.id.cl_login_phone_number, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.enter_phone_text, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.verify_hint, 12);
        sViewsWithIds.put(R.id.ll_country_code_container, 13);
        sViewsWithIds.put(R.id.btn_country_code, 14);
        sViewsWithIds.put(R.id.tv_country_code, 15);
        sViewsWithIds.put(R.id.phone_edit_text, 16);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.start, 17);
        sViewsWithIds.put(R.id.terms_conditions, 18);
    }

    public ReferralSignUpBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nineteen slots: the root plus the eighteen id-mapped views. The count must exceed the
        // highest slot in the table, here 18.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ReferralSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The
        // MotionLayout root from slot 0 is the third argument, after the country code picker and
        // the phone number container.
        super(bindingComponent, root, 0, (CountryCodePicker) bindings[14], (ConstraintLayout) bindings[8], (MotionLayout) bindings[0], (MaterialTextView) bindings[7], (MaterialTextView) bindings[10], (AppCompatImageView) bindings[9], (MaterialTextView) bindings[6], (ConstraintLayout) bindings[13], (ImageView) bindings[3], (EditText) bindings[16], (Button) bindings[17], (ImageView) bindings[4], (TextView) bindings[18], (MaterialToolbar) bindings[1], (TextView) bindings[15], (MaterialTextView) bindings[12], (View) bindings[11], (MaterialTextView) bindings[2], (MaterialTextView) bindings[5]);
        // Only the root was found by tag, so it is the only view whose marker tag is cleared.
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flag.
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views; clearing the flag completes the pass, so
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0;
        }
    }
}
