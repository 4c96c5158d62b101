/*
 * Data-binding base for a city filter list item that exposes one text view. The concrete subclass
 * and its view lookups come from the data-binding runtime through inflateInternal, and both
 * inflate forms end in that one call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class ItemCityFilterBinding extends ViewDataBinding {
  public final MaterialTextView cityName;

  protected ItemCityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityName = cityName;
  }

  public static ItemCityFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemCityFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_city_filter, root, attachToRoot, bindingComponent);
  }
}
