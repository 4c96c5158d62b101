/*
 * Concrete data-binding class for a referral page that keeps no variables. Its constructor
 * collects the page's views into an 18-slot array with mapBindings and hands them to
 * BaseFragmentBinding. It then tags the root with this binding. A dirty-flag word drives
 * rebinding: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import tech.renlerex.shopx.R;

public class ReferralPageBindingImpl extends BaseFragmentBinding {

    private static final IncludedLayouts sIncludes;
    // view ids mapped to their slots in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.failed_loading_ui, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.referral_page, 3);
        sViewsWithIds.put(R.id.ivHero, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.veilContent, 6);
        sViewsWithIds.put(R.id.tvOne, 7);
        sViewsWithIds.put(R.id.tvOneText, 8);
        sViewsWithIds.put(R.id.barrierOne, 9);
        sViewsWithIds.put(R.id.tvTwo, 10);
        sViewsWithIds.put(R.id.tvTwoText, 11);
        sViewsWithIds.put(R.id.veilPromo, 12);
        sViewsWithIds.put(R.id.llPromo, 13);
        sViewsWithIds.put(R.id.tvReferralLink, 14);
        sViewsWithIds.put(R.id.btnCopy, 15);
        sViewsWithIds.put(R.id.btnShareCode, 16);
        sViewsWithIds.put(R.id.tvTerms, 17);
    }
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ReferralPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ReferralPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the superclass parameters, not by slot: slot 9, the barrier,
        // comes first and slot 1 fourth. Slot 1 is an included error layout. It is wrapped in
        // ErrorViewBinding only when found, and passed as null otherwise.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , bindings[1] != null ? ErrorViewBinding.bind((android.view.View) bindings[1]) : null
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.skydoves.androidveil.VeilLayout) bindings[6]
            , (com.skydoves.androidveil.VeilLayout) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag once mapping is done; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit whatever the prior state, before requestRebind runs.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int localFieldId, Object variable) {
        // Reports success for any variable id without storing anything, as this class keeps no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked (local field count 0), so nothing here ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
