/*
 * Data binding with no variables for a gift item row: mapBindings collects the root and six
 * id-tagged views into a seven-slot array, the private constructor casts each slot and passes them
 * to GiftAddedItemBinding, and the bind cycle only resets dirtyFlags.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.ItemAddedQuantityCustomCardView;

public class GiftAddedItemBindingImpl extends GiftAddedItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must agree with the constructor's indices: tv_gift_name is slot 4 and reaches
    // the superclass as the first TextView, tv_gift_points is slot 5 and arrives as the second.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_gift_image, 1);
    sViewsWithIds.put(R.id.cv_actions_parent, 2);
    sViewsWithIds.put(R.id.cv_actions, 3);
    sViewsWithIds.put(R.id.tv_gift_name, 4);
    sViewsWithIds.put(R.id.tv_gift_points, 5);
    sViewsWithIds.put(R.id.iv_gift_points_icon, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootView;

  private long dirtyFlags = -1L;

  public GiftAddedItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers slot 0 for the root plus the six entries in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes,
            sViewsWithIds));
  }

  private GiftAddedItemBindingImpl(DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
    super(bindingComponent, root, 0, (ItemAddedQuantityCustomCardView) bindings[3], (CardView) bindings[2], (CircleImageView) bindings[1], (AppCompatImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);
    this.rootView = (ConstraintLayout) bindings[0];
    // Clearing the root's tag removes the layout tag mapBindings read, and setRootTag then stores
    // this binding on the root so it can be looked up from the view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings through the base class.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int extra) {
    return false;
  }
}
