/*
 * Declares an abstract data binding for the customer tracking card layout, holding its card, two
 * icons and two text views as public fields. inflate passes the default binding component to
 * inflateWithComponent, which asks ViewDataBinding.inflateInternal to inflate the layout and build
 * the binding, then casts the result to this type.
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

import tech.renlerex.shopx.R;

public abstract class CustomViewCustomerTrackingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Protected, so instances come only from subclasses, which pass in views they have already
   * found; _localFieldCount goes to ViewDataBinding, which sizes its array of local field
   * observers with it.
   */
  protected CustomViewCustomerTrackingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, AppCompatImageView leadingIcon,
      AppCompatImageView trailingIcon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static CustomViewCustomerTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout, handing the given binding component to the data binding.
   */
  @Deprecated
  @NonNull
  public static CustomViewCustomerTrackingBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding built for this layout is not an instance
    // of this type.
    return (CustomViewCustomerTrackingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_customer_tracking, root, attachToRoot, component);
  }
}
