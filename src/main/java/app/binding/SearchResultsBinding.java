/*
 * Binds a search screen layout whose second ConstraintLayout hosts an included layout_closed_gps
 * layout, exposed as the ItemActionBinding field defaultToolbar. The outer binding has no
 * expressions of its own; its work is keeping that included binding in step. It observes the
 * include as local field 0, invalidates it together with itself, counts its pending work in
 * hasPendingBindings and runs its pass from executeBindings. Twenty-four slots are mapped: the
 * root at 0, the host at 1, the include at 2 and id-keyed views at 3 through 23.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchResultsBinding extends ReplyDetailBinding {
  /**
   * 24 slots in total. setIncludes below records that the view in slot 1 contains the include
   * named layout_closed_gps, which is bound from R.layout.layout_closed_gps into slot 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, new String[] {"layout_closed_gps"}, new int[] {2},
        new int[] {tech.renlerex.shopx.R.layout.layout_closed_gps});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(tech.renlerex.shopx.R.id.search_container, 3);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.et_search, 4);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_remove, 5);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.btn_cancel, 6);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.shadow, 7);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.stateful, 8);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_recent_search, 9);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.rv_recent_search, 10);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.recent_search_group, 11);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_search_for, 12);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_best_restaurants, 13);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_results, 14);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.rv_stores, 15);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.no_search_results_group, 16);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_search, 17);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_search_for_types, 18);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.search_for_group, 19);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.rv_barrier, 20);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_no_results_icon, 21);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_no_results_label, 22);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.no_results_group, 23);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  private long mDirtyFlags = -1L;

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, so anyone waiting for bindings to settle
    // also waits for it.
    if (defaultToolbar.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the included binding alongside this one makes the next pass refresh it as well.
    defaultToolbar.invalidateAll();
    requestRebind();
  }

  @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included binding, reserved by the 1 passed to the parent constructor;
    // no other index is in use.
    switch (localFieldId) {
        case 0 :
            return onChangeClosedGps((app.binding.ItemActionBinding) object, fieldId);
    }
    return false;
    }
  private boolean onChangeClosedGps(app.binding.ItemActionBinding closedGps, int fieldId) {
    // Field id 0 stands for a change to the whole object: it sets flag 0x1 and returns true so a
    // rebind is scheduled. Any other field id is ignored.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
    protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the included binding's pending pass as part of this one, since no
    // local views depend on the cleared flags.
    executeBindingsOn(this.defaultToolbar);
  }
  public SearchResultsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count reserved for observing the included binding in slot 2.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (androidx.constraintlayout.widget.Group) bindings[16]
        , (app.binding.ItemActionBinding) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.constraintlayout.widget.Barrier) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (android.view.View) bindings[7]
        , (com.gturedi.views.StatefulLayout) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[18]
        );
    // Slots 0 and 1 are kept in private fields and are not passed to the parent constructor.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // setContainedBinding links the included binding to this one, so its rebind requests and
    // lifecycle run through this binding.
    setContainedBinding(defaultToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared: any id is reported as accepted and nothing is stored.
    boolean __variableSet = true;
    return __variableSet;
  }

  /* flag mapping
      flag 0 (0x1L): closedGps
      flag 1 (0x2L): null
    flag mapping end*/
}
