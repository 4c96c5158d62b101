/*
 * Binds a StoreUiModel to a card layout. setRestaurant stores the model and marks it dirty, and
 * executeBindings later copies its name, two image URLs and two resolved time texts into the
 * views. Five views come from NearRestaurantItemBinding, while the root and a second logo image
 * are kept privately here. Every binding pass rewrites all five bound views together, using nulls
 * when no model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import app.analytics.UiText;
import app.analytics.ViewBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;
import store.StoreUiModel;

import tech.renlerex.shopx.R;

public class OrderCardBinding extends NearRestaurantItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only orderNow needs an id mapping; mapBindings fills the other slots, 0 to 5, from the
    // layout itself, giving 7 slots in all.
    sViewsWithIds.put(R.id.orderNow, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final CircleImageView logoImage;

  /**
   * Bit 0x1 marks a new restaurant and bit 0x2 a full invalidation. The value is -1 until the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public OrderCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OrderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[3]
        , (Button) bindings[6]
        , (MaterialTextView) bindings[5]
    );
    this.avatar.setTag(null);
    this.nameView.setTag(null);
    this.subtitleView.setTag(null);
    // The root and the second logo image are not fields of the superclass, so they are taken here
    // from slots 0 and 4. Their tags are cleared like those of the inherited views.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.logoImage = (CircleImageView) bindings[4];
    this.logoImage.setTag(null);
    this.ratingView.setTag(null);

    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2 and overwrites any other pending bits. Because executeBindings tests both
      // bits, a forced refresh still rebinds every view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 25 is also the id that setRestaurant reports through notifyPropertyChanged, so both must
    // stay the same. Any other id returns false, telling the caller this layout has no such
    // variable.
    if (25 == variableId) {
      setRestaurant((StoreUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRestaurant(@Nullable StoreUiModel restaurant) {
    this.restaurant = restaurant;
    synchronized (this) {
      // The bit is OR-ed in so a pending invalidation is kept; for example, 0x2 | 0x1 gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a setRestaurant that arrives during the
    // pass sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StoreUiModel restaurant = this.restaurant;
    java.lang.String storeLogo = null;
    java.lang.String storeImage = null;
    java.lang.String storeName = null;
    java.lang.String deliveryTimeString = null;
    java.lang.String prepTimeString = null;
    UiText deliveryTimeUiText = null;
    UiText prepTimeUiText = null;

    // Masking with 3 keeps both the restaurant bit and the invalidation bit; either one alone, 0x1
    // or 0x2, gives a nonzero result and rebinds.
    long dirtyFlagsWithNull = dirtyFlags & 3L;
    if (dirtyFlagsWithNull != 0) {

      // With a null restaurant every local stays null, and the views below are still updated with
      // those nulls.
      if (restaurant != null) {
        deliveryTimeUiText = restaurant.getNearestBranchDestinationInMinutes();
        storeName = restaurant.getName();
        prepTimeUiText = restaurant.getPrepTime();
        storeImage = restaurant.getCurrentStoreLogo();
        storeLogo = restaurant.getLogo();
      }

      if (deliveryTimeUiText != null) {
        // UiText values are turned into strings using the root view's context at bind time.
        deliveryTimeString = deliveryTimeUiText.resolve(getRoot().getContext());
      }
      if (prepTimeUiText != null) {
        prepTimeString = prepTimeUiText.resolve(getRoot().getContext());
      }
    }
    if (dirtyFlagsWithNull != 0) {
      // avatar receives getCurrentStoreLogo, while logoImage below receives getLogo; both calls
      // pass the empty_store_logo drawable alongside the URL.
      ViewBindingsKt.loadImage(this.avatar, storeImage, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.empty_store_logo), null, null, false);

      TextBindingAdapter.setText(this.nameView, storeName);
      TextBindingAdapter.setText(this.subtitleView, deliveryTimeString);

      ViewBindingsKt.loadImage(this.logoImage, storeLogo, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.empty_store_logo), null, null, false);

      TextBindingAdapter.setText(this.ratingView, prepTimeString);
    }
  }
}
