/*
 * Abstract data-binding class for the small card layout, exposing one button and one text view.
 * Both static inflate methods end in ViewDataBinding.inflateInternal with that layout. The shorter
 * method supplies DataBindingUtil's default component, so callers only choose the parent and
 * whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class ExploreMoreRestaurantsSmallCardBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  /**
   * The concrete binding passes its views in here. _localFieldCount goes straight to
   * ViewDataBinding and is not used anywhere else in this class.
   */
  protected ExploreMoreRestaurantsSmallCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.textView = textView;
  }

  @NonNull
  public static ExploreMoreRestaurantsSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreMoreRestaurantsSmallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate call produces the same card.
    return ViewDataBinding.inflateInternal(inflater, R.layout.explore_more_restaurants_small_card, root, attachToRoot, component);
  }
}
