/*
 * Abstract data-binding base for the view_recent_searches layout, whose four view fields are
 * filled by a subclass constructor. inflate without a component fetches DataBindingUtil's default
 * component and delegates to the deprecated overload. That overload lets
 * ViewDataBinding.inflateInternal create the layout and its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class RecentSearchesBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The super call passes the component, root and local field count to ViewDataBinding before the
   * view fields are set. Arguments follow the order chipGroup, container, divider, titleText.
   */
  protected RecentSearchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, ConstraintLayout container, View divider,
      MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.container = container;
    this.divider = divider;
    this.titleText = titleText;
  }

  @NonNull
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are forwarded unchanged, so attaching is left to
    // inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recent_searches, root, attachToRoot, component);
  }
}
