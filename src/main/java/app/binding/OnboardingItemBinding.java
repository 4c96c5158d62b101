/*
 * Abstract data binding for the onboarding item layout, exposing its button, icon and root layout
 * as final fields. A concrete subclass supplies the constructor arguments. Both inflate overloads
 * end in ViewDataBinding.inflateInternal; the three-argument form only adds the default
 * DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class OnboardingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments follow the parameter order button, icon, root layout; _localFieldCount is forwarded
   * to ViewDataBinding for observed-field tracking.
   */
  protected OnboardingItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom DataBindingComponent
    // can inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static OnboardingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates onboarding_main_item through the data binding machinery and casts the result. The
    // layout must therefore produce a binding of this type, or the cast throws ClassCastException.
    return (OnboardingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_main_item, root, attachToRoot, component);
  }
}
