/*
 * Exposes a close button, two linear layouts and a text view of an inflated row layout as public
 * final fields, and inflates that layout through the data binding library. A subclass such as
 * LinearTextBindingImpl finds the views and passes them to the protected constructor.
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

public abstract class LinearTextBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final LinearLayoutCompat sharableView;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView text;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageButton closeButton, LinearLayoutCompat sharableView,
                                LinearLayoutCompat rightLayout, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.sharableView = sharableView;
        this.rightLayout = rightLayout;
        this.text = text;
    }
    /**
     * Picks up DataBindingUtil's default component and defers to the four-argument form.
     */
    public static LinearTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LinearTextBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            Object bindingComponent) {
        // Inflates R.layout.item_loyality, and when attachToRoot is true also adds the view to
        // root. The cast throws ClassCastException unless the library binds that layout to a
        // LinearTextBinding subclass.
        return (LinearTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loyality, root, attachToRoot, bindingComponent);
    }
}
