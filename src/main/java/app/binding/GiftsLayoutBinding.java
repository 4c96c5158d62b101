/*
 * Data binding with no variables for a scrolling layout of eleven views: the public constructor
 * maps them, plus the NestedScrollView root, into a twelve-slot array, the private one casts each
 * slot to the type LottieRecyclerBinding expects, and the flag methods run an empty bind cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class GiftsLayoutBinding extends LottieRecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots are not in constructor order: gifts_image is slot 5 and lottie_confetti_animation slot
    // 4, and the constructor reads bindings[5] as the AppCompatImageView and bindings[4] as the
    // LottieAnimationView, so changing a slot number means changing the matching index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(tech.renlerex.shopx.R.id.title, 1);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.carousel_announcement, 2);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.gifts_container, 3);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.gifts_image, 5);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.lottie_confetti_animation, 4);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.no_gifts, 6);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.order_now, 7);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.gifts_layout, 8);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.rv_gifts_cards, 9);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.store_title, 10);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.rv_forYou_cards, 11);
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;

  private long dirtyFlags = -1L;

  public GiftsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes,
            sViewsWithIds));
  }

  private GiftsLayoutBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example slot 2 goes
    // first as a RecyclerView and slot 1, title, goes last as a TextView. A cast fails with
    // ClassCastException if the layout declares a different view type.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[5], (LinearLayout) bindings[8], (LottieAnimationView) bindings[4], (LinearLayout) bindings[6], (Button) bindings[7], (RecyclerView) bindings[11], (RecyclerView) bindings[9], (TextView) bindings[10], (TextView) bindings[1]);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // Starts the first bind; since there are no variables it only clears dirtyFlags.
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
