/*
 * Abstract data-binding type for a list item whose layout holds one full-width store view. It
 * exposes that view as a final field and creates instances through the library's inflation helper.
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
import tech.renlerex.shopx.features.entryPoints.view.components.store.FullWidthStoreView;

public abstract class ItemEntryPointsFullWidthStoreBinding extends ViewDataBinding {
  @NonNull
  public final FullWidthStoreView fullWidthStore;

  protected ItemEntryPointsFullWidthStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FullWidthStoreView fullWidthStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullWidthStore = fullWidthStore;
  }

  @NonNull
  public static ItemEntryPointsFullWidthStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEntryPointsFullWidthStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to it, cast to
    // this type; attachToRoot is passed straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_entry_points_full_width_store, root, attachToRoot, component);
  }
}
