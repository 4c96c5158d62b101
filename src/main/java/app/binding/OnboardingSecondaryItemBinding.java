/*
 * Abstract data-binding base for the onboarding_secondary_item layout, holding four view
 * references supplied by a subclass constructor. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which creates the layout and returns the binding instance for
 * it. The three-argument form supplies DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

public abstract class OnboardingSecondaryItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView list;

  /**
   * Parameters arrive as guidelineEnd, guidelineStart, container, list. This differs from the
   * field declaration order, so a subclass must pass its views in this parameter order.
   */
  protected OnboardingSecondaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, ConstraintLayout container,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineEnd = guidelineEnd;
    this.container = container;
    this.guidelineStart = guidelineStart;
    this.list = list;
  }

  @NonNull
  public static OnboardingSecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingSecondaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result type is inferred from the return type, so whatever binding inflateInternal
    // produces is returned as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.onboarding_secondary_item, root, attachToRoot, component);
  }
}
