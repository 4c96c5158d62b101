/*
 * Holds the seven views of a store-menu promotion layout for data binding; a concrete subclass
 * supplies them through the protected constructor. The three-argument inflate adds
 * DataBindingUtil's default component and passes to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal to inflate the layout, attach it when requested and return the
 * binding for it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class ContainerStoreMenuPromotionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView promoIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed local fields by
   * it; the views are stored exactly as passed.
   */
  protected ContainerStoreMenuPromotionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView promoIcon, LinearLayout contentLayout,
      ConstraintLayout rootLayout, TextView textTitle, TextView textSubtitle, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoIcon = promoIcon;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static ContainerStoreMenuPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerStoreMenuPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is taken from the call site; inflateInternal produces the binding class that
    // belongs to this layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_store_menu_promotion, root, attachToRoot, component);
  }
}
