/*
 * Wires the gift container layout's views into ShapedImageBinding, which has no variables or
 * expressions to evaluate. The public constructor collects the views into an array by id. The
 * private constructor casts or wraps each slot, and it binds the locked and unlocked gift sections
 * through their own binding classes. The dirty-flag word only records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public class WhatsNextGiftContainerBindingImpl extends ShapedImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_locked_gift, 1);
    sViewsWithIds.put(R.id.layout_unlocked_gift, 2);
    sViewsWithIds.put(R.id.iv_discount, 3);
    sViewsWithIds.put(R.id.iv_chevron_right, 4);
    sViewsWithIds.put(R.id.tv_header, 5);
    sViewsWithIds.put(R.id.tv_sub_header, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public WhatsNextGiftContainerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 is root slot 0 plus the six ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WhatsNextGiftContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[4]
        , (ShapeableImageView) bindings[3]
        , bindings[1] != null ? GiftProgressItemBinding.bind((View) bindings[1]) : null
        , bindings[2] != null ? GiftWonBinding.bind((View) bindings[2]) : null
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag once mapping is done; setRootTag then stores this binding on
    // the root so the library can find it from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      this.dirtyFlags = 0;
    }
  }
}
