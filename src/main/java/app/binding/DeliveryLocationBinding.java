/*
 * Binds four values, enabled, loading, query and hint, onto the views of a delivery location
 * layout whose view and value fields are inherited from ActivityMapsBinding. Each setter stores
 * its value, sets one dirty bit under the lock and requests a rebind; executeBindings later takes
 * and clears the mask and updates only the views whose bits are set. invalidateAll sets the extra
 * bit 0x10 that every view block tests, so all views are written on the first pass. setVariable
 * routes numeric ids to the same setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import app.analytics.ViewBindingsKt;
import tech.renlerex.shopx.R;

public class DeliveryLocationBinding extends ActivityMapsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id fill slots 7 to 19 of the 20-entry array from mapBindings; the constructor
    // reads slots 0 to 6 as well.
    sViewsWithIds = new SparseIntArray();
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
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final LinearLayout locationLayout;

  // Bitmask of variables whose bindings still have to be applied.
  private long dirtyFlags = -1L;

  public DeliveryLocationBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 20, sIncludes, sViewsWithIds));
  }
  private DeliveryLocationBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (Barrier) bindings[19]
        , (Button) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[1]
        , (FrameLayout) bindings[8]
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[17]
        , (AppCompatImageView) bindings[12]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[15]
        , (ConstraintLayout) bindings[7]
        , (FragmentContainerView) bindings[11]
        , (ConstraintLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[14]
        , (TextView) bindings[18]
        );
    // Tags are cleared once mapBindings has located these views; setRootTag then stores this
    // binding on the root.
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.topPanel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.locationLayout = (LinearLayout) bindings[4];
    this.locationLayout.setTag(null);
    this.addressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Each id here is the same one the matching setter passes to notifyPropertyChanged; an unknown
    // id returns false, and a null or wrongly typed value throws when cast or unboxed.
    if (15 == variableId) {
      setEnabled((boolean) variable);
    }
    else if (14 == variableId) {
      setLoading((boolean) variable);
    }
    else if (7 == variableId) {
      setQuery((String) variable);
    }
    else if (23 == variableId) {
      setHint((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  @Override
  public void setEnabled(boolean Enabled) {
    // All four setters follow one sequence: store the value, set their own dirty bit under the
    // lock, notify listeners of that id, then ask for a rebind.
    this.enabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setQuery(@Nullable String Query) {
    this.query = Query;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setHint(@Nullable String Hint) {
    this.hint = Hint;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a setter that runs during the view updates sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    boolean enabledGetValue = enabled;
    boolean loadingGetValue = loading;
    String queryGetValue = query;
    String hintGetValue = hint;
    boolean notEnabled = false;
    boolean notLoading = false;

    // Each mask combines a variable's own bit with 0x10; for example, after only setQuery the mask
    // is 0x4, so 0x4 & 0x14 updates addressText while 0x4 & 0x11 and 0x4 & 0x12 skip every
    // setViewVisible call.
    if ((dirtyFlags & 0x11L) != 0) {
      notEnabled = !enabledGetValue;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      notLoading = !loadingGetValue;
    }
    // batch finished
    if ((dirtyFlags & 0x12L) != 0) {
      // loading and its negation go to two views, so for any loading value exactly one of
      // actionButton and locationLayout receives true.
      ViewBindingsKt.setViewVisible(this.actionButton, loadingGetValue);
      ViewBindingsKt.setViewVisible(this.locationLayout, notLoading);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Likewise contentLayout gets the negation of enabled and topPanel gets enabled itself.
      ViewBindingsKt.setViewVisible(this.contentLayout, notEnabled);
      ViewBindingsKt.setViewVisible(this.topPanel, enabledGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // titleText shows hint, not query; addressText below shows query.
      TextViewBindingAdapter.setText(this.titleText, hintGetValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.addressText, queryGetValue);
    }
  }

}
