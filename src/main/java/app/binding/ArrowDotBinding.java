/*
 * Binds a ContactUiModel to a two-line row, writing the contact's name into the title view and its
 * number into the subtitle view. Callers set the model through setContact, or through setVariable
 * with id 6; either one marks a dirty bit and requests a rebind. The data binding runtime later
 * calls executeBindings, which snapshots and clears the bits and pushes both strings through
 * TextBindingAdapter.setText. The flag word is read and written only inside synchronized(this), so
 * a setter that runs during a pass leaves its bit for the next pass instead of losing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.uimodel.ContactUiModel;

import tech.renlerex.shopx.R;

public class ArrowDotBinding extends ContactSmallItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the arrow icon goes to slot 3 and the dot text
     * to slot 4. Slot 0 is the root, and slots 1 and 2 are the expression-bound text views, which
     * mapBindings locates by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.mt_dot, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Five slots, 0 through 4, cover the root, the two bound text views and the two id-mapped
     * views.
     */
    public ArrowDotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArrowDotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not index order: icon 3,
        // title 1, subtitle 2, dot 4.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnnouncementTitle.setTag(null);
        this.tvAnnouncementSubtitle.setTag(null);
        // The tags cleared above were only used to locate the views; setRootTag then marks the
        // root with this binding.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass writes both texts even if no contact
        // is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them; a pending contact bit is dropped, but
            // the 0x3 mask in executeBindings still covers that update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 6 and leaves the state unchanged.
        boolean variableSet = true;
        // 6 is the binding id of the contact variable
        if (6 == variableId) {
            // The cast throws ClassCastException if the value passed under id 6 is not a
            // ContactUiModel.
            setContact((ContactUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContact(@Nullable ContactUiModel Contact) {
        this.mContact = Contact;
        synchronized (this) {
            // Bit 0x1 records a contact change; ORing keeps any earlier invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the same id that setVariable accepts, so property observers are told that the
        // contact changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step; a setContact that arrives after this
        // sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactNumber = null;
        java.lang.String contactName = null;
        app.uimodel.ContactUiModel contact = mContact;

        // Mask 0x3 matches either a contact change (0x1) or a full invalidation (0x2). For
        // example, the constructor leaves 0x2 and setContact then ORs in 0x1, giving 0x3, which
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null contact leaves both strings null, and those nulls are still passed to the
                // text views below.
                if (contact != null) {
                    // read contact.number
                    contactNumber = contact.getNumber();
                    // read contact.name
                    contactName = contact.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.TextBindingAdapter.setText(this.tvAnnouncementTitle, contactName);
            adapters.TextBindingAdapter.setText(this.tvAnnouncementSubtitle, contactNumber);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
