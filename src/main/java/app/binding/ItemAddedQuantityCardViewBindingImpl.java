/*
 * Shows only the quantity variable. setQuantity stores the value, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and, if the quantity or
 * full-rebind bit is among them, writes the quantity into quantityText through
 * TextBindingAdapter.setText. The primary and secondary texts are stored without marking anything
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import tech.renlerex.shopx.R;

public class ItemAddedQuantityCardViewBindingImpl extends ItemAddedQuantityCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 1, quantityText, has no id entry here; mapBindings finds it through its binding tag,
    // which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_decrease_icon, 2);
    sViewsWithIds.put(R.id.iv_remove_icon, 3);
    sViewsWithIds.put(R.id.iv_increase_icon, 4);
  }
  // views
  @NonNull
  private final LinearLayout container;

  public ItemAddedQuantityCardViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAddedQuantityCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
          , (android.widget.TextView) bindings[1]
          );
      this.container = (android.widget.LinearLayout) bindings[0];
      this.container.setTag(null);
      quantityText.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags in one locked step means a setQuantity that arrives during this
    // pass sets a fresh bit and gets a pass of its own.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer quantity = mQuantity;
    java.lang.String quantityStr = null;
    // 0x2 marks a changed quantity, 0x8 a full rebind
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox turns a null quantity into 0, so null shows as "0", while a quantity of 3 shows
      // as "3".
      quantityStr = String.valueOf(ViewDataBinding.safeUnbox(quantity));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextBindingAdapter.setText(this.quantityText, quantityStr);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits rather than adding to them; 0x8 alone still passes the 0xa
      // test, so the quantity is rebound.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The id picks the setter and the value is cast to that setter's type, so a value of the
      // wrong type throws ClassCastException; an unknown id returns false.
      if (17 == variableId) {
        setPrimaryText((java.lang.String) variable);
      }
      else if (21 == variableId) {
        setQuantity((java.lang.Integer) variable);
      }
      else if (1 == variableId) {
        setSecondaryText((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Like setPrimaryText below, only stores the text; no dirty bit or rebind follows.
   */
  public void setSecondaryText(@Nullable java.lang.String SecondaryText) {
    this.mSecondaryText = SecondaryText;
  }
  public void setPrimaryText(@Nullable java.lang.String PrimaryText) {
    this.mPrimaryText = PrimaryText;
  }
  @Override
  public void setQuantity(@Nullable java.lang.Integer Quantity) {
    // The quantity bit is set under the lock before the rebind request, so the next executeBindings()
    // pass sees it.
    this.mQuantity = Quantity;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Notifies property-change callbacks with the same id that setVariable routes to setQuantity.
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
