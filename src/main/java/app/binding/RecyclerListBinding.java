/*
 * Data binding with no variables whose layout root is the list itself: mapBindings fills a
 * one-slot array with the root, which is passed to RecyclerBinding as a RecyclerView, and the flag
 * methods only run an empty bind cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding extends RecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id-tagged children exist, so the map is null and the only slot is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
            sViewsWithIds));
  }

  private RecyclerListBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
    // Throws ClassCastException if the root view is not a RecyclerView.
    super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
    // Clears the tag mapBindings read before setRootTag stores this binding on root.
    this.recyclerView.setTag(null);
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
