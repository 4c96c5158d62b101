/*
 * Declares the row binding for a redeemable loyalty item: five view references plus a bindable
 * item that concrete subclasses set and apply. The three-argument inflate uses the default data
 * binding component and delegates to the four-argument overload, which inflates the row layout
 * through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public abstract class PickupRedeemableRowBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView statusText;

  /**
   * Set by subclasses through setItem, which this class leaves abstract.
   */
  @Bindable
  protected LoyaltyBasketItem item;

  /**
   * Argument order differs from declaration order, with nameText and pointsText before expiryText,
   * so subclasses must pass views in this order.
   */
  protected PickupRedeemableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView nameText, TextView pointsText, TextView expiryText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.expiryText = expiryText;
    this.statusText = statusText;
  }

  public abstract void setItem(@Nullable LoyaltyBasketItem item);

  @NonNull
  public static PickupRedeemableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupRedeemableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot and component are forwarded unchanged, so the caller decides whether the row
    // joins root when it is inflated.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_pickup_opened_redeemable_loyalty_item, root, attachToRoot, component);
  }
}
