/*
 * Holds the icon and title views of the ordering list section header layout. inflate supplies the
 * default binding component to inflateInternal, which has the data binding library inflate the
 * layout into the given parent and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class OrderingListSectionHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView icon;

    public final TextView title;

    protected OrderingListSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    /**
     * Marked deprecated; inflate below is the entry point and passes DataBindingUtil.getDefaultComponent() as the last argument.
     */
    @Deprecated
    public static OrderingListSectionHeaderBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true the root is added to viewGroup; with false, viewGroup only
        // supplies layout params.
        return (OrderingListSectionHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ordering_list_section_header_item, viewGroup, attachToParent, obj);
    }

    public static OrderingListSectionHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateInternal(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
