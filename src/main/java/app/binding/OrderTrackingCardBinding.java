/*
 * Data binding for the order tracking card: the constructor maps six views into the fields of
 * CustomViewCustomerTrackingBinding and keeps the root ConstraintLayout itself. The binding
 * declares no variables, so invalidateAll only sets a single flag and executeBindings just clears
 * it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class OrderTrackingCardBinding extends CustomViewCustomerTrackingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 come from these ids; slot 0 is the root, read separately by the constructor.
    sViewsWithIds.put(R.id.cv_tracking, 1);
    sViewsWithIds.put(R.id.tv_store_name, 2);
    sViewsWithIds.put(R.id.tv_tracking_status, 3);
    sViewsWithIds.put(R.id.iv_arrow, 4);
    sViewsWithIds.put(R.id.iv_illustration, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Bitmask of bindings that still have to be applied.
  private long dirtyFlags = -1L;

  public OrderTrackingCardBinding(@NonNull DataBindingComponent component,
      @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }
  private OrderTrackingCardBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared and setRootTag records this binding on it before invalidateAll
    // schedules the first pass.
    this.rootLayout.setTag(null);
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
      // 0x1 is the only flag; hasPendingBindings reports true until the next executeBindings
      // clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is read or bound; the only effect is that hasPendingBindings becomes false.
      this.dirtyFlags = 0;
    }
  }
}
