/*
 * Abstract data-binding class for the gift_locked_unfollowed_item layout, holding its single
 * circular image view. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds
 * the concrete subclass. The shorter overload supplies DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class GiftLockedUnfollowedItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  /**
   * The concrete subclass passes the image view it has already located, and the final field keeps
   * that view for the binding's life.
   */
  protected GiftLockedUnfollowedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static GiftLockedUnfollowedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  // Inflates the layout with the given binding component.
  @NonNull
  @Deprecated
  public static GiftLockedUnfollowedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.gift_locked_unfollowed_item,
      root, attachToRoot, component);
  }
}
