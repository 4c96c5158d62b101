/*
 * Data-binding holder for the filter_item layout, exposing its icon and title views and a bindable
 * filter model; the inflate overloads create the concrete subclass from the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.entrypoints.FilterItemUiModel;
import tech.renlerex.shopx.R;

public abstract class FilterItemBinding extends ViewDataBinding {
  /**
   * Bound model for this row, protected so the concrete subclass that implements setFilter can
   * hold it.
   */
  @Bindable
  protected FilterItemUiModel mFilter;

  public final ImageView filterIcon;

  public final TextView filterTitle;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterIcon, TextView filterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
  }

  public abstract void setFilter(@Nullable FilterItemUiModel filter);

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.filter_item and returns the binding the data-binding
    // runtime creates for it, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
  }
}
