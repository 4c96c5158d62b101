/*
 * Maps the share-contacts layout into a bindings array and passes 25 of the slots to the
 * superclass constructor as typed views. It keeps the root and an optional included header itself.
 * It tracks pending work with the same two-bit dirty scheme as invalidateAll sets up.
 * executeBindings only clears the flags and setViewModel raises none, so the view model reaches
 * this object only as a stored reference. setVariable with id 32 routes to setViewModel; any other
 * id returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import invite.contacts.JalrotiaContactsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * Binds the share-contacts screen from a 27-slot bindings array, with an optional included header
 * and a viewModel variable. executeBindings() writes no values, so all view content is set outside this class.
 */
public class ShareContactsBinding extends AbstractScreenBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 26 come from view ids. Slots 0 to 2 have no entry here: slot 0 is the root,
        // slot 1 the ShimmerFrameLayout and slot 2 the header.
        sViewsWithIds.put(R.id.cl_header, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.mt_header_title, 5);
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.mt_to, 7);
        sViewsWithIds.put(R.id.et_search_contact, 8);
        sViewsWithIds.put(R.id.mt_contacts, 9);
        sViewsWithIds.put(R.id.rv_contacts, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.cl_send, 12);
        sViewsWithIds.put(R.id.mt_points, 13);
        sViewsWithIds.put(R.id.iv_koinz_icon, 14);
        sViewsWithIds.put(R.id.mt_at_store_name, 15);
        sViewsWithIds.put(R.id.rv_contacts_to_send, 16);
        sViewsWithIds.put(R.id.ti_message, 17);
        sViewsWithIds.put(R.id.et_message, 18);
        sViewsWithIds.put(R.id.civ_send, 19);
        sViewsWithIds.put(R.id.iv_send_icon, 20);
        sViewsWithIds.put(R.id.cl_allow_contact_permission, 21);
        sViewsWithIds.put(R.id.iv_illustration, 22);
        sViewsWithIds.put(R.id.mt_allow, 23);
        sViewsWithIds.put(R.id.privacy_hint, 24);
        sViewsWithIds.put(R.id.mt_allow_button, 25);
        sViewsWithIds.put(R.id.privacy_policy, 26);
    }

    @NonNull
    private final ConstraintLayout root;

    @Nullable
    private final SimpleLinearBinding headerBinding;
    /**
     * All bits set at start; the constructor's invalidateAll call leaves only 0x2.
     */
    private long dirtyFlags = -1;

    public ShareContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ShareContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The superclass receives every slot except 0 and 2, each cast to its view type. A layout
        // change that puts a different view class in a slot fails here with ClassCastException.
        super(bindingComponent, root, 0, (CircleImageView) bindings[19], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[12]
            , (TextInputEditText) bindings[18], (TextInputEditText) bindings[8], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[20], (MaterialTextView) bindings[23], (MaterialTextView) bindings[25]
            , (MaterialTextView) bindings[15], (MaterialTextView) bindings[9], (MaterialTextView) bindings[5], (MaterialTextView) bindings[13]
            , (MaterialTextView) bindings[7], (MaterialTextView) bindings[24], (MaterialTextView) bindings[26], (RecyclerView) bindings[10]
            , (RecyclerView) bindings[16], (View) bindings[6], (ShimmerFrameLayout) bindings[1], (TextInputLayout) bindings[17]
            , (View) bindings[11]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        Object localheader = bindings[2];
        // The header slot can be null; then headerBinding stays null and readers of it must check.
        // Otherwise the included view is bound through SimpleLinearBinding.bind.
        this.headerBinding = (localheader != null) ? SimpleLinearBinding.bind((android.view.View) localheader) : null;
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x2, so hasPendingBindings reports true until the first
        // executeBindings pass zeroes it.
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
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags makes hasPendingBindings turn false after a pass. No bit is read,
        // since no view here depends on a variable.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public void setViewModel(@Nullable JalrotiaContactsViewModel viewModel) {
            // Stores the reference in the inherited field without raising a dirty bit or
            // requesting a rebind, so nothing on screen changes as a direct result of this call.
            this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // Variable id 32 is the only one accepted. The value is cast, so a non-null value of
        // another type throws ClassCastException.
        if (32 == variableId) {
            setViewModel((JalrotiaContactsViewModel) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
