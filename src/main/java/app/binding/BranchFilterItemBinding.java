/*
 * Abstract data-binding class for the list_item_branches_map_filter_all layout. It exposes no
 * views or variables of its own. Callers get an instance only through inflate, which goes through
 * inflateInternal with the library's default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class BranchFilterItemBinding extends ViewDataBinding {
    protected BranchFilterItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BranchFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent returns the process-wide component and may be null
        // when none was set. The overload below lets a caller pass its own component instead.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BranchFilterItemBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The result is cast, so the data binding library must produce a subclass of this type for
        // this layout; otherwise this line throws ClassCastException.
        return (BranchFilterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_branches_map_filter_all, parent, attachToParent, component);
    }
}
