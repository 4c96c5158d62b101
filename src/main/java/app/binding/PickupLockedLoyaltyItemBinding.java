/*
 * Abstract data-binding class for row_pickup_locked_loyalty_item, holding an avatar, three text
 * views and the LoyaltyBasketItem variable mPoint. Concrete subclasses, which inflateInternal
 * creates, implement setItem, the abstract setter for that variable. The two inflate overloads
 * differ only in whether the binding component is passed in or taken from DataBindingUtil's
 * default.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public abstract class PickupLockedLoyaltyItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;
  // variables
  @Nullable
  protected LoyaltyBasketItem mPoint;

  /**
   * All four views arrive already located and are stored once, in final fields.
   */
  protected PickupLockedLoyaltyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, TextView label, TextView name,
      TextView points) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.label = label;
    this.name = name;
    this.points = points;
  }

  @NonNull
  public static PickupLockedLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // Inflates the layout with the given binding component.
  @NonNull
  @Deprecated
  public static PickupLockedLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_pickup_locked_loyalty_item, root, attachToRoot, component);
  }

  /**
   * Left abstract so the concrete subclass decides how the item reaches the views; a null argument
   * is allowed.
   */
  public abstract void setItem(@Nullable LoyaltyBasketItem item);
}
