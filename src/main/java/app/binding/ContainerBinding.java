/*
 * Data-binding class for a layout that has one view and no variables or observable fields.
 * Construction maps the root's views, clears the layout tag and marks everything dirty.
 * mDirtyFlags, guarded by synchronizing on this, is the only state that invalidateAll,
 * executeBindings and hasPendingBindings share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends EntryPointsViewSectionDividerBinding  {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// Non-zero while bindings are pending.
	private long mDirtyFlags = -1L;
	@NonNull
	private final View contentView;

	public ContainerBinding(@NonNull  DataBindingComponent bindingComponent, @NonNull  View root) {
		// Asks mapBindings for a one-slot array, which the private constructor reads as
		// bindings[0]. The include table and id table are both null, so no included layouts or
		// extra id views are mapped.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any non-zero value counts as dirty. requestRebind runs outside the lock so the lock
			// is not held while scheduling.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the flags is the whole binding step, since there are no expressions to
			// evaluate.
			mDirtyFlags = 0;
		}
	}
	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Returning false reports that a field change never needs a rebind.
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
			return variableSet;
	}

	private ContainerBinding(@NonNull  DataBindingComponent bindingComponent, @NonNull  View root0,
			@NonNull  Object[] bindings) {
		super(bindingComponent, root0, 0);
		this.contentView = (View) bindings[0];
		// Clearing the tag on the mapped view, then tagging the root and invalidating, leaves the
		// instance in its initial dirty state.
		this.contentView.setTag(null);
		setRootTag(root0);
		invalidateAll();
	}

}
