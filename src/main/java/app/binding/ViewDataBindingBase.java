/*
 * Abstract ViewDataBinding subclass whose constructor only forwards the component, root view and
 * local field count to the library constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingBase extends ViewDataBinding {

  protected ViewDataBindingBase(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
