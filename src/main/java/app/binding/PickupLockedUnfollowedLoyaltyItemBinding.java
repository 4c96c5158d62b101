/*
 * Declares the data-binding base for the locked, unfollowed loyalty item row. It holds the avatar
 * view and the bound item, and its inflate methods build the concrete binding from
 * row_pickup_locked_unfollowed_loyalty_item through the data-binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public abstract class PickupLockedUnfollowedLoyaltyItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  /**
   * Last item passed to setItem. Subclasses read it when they rebind, and it stays null until set.
   */
  protected LoyaltyBasketItem mItem;

  protected PickupLockedUnfollowedLoyaltyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * The implementation stores the item and schedules a rebind. Null is allowed and leaves the
   * image path null.
   */
  public abstract void setItem(@Nullable LoyaltyBasketItem item);

  @NonNull
  public static PickupLockedUnfollowedLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupLockedUnfollowedLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library registered for it,
    // typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_pickup_locked_unfollowed_loyalty_item, root, attachToRoot, component);
  }
}
