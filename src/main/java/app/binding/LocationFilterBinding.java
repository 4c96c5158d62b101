/*
 * Data binding for the location filter layout that feeds its container, header texts, country and
 * city lists and progress bar into the fields of ListingScreenBinding. The public constructor maps
 * the root's views into an array indexed through SPARSE_VIEW_IDS and passes the entries to the
 * superclass. dirtyFlags records whether a rebind is pending. Construction marks it dirty and
 * requests a rebind, and executeBindings clears it without touching any view. The view model is
 * the only variable accepted, and setting it just stores the reference.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.explore2.ExploreViewModel;

import tech.renlerex.shopx.R;

public class LocationFilterBinding extends ListingScreenBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which has no entry
   * here.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS;

  private long dirtyFlags;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(R.id.cl_container, 1);
    SPARSE_VIEW_IDS.put(R.id.view_top, 2);
    SPARSE_VIEW_IDS.put(R.id.tv_filter_by_location, 3);
    SPARSE_VIEW_IDS.put(R.id.tv_country, 4);
    SPARSE_VIEW_IDS.put(R.id.rv_countries, 5);
    SPARSE_VIEW_IDS.put(R.id.tv_city, 6);
    SPARSE_VIEW_IDS.put(R.id.rv_cities, 7);
    SPARSE_VIEW_IDS.put(R.id.progress_bar, 8);
  }

  public LocationFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, SPARSE_VIEW_IDS));
  }

  private LocationFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (ConstraintLayout) bindings[1],
        (ProgressBar) bindings[8],
        (RecyclerView) bindings[7],
        (RecyclerView) bindings[5],
        (MaterialTextView) bindings[6],
        (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[3],
        (View) bindings[2]);
    // -1 marks every bit dirty until invalidateAll below narrows the value to 2 and requests a
    // rebind.
    dirtyFlags = -1;
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // All reads and writes of dirtyFlags happen under the instance lock. The binding counts as
      // pending until executeBindings resets the flags to 0.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // Returns false because no observable fields are registered; the local field count passed to
    // the superclass is 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // data binding variable id of the view model
    if (31 == variableId) {
      setViewModel((ExploreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ExploreViewModel viewModel) {
    mViewModel = viewModel;
  }
}
