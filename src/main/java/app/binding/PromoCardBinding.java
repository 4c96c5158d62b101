/*
 * Concrete data binding for a promo card layout that has no bound variables. mapBindings collects
 * the root and seven ID-mapped views into an eight-slot array. The private constructor casts slots
 * 1 through 7 and passes them to ContainerStoreMenuPromotionBinding in the order its constructor
 * takes them. Construction ends with invalidateAll(), which sets the dirty flag and requests a
 * rebind; executeBindings then only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class PromoCardBinding extends ContainerStoreMenuPromotionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mainView, 1);
    sViewsWithIds.put(R.id.iv_discount, 2);
    sViewsWithIds.put(R.id.tv_promo_name, 3);
    sViewsWithIds.put(R.id.tv_tc_apply_label, 4);
    sViewsWithIds.put(R.id.tv_promo_title, 5);
    sViewsWithIds.put(R.id.ll_promo_online_payment_only, 6);
    sViewsWithIds.put(R.id.tv_promo_online_payment_only, 7);
  }

  @NonNull
  private final ConstraintLayout root;
  private long mDirtyFlags = -1L;

  public PromoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: index 0 for the root plus the seven indices registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (LinearLayout) bindings[6],
        (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[7],
        (TextView) bindings[5], (TextView) bindings[4]);
    this.root = (ConstraintLayout) bindings[0];
    // Clears the layout's tag on the root before setRootTag links this binding to it.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as set without storing anything, because no variable feeds these views.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero local fields, so no observed field exists to report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to write to the views. Clearing the flags is all that makes hasPendingBindings() report
    // false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
