/*
 * Holds the single text view of the pickup nearby-header layout and inflates that layout through
 * the data binding library. The three-argument inflate forwards to the four-argument one with the
 * default component, which passes the parent and attach flag straight to inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class PickupNearbyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected PickupNearbyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  /**
   * When attachToRoot is true, the view is added to root at once; list adapters that attach item
   * views themselves pass false.
   */
  @NonNull
  public static PickupNearbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupNearbyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pickup_list_section_nearby_header_item, root, attachToRoot, component);
  }
}
