/*
 * An abstract data-binding base for the row_pickup_selected_redeemable_loyalty_item layout. It
 * holds the row's image, quantity control, selection icon and three text views, plus the
 * LoyaltyBasketItem shown in them. A subclass supplies setItem. Callers get an instance through
 * inflate, which delegates to ViewDataBinding.inflateInternal with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;
import tech.renlerex.shopx.ui.customView.ItemAddedQuantityCustomView;

public abstract class PickupRedeemableLoyaltyItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView itemImage;

  @NonNull
  public final ItemAddedQuantityCustomView quantityView;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView pointsText;

  /**
   * Declared for subclasses; this class never assigns it.
   */
  protected LoyaltyBasketItem mItem;

  /**
   * Passes the component, root and observable-field count to ViewDataBinding, then keeps each view
   * reference as given.
   */
  protected PickupRedeemableLoyaltyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView itemImage,
      ItemAddedQuantityCustomView quantityView, AppCompatImageView selectedIcon, TextView titleText,
      TextView subtitleText, TextView pointsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.quantityView = quantityView;
    this.selectedIcon = selectedIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
  }

  /**
   * Concrete bindings implement this to receive the row's item; null is allowed.
   */
  public abstract void setItem(@Nullable LoyaltyBasketItem item);

  @NonNull
  public static PickupRedeemableLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupRedeemableLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned is whatever the data binding runtime maps this layout to; the
    // type argument only fixes the declared type.
    return ViewDataBinding.<PickupRedeemableLoyaltyItemBinding>inflateInternal(inflater, R.layout.row_pickup_selected_redeemable_loyalty_item, root, attachToRoot, component);
  }
}
