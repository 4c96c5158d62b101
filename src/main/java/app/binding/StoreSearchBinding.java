/*
 * Binds a search-and-list layout whose root is a StatefulLayout, passing twenty-five mapped slots
 * into ListScreenBinding's typed fields. It also wraps one inner view with SkeletonLayoutsBinding.
 * An ExploreViewModel can be set through setVariable or setViewModel, but it is only stored. No
 * dirty bit is raised, no rebind is requested, and executeBindings just clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.explore2.ExploreViewModel;

public class StoreSearchBinding extends ListScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_top_content, 3);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.title_search_filter_group, 4);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_explore, 5);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_search_filter, 6);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_search, 7);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_search, 8);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_search, 9);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.view_divider_line, 10);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_filter, 11);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_filter, 12);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.filterDot, 13);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_filter, 14);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_search_container, 15);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.ti_search, 16);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.et_search, 17);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_cancel, 18);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.shadow, 19);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.recycler_view, 20);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_no_data, 21);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_no_data, 22);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_data_message, 23);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_data_search_text, 24);
  }

  /**
   * Null when mapBindings found no view for slot 2; otherwise a view binding over that view.
   */
  @Nullable
  private final app.binding.SkeletonLayoutsBinding searchTextBinding;

  /**
   * All bits stay set until invalidateAll in the constructor narrows them to 0x2.
   */
  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
    }

  @Override
    protected void executeBindings() {
    // Nothing is bound from expressions, so a pass only resets the flags, after which
    // hasPendingBindings reports false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  public StoreSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: the highest id entry is 24, plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private StoreSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields, so onFieldChange always returns false. Each cast must
    // match the view's declared class or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[17]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.view.View) bindings[19]
        , (com.gturedi.views.StatefulLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputLayout) bindings[16]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[18]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[14]
        , (com.google.android.material.textview.MaterialTextView) bindings[23]
        , (com.google.android.material.textview.MaterialTextView) bindings[24]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    // Tags are cleared only on the two views mapped without an id entry, the shimmer container and
    // the root StatefulLayout.
    this.shimmerLayout.setTag(null);
    this.statefulLayout.setTag(null);
    // SkeletonLayoutsBinding.bind is a plain static lookup over the slot-2 view. It is not
    // registered with setContainedBinding, so this binding neither invalidates nor flushes it.
    this.searchTextBinding = bindings[2] != null ? app.binding.SkeletonLayoutsBinding.bind((android.view.View) bindings[2])
 : null;
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean __variableSet = true;
    // Variable id 31 is the view model; any other id returns false.
    if (31 == variableId) {
      setViewModel((ExploreViewModel) variable);
      __variableSet = true;
    }
    else {
      __variableSet = false;
    }
    return __variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExploreViewModel ViewModel) {
    // Only stores the reference: no flag is set, requestRebind is not called and executeBindings
    // never reads it.
    this.mViewModel = ViewModel;
  }
}
