/*
 * Data binding for a contact list row. The constructor maps the root and six children into a
 * seven-slot array and passes the children to the superclass in that superclass's parameter order.
 * No variables or observable fields are bound, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class ItemContactBinding extends ContactItemBinding2  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {
		// Slot numbers index the array filled by mapBindings. Slot 0 is taken by the root layout,
		// so the table starts at 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_contact_image, 1);
		sViewsWithIds.put(R.id.mt_contact_two_char, 2);
		sViewsWithIds.put(R.id.mt_contact_name, 3);
		sViewsWithIds.put(R.id.mt_contact_number, 4);
		sViewsWithIds.put(R.id.cb_select_contact, 5);
		sViewsWithIds.put(R.id.mt_sent, 6);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	public ItemContactBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: the root plus the six ids listed in the table above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ItemContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments are not in slot order: checkbox is slot 5, image 1, name 3, number 4,
		// two-character text 2 and sent text 6. Changing the table means updating these indices
		// too.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
			, (com.google.android.material.textview.MaterialTextView) bindings[3]
			, (com.google.android.material.textview.MaterialTextView) bindings[4]
			, (com.google.android.material.textview.MaterialTextView) bindings[2]
			, (com.google.android.material.textview.MaterialTextView) bindings[6]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0x1 is used, because no variable or observed field adds a bit of its
				// own.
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// There is nothing to write to the views. Clearing the flags makes hasPendingBindings
		// return false afterwards.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
