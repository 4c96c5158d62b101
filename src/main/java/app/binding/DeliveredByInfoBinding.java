/*
 * Holds typed references to the five views of the order-tracking "delivered by" info layout for
 * data binding, and creates instances by inflating that layout. The class is abstract: a subclass
 * passes the views into the protected constructor, which stores them in final fields. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout resource, and the short one
 * fills in DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class DeliveredByInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final AppCompatImageView ivDeliveryIcon;

  @NonNull
  public final TextView tvDeliveredBy;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDeliveryTime;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are stored exactly as
   * given, so a subclass must pass them in this parameter order.
   */
  protected DeliveredByInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutInfo, AppCompatImageView ivDeliveryIcon, TextView tvDeliveredBy,
      TextView tvDriverName, TextView tvDeliveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInfo = layoutInfo;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.tvDeliveredBy = tvDeliveredBy;
    this.tvDriverName = tvDriverName;
    this.tvDeliveryTime = tvDeliveryTime;
  }

  @NonNull
  public static DeliveredByInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveredByInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_view_order_tracking_delivered_by_info and returns the
    // binding created for it, cast to this type.
    return ViewDataBinding.<DeliveredByInfoBinding>inflateInternal(inflater, R.layout.custom_view_order_tracking_delivered_by_info, root, attachToRoot, component);
  }
}
