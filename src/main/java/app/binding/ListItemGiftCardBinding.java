/*
 * An abstract data binding for a gift card list item. It holds eight views as final fields and a
 * bindable gift item model, which subclasses set through setViewModel. The static inflate methods
 * build the list_item_gift_card layout through ViewDataBinding, which returns the binding instance
 * for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.foryou.GiftItemUiModel;
import de.hdodenhof.circleimageview.CircleImageView;
import tech.renlerex.shopx.R;

public abstract class ListItemGiftCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CircleImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView expiryText;

  @Bindable
  protected GiftItemUiModel mViewModel;

  protected ListItemGiftCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CircleImageView avatarImage, TextView titleText,
      Button actionButton, CircleImageView iconImage, TextView priceText, TextView amountText,
      TextView expiryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.amountText = amountText;
    this.expiryText = expiryText;
  }

  public abstract void setViewModel(@Nullable GiftItemUiModel viewModel);

  @NonNull
  public static ListItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload using the default binding component set through
    // DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, passing attachToParent through, and returns the binding
    // for it, typed by the type argument.
    return ViewDataBinding.<ListItemGiftCardBinding>inflateInternal(inflater, R.layout.list_item_gift_card, parent, attachToParent, component);
  }
}
