/*
 * Abstract data-binding base for a layout with a ModifierSelection variable; subclasses keep the
 * current value in the protected item field and implement setItem.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.data.models.ModifierSelection;

public abstract class ItemBinding extends ViewDataBinding {
  protected ModifierSelection item;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ModifierSelection item);
}
