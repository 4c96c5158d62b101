/*
 * Exposes the icon and label views of the list_item_branches_map_filter layout as an abstract
 * data-binding class. Both inflate overloads end in ViewDataBinding.inflateInternal, which returns
 * the concrete binding with these fields filled. The three-argument form passes DataBindingUtil's
 * default component to the four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class BranchesMapFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Subclasses hand over the views they located; both fields are final, so they stay fixed for the
   * binding's life.
   */
  protected BranchesMapFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  /**
   * Use this form unless a specific binding component is needed, since the other overload is
   * deprecated.
   */
  @NonNull
  public static BranchesMapFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // Inflates the layout with the given binding component.
  @NonNull
  @Deprecated
  public static BranchesMapFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_branches_map_filter, root, attachToRoot, component);
  }
}
