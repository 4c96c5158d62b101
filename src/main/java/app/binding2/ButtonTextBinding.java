/*
 * Exposes three views of an inflated layout (a close button, a text view and a container) as final
 * fields, and inflates that layout through the data binding library. A subclass such as
 * ButtonTextBindingImpl finds the views and passes them to the protected constructor, which fills
 * the fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView text;
    public final LinearLayoutCompat container;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageButton closeButton, AppCompatTextView text,
                                LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.text = text;
        this.container = container;
    }
    /**
     * Passes whatever default component DataBindingUtil currently holds to the four-argument form.
     */
    public static ButtonTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ButtonTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            Object bindingComponent) {
        // The cast works only if the library maps R.layout.item_characters_info to a
        // ButtonTextBinding subclass; any other binding class makes it throw ClassCastException.
        return (ButtonTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_characters_info, root, attachToRoot, bindingComponent);
    }
}
