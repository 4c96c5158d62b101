/*
 * Base for a data-bound list item with a leading icon, a card container, a circular avatar, a
 * check icon and two text views. Subclasses pass the views to the protected constructor. Callers
 * create instances with inflate, which builds the gift_addable_followed_single_item layout through
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class GiftAddableFollowedSingleItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final CardView container;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  protected GiftAddableFollowedSingleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView leadingIcon, CardView container,
      CircleImageView avatar, AppCompatImageView checkIcon, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.container = container;
    this.avatar = avatar;
    this.checkIcon = checkIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static GiftAddableFollowedSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component from DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftAddableFollowedSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the new root is added to parent, so parent must then be
    // non-null. When it is false, parent only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.gift_addable_followed_single_item, parent, attachToParent, component);
  }
}
