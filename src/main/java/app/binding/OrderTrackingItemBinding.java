/*
 * Abstract data binding base for the order tracking item layout, exposing its single
 * OrderTrackingView. Instances come from the inflate methods, which pass the layout id to
 * ViewDataBinding so that it can create the concrete subclass.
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
import tech.renlerex.shopx.features.entryPoints.view.components.orderTracking.view.OrderTrackingView;

public abstract class OrderTrackingItemBinding extends ViewDataBinding {
  @NonNull
  public final OrderTrackingView orderTrackingView;

  protected OrderTrackingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderTrackingView orderTrackingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderTrackingView = orderTrackingView;
  }

  @NonNull
  public static OrderTrackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTrackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for this layout id. attachToRoot has its usual
    // LayoutInflater meaning here.
    return ViewDataBinding.<OrderTrackingItemBinding>inflateInternal(inflater, R.layout.order_tracking_item, root, attachToRoot, component);
  }
}
