/*
 * Binds the sign-up name form from fourteen slots filled by mapBindings. Slot 0 is the root, and
 * the rest go to FormBinding. Slot 1 is an included alert, which is wrapped in its own
 * AlertBinding when present. There are no variables, so the dirty flag is only set on construction
 * and invalidateAll, and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public class SignupNameBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Each value is the slot that view takes in the bindings array. The superclass receives
        // the slots in a different order from the one listed here.
        VIEWS_WITH_IDS.put(R.id.alert_complete_signup, 1);
        VIEWS_WITH_IDS.put(R.id.back, 2);
        VIEWS_WITH_IDS.put(R.id.separator, 3);
        VIEWS_WITH_IDS.put(R.id.gift_container, 4);
        VIEWS_WITH_IDS.put(R.id.gift, 5);
        VIEWS_WITH_IDS.put(R.id.whats_your_name, 6);
        VIEWS_WITH_IDS.put(R.id.name_hint, 7);
        VIEWS_WITH_IDS.put(R.id.full_name, 8);
        VIEWS_WITH_IDS.put(R.id.name_edit_text, 9);
        VIEWS_WITH_IDS.put(R.id.user_invited_you, 10);
        VIEWS_WITH_IDS.put(R.id.tada_referral_signup, 11);
        VIEWS_WITH_IDS.put(R.id.referral_link, 12);
        // The fully qualified R is the same class as the imported one.
        VIEWS_WITH_IDS.put(tech.renlerex.shopx.R.id.start, 13);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public SignupNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 plus the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private SignupNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is empty, the alert binding passed to FormBinding is null rather than an
        // exception. Every other slot is cast directly, in the order FormBinding's parameters
        // expect.
        super(bindingComponent, root, 0, bindings[1] != null ? AlertBinding.bind((View) bindings[1]) : null, (AppCompatImageView) bindings[2], (MaterialTextView) bindings[8], (ShapeableImageView) bindings[5], (View) bindings[4], (EditText) bindings[9], (MaterialTextView) bindings[7], (EditText) bindings[12], (View) bindings[3], (Button) bindings[13], (ImageView) bindings[11], (MaterialTextView) bindings[10], (MaterialTextView) bindings[6]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // One bit is enough to mark the binding pending, because there are no variables to
            // track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so the pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any variable id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

}
