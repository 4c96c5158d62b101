/*
 * Declares the typed fields of a pickup section header, an icon and a title. It inflates that
 * layout through the data binding runtime, which creates the concrete subclass for
 * R.layout.pickup_list_section_followed_header_item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class PickupSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  protected PickupSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static PickupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickupSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed straight to the inflater. component
    // may be null, and the three-argument overload supplies the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pickup_list_section_followed_header_item, root, attachToRoot, component);
  }
}
