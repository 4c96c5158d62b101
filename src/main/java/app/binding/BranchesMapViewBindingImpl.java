/*
 * Binds a layout holding a map view, a hints container and two text views, with no variables to
 * bind. The public constructor maps the root's views into a five-slot array, where slot 0 is the
 * root and slots 1 to 4 come from viewIdMap, and hands slots 1 to 4 to the base class.
 * pendingFlags records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import tech.renlerex.shopx.R;

public class BranchesMapViewBindingImpl extends BranchesMapViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts bindingIncludes =
      null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each number is an index into the array that mapBindings returns, so it must match the slot
    // cast to that view's type in the private constructor.
    viewIdMap.put(R.id.map_view_lite, 1);
    viewIdMap.put(R.id.cl_map_hints, 2);
    viewIdMap.put(R.id.tv_pickup_options, 3);
    viewIdMap.put(R.id.tv_go_map_view, 4);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so a new binding reports pending work until executeBindings runs.
   */
  private long pendingFlags = -1L;

  public BranchesMapViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingIncludes, viewIdMap));
  }

  private BranchesMapViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[2],
        (MapView) bindings[1],
        (TextView) bindings[4],
        (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      // Only clears the flags and writes nothing to any view, so hasPendingBindings returns false
      // afterwards until invalidateAll runs again.
      pendingFlags = 0;
    }
  }
}
