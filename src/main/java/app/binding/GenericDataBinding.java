/*
 * An abstract data binding base with no views or variables; it only forwards the component, root
 * and local field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GenericDataBinding extends ViewDataBinding {
  protected GenericDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
