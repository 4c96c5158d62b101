/*
 * Concrete binding for a phone login layout whose root is a MotionLayout. It resolves sixteen view
 * slots from the inflated tree and hands them to PhoneEntryBinding2. No variables or expressions
 * are bound, so the dirty flag only records that a pass is pending, and executeBindings just
 * clears it. Construction runs mapBindings, the superclass constructor, tag setup, then
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;

import tech.renlerex.shopx.R;

public class LoginPhoneBinding extends PhoneEntryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * MotionLayout, which is why the indices start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.help, 1);
        sViewsWithIds.put(R.id.translate, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.slogan, 4);
        sViewsWithIds.put(R.id.slogan2, 5);
        sViewsWithIds.put(R.id.cl_login_phone_number, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.enter_phone_text, 8);
        sViewsWithIds.put(R.id.ll_country_code_container, 9);
        sViewsWithIds.put(R.id.btn_country_code, 10);
        sViewsWithIds.put(R.id.tv_country_code, 11);
        sViewsWithIds.put(R.id.phone_edit_text, 12);
        sViewsWithIds.put(R.id.verify_hint, 13);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.start, 14);
        sViewsWithIds.put(R.id.terms_conditions, 15);
    }

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 0x1. Zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public LoginPhoneBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 16 so mapBindings allocates one slot for the root plus one for each of the 15 id
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index. For example, slot 10, which
        // sViewsWithIds assigns to btn_country_code, is cast to CountryCodePicker; a mismatch
        // would throw ClassCastException during construction.
        super(bindingComponent, root, 0
                , (CountryCodePicker) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (MotionLayout) bindings[0]
                , (MaterialTextView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[3]
                , (EditText) bindings[12]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (Button) bindings[14]
                , (TextView) bindings[15]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[11]
                , (MaterialTextView) bindings[13]
        );
        this.motionLayout.setTag(null);

        // Attaches this binding to the root view, so it can later be retrieved from that view.
        setRootTag(root);
        // Requests the first binding pass; hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so the
        // check does not race with a concurrent reset.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on variables, so a pass only resets the flags to zero, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
