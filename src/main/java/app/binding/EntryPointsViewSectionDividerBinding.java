/*
 * Binds a section divider layout that declares no view fields and no variables, so the binding
 * holds only what ViewDataBinding keeps for its root. Both inflate overloads end in
 * inflateInternal with this layout, and the shorter one supplies DataBindingUtil's default
 * component.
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

public abstract class EntryPointsViewSectionDividerBinding extends ViewDataBinding {
  protected EntryPointsViewSectionDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EntryPointsViewSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EntryPointsViewSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only while this resource is the layout this binding class belongs to.
    return (EntryPointsViewSectionDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.entry_points_view_section_divider, parent, attachToParent, component);
  }
}
