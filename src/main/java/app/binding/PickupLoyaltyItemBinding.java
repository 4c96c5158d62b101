/*
 * Base for a data-bound row with a circular image and four text views that displays a
 * LoyaltyBasketItem. Subclasses provide setItem, and inflate creates an instance from the
 * row_pickup_unlocked_followed_loyalty_item layout. The default binding component is used unless
 * one is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public abstract class PickupLoyaltyItemBinding extends ViewDataBinding {
  /**
   * Starts null until a subclass assigns it.
   */
  protected LoyaltyBasketItem mItem;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  protected PickupLoyaltyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView image, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * Null is an accepted argument, per the annotation.
   */
  public abstract void setItem(@Nullable LoyaltyBasketItem Item);

  @NonNull
  public static PickupLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the new root is added to parent, so parent must then be
    // non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_pickup_unlocked_followed_loyalty_item, parent, attachToParent, component);
  }
}
