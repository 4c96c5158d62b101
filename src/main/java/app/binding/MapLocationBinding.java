/*
 * Data-binding implementation that drives a delivery location map screen from a
 * DeliveryLocationInfo view model. The constructor maps the layout's views into a twenty-slot
 * array, hands most of them to the HomeContentBinding superclass, and keeps the root and one
 * footer layout itself. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the location text, search name
 * and two flags from the view model, and applies them as text and visibility. Every read and write
 * of mDirtyFlags happens under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.ViewAdapters;

import pickuplocation.PickupLocationState.DeliveryLocationInfo;

import tech.renlerex.shopx.R;

public class MapLocationBinding extends HomeContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns each id-only view its slot in the bindings array, 7 through 19; slots 0 to 6 hold the
   * views whose tags are cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_search_container, 7);
    sViewsWithIds.put(R.id.frame_back_icon, 8);
    sViewsWithIds.put(R.id.search_container, 9);
    sViewsWithIds.put(R.id.map_container, 10);
    sViewsWithIds.put(R.id.map, 11);
    sViewsWithIds.put(R.id.iv_satellite_map, 12);
    sViewsWithIds.put(R.id.iv_current_location, 13);
    sViewsWithIds.put(R.id.tv_delivery_location_label, 14);
    sViewsWithIds.put(R.id.ll_location, 15);
    sViewsWithIds.put(R.id.iv_delivery_icon, 16);
    sViewsWithIds.put(R.id.iv_location_red, 17);
    sViewsWithIds.put(R.id.tv_outside_text, 18);
    sViewsWithIds.put(R.id.barrierView, 19);
  }

  /**
   * Starts at -1 with every bit set, so bindings count as pending before the first pass. Bit 0x1
   * marks a new view model and bit 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final LinearLayout footerLayout1;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a change arriving during this pass sets fresh
    // bits and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeliveryLocationInfo viewModel = mViewModel;
    String viewModelDeliveryLocation = null;
    boolean viewModelIsDetectingLocation = false;
    String viewModelSearchPlaceName = null;
    boolean viewModelIsInsideZone = false;
    boolean notViewModelIsDetectingLocation = false;
    boolean notViewModelIsInsideZone = false;

    // Both dirty bits fall under mask 0x3, so either a new view model or invalidateAll recomputes
    // all six values. With a null view model the strings stay null and both flags false, so the
    // two negated flags become true.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelDeliveryLocation = viewModel.getDeliveryLocation();
        viewModelIsDetectingLocation = viewModel.isDetectingLocation();
        viewModelSearchPlaceName = viewModel.getSearchPlaceName();
        viewModelIsInsideZone = viewModel.getInsideZone();
      }
      notViewModelIsDetectingLocation = !viewModelIsDetectingLocation;
      notViewModelIsInsideZone = !viewModelIsInsideZone;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: inside the zone and not detecting, actionButton and sectionOne get false while
      // footerLayout1 and contentLayout get true.
      ViewAdapters.setVisible(this.actionButton, notViewModelIsInsideZone);
      ViewAdapters.setVisible(this.contentLayout, notViewModelIsDetectingLocation);
      TextViewBindingAdapter.setText(this.headerText, viewModelDeliveryLocation);
      ViewAdapters.setVisible(this.sectionOne, viewModelIsDetectingLocation);
      ViewAdapters.setVisible(this.footerLayout1, viewModelIsInsideZone);
      TextViewBindingAdapter.setText(this.labelOne, viewModelSearchPlaceName);
    }
  }
  public MapLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the total slot count, 0 to 19, covering the tagged views and the id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private MapLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[19]
      , (android.widget.Button) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.ImageView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.fragment.app.FragmentContainerView) bindings[11]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[18]
      );
    // Clears the tags the layout used to mark expression views, now that mapBindings has located
    // them.
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    this.headerText.setTag(null);
    this.sectionOne.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerLayout1 = (android.widget.LinearLayout) bindings[4];
    this.footerLayout1.setTag(null);
    this.labelOne.setTag(null);
    setRootTag(root);
    // Marks the layout dirty so the first pass applies all expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; the value still falls inside the 0x3 mask that executeBindings
      // checks.
      mDirtyFlags = 0x2L;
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
    boolean _internalCallbackSetVariable = true;
    // 19 is the id of the viewModel variable
    if (19 == variableId) {
      // The cast throws ClassCastException if id 19 arrives with another type; any other id
      // returns false.
      setViewModel((DeliveryLocationInfo) variable);
    }
    else {
      _internalCallbackSetVariable = false;
    }
    return _internalCallbackSetVariable;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the superclass is 0, so no field change is ever handled.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DeliveryLocationInfo ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
}
