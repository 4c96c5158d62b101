/*
 * Declares the data binding base for the promotional_banner layout: one ShapeableImageView field
 * and a bindable PromotionalBannerUiModel slot. inflate resolves the default binding component and
 * passes it on to inflateInternal, which inflates the layout and returns the binding typed as this
 * class. setBanner is left to the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.entrypoints.promo.PromotionalBannerUiModel;
import tech.renlerex.shopx.R;

public abstract class PromotionalBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView bannerImage;

  @Bindable
  protected PromotionalBannerUiModel mBanner;

  protected PromotionalBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setBanner(@Nullable PromotionalBannerUiModel banner);

  @NonNull
  public static PromotionalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromotionalBannerBinding>inflateInternal(inflater, R.layout.promotional_banner, root, attachToRoot, component);
  }
}
