/*
 * Data binding with no variables for a layout holding a title and two buttons: the public
 * constructor maps the tagged views into a four-slot array, the private one hands the title and
 * both buttons to DualButtonBinding, and the dirty-flag methods run an empty bind cycle that only
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public class FollowConfirmationBinding extends DualButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots for mapBindings; slot 0 is the root, so title lands in
   * bindings[1], cancel in [2] and unfollow in [3], matching the casts in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts with every bit set; invalidateAll lowers it to 1 and executeBindings clears it, so
   * hasPendingBindings is true until the first bind runs.
   */
  private long dirtyFlags = -1L;

  public FollowConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cancel, 2);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.unfollow, 3);
  }

  private FollowConfirmationBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialTextView) bindings[1], (MaterialButton) bindings[3]);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int extra) {
    return false;
  }
}
