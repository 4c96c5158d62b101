/*
 * Abstract data binding for the explore more restaurants big card: it holds a button, two icons
 * and two text views supplied by a subclass. The short inflate uses the default binding component
 * and delegates to the component overload, which inflates explore_more_restaurants_big_card
 * through ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class ExploreRestaurantsCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;
  @NonNull
  public final AppCompatImageView firstIcon;
  @NonNull
  public final AppCompatImageView secondIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  protected ExploreRestaurantsCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button actionButton, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
  @NonNull
  public static ExploreRestaurantsCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same result as the four-argument overload, using the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ExploreRestaurantsCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The returned object is the binding class the data binding library associates with this
    // layout, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.explore_more_restaurants_big_card, root, attachToRoot, component);
  }
}
