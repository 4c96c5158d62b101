/*
 * Exposes four views of an inflated row layout (a close button, two linear layouts and one text
 * view) as public final fields, and inflates that layout through the data binding library. A
 * subclass such as LinearPairTextBindingImpl finds the views by id and passes them to the
 * protected constructor, which stores them.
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

public abstract class LinearPairTextBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final LinearLayoutCompat sharableView;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView text;

    /**
     * sharableView and rightLayout have the same type, so swapping them at a call site compiles
     * but binds the wrong view.
     */
    protected LinearPairTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatImageButton closeButton, LinearLayoutCompat sharableView,
                                    LinearLayoutCompat rightLayout, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.sharableView = sharableView;
        this.rightLayout = rightLayout;
        this.text = text;
    }
    /**
     * Delegates using DataBindingUtil's current default component.
     */
    public static LinearPairTextBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LinearPairTextBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                Object bindingComponent) {
        // The cast holds only if the library binds R.layout.item_saved_money to a
        // LinearPairTextBinding subclass; otherwise it throws ClassCastException.
        return (LinearPairTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_saved_money, root, attachToRoot, bindingComponent);
    }
}
