/*
 * Abstract data-binding holder for an order type row that exposes its two icons and its label as
 * public fields. Both inflate overloads go through ViewDataBinding.inflateInternal with the row's
 * layout resource and cast the result to this type. The three-argument form fills in
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public abstract class OrderTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final MaterialTextView label;
    @NonNull
    public final ImageView rightIcon;

    protected OrderTypeItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon
            , MaterialTextView label
    ) {
        // The views are assigned right after the superclass constructor, so every field is set
        // before the binding is returned to any caller.
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
    }

    @NonNull
    @Deprecated
    public static OrderTypeItemBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component) {

        // If the binding registered for this layout were not an OrderTypeItemBinding, the cast
        // would throw ClassCastException.
        return (OrderTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_order_type_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static OrderTypeItemBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
