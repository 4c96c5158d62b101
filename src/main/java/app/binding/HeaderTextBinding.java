/*
 * Binds a referral header whose subtitle text follows one string variable, referralCode.
 * setReferralCode stores the string, raises dirty bit 0x1 and requests a rebind; it is reached
 * directly or through setVariable with id 18. executeBindings later takes and clears all bits
 * under the lock. It copies the string into the subtitle when bit 0x1 or the invalidate-all bit
 * 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public class HeaderTextBinding extends ReferralHeaderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id header fills slot 2 of the three-slot bindings array; slots 0 and 1
        // have no entry in this table.
        sViewsWithIds.put(R.id.header, 2);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports pending work until the constructor's invalidateAll call narrows
     * it to the invalidate-all bit 0x2.
     */
    private long dirtyFlags = -1;


    public HeaderTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing these tags and then calling setRootTag leaves the root tagged with this binding
        // object.
        this.rootLayout.setTag(null);
        this.referralSubtitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the subtitle even if no code was set yet; in that
        // case null is passed.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock keeps a setter that runs during the write below
            // from being lost. That setter raises a fresh bit and requests its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String referralCode = this.mReferralCode;

        // Example: one setReferralCode call leaves 0x1, and 0x1 & 0x3 is 1, so the text is set. A
        // pass with no bits set writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.referralSubtitle, referralCode);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): referralCode
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public void setReferralCode(String referralCode) {
        this.mReferralCode = referralCode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        if (18 == variableId) {
            setReferralCode((String) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
