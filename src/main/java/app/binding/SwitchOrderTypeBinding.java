/*
 * Abstract binding holding one SwitchOrderTypeView. A subclass passes it in along with the binding
 * component, root and local field count, and callers then read the field directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.features.entryPoints.view.components.main.SwitchOrderTypeView;

public abstract class SwitchOrderTypeBinding extends ViewDataBinding{

    @NonNull public final SwitchOrderTypeView switchOrderType;

    protected SwitchOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     SwitchOrderTypeView switchOrderType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchOrderType = switchOrderType;
    }
}
