/*
 * Data-binding class for the pickup_list_section_faraway_header_item layout that declares no view
 * fields or variables. The three-argument inflate supplies DataBindingUtil's default component and
 * delegates to the deprecated four-argument form. That form passes everything to
 * ViewDataBinding.inflateInternal, so attaching to the parent is left to the inflater rather than
 * done by hand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class PickupFarawayHeaderBinding extends ViewDataBinding {
  protected PickupFarawayHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PickupFarawayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupFarawayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pickup_list_section_faraway_header_item, parent, attachToParent, component);
  }
}
