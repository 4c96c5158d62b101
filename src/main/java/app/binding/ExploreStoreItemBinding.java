/*
 * Abstract data binding for the explore store item layout. It holds the card root view and a
 * StoreUiModel that a subclass receives through setViewModel. Two inflate overloads create it from
 * the layout resource, the shorter one with DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.stories.model.StoreUiModel;

import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;

public abstract class ExploreStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardRoot;

  /**
   * Written by a subclass's setViewModel and may be null, since that setter accepts null.
   */
  protected StoreUiModel viewModel;

  protected ExploreStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
  }

  /**
   * Implemented by a subclass; the parameter is nullable, so implementations must handle null.
   */
  public abstract void setViewModel(@Nullable StoreUiModel viewModel);

  @NonNull
  public static ExploreStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExploreStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates explore_store_item and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ExploreStoreItemBinding>inflateInternal(inflater, R.layout.explore_store_item, root, attachToRoot, component);
  }
}
