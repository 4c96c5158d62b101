/*
 * Binds the pager page layout and exposes its icon and title views. It also keeps a bindable
 * position that subclasses receive through setPosition. Inflation goes through the data binding
 * runtime with a null parent and no attachment, so callers attach the root themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class PagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Backing value for setPosition. It is an Integer rather than an int, so it can be null before
   * any position is set.
   */
  @Bindable
  protected Integer mPosition;

  protected PagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attach false, so no container layout params are applied.
    return ViewDataBinding.<PagerLayoutBinding>inflateInternal(inflater, R.layout.pager_layout, null, false, bindingComponent);
  }
}
