/*
 * Exposes five views of an inflated row layout (a close button, two linear layouts and two text
 * views) as public final fields, and inflates the layout through the data binding library. The
 * protected constructor only stores what a subclass such as LinearTwoTextBindingImpl passes in,
 * matching arguments to fields by position.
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

public abstract class LinearTwoTextBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final LinearLayoutCompat sharableView;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected LinearTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageButton closeButton, LinearLayoutCompat sharableView,
                                   LinearLayoutCompat rightLayout, AppCompatTextView titleText,
                                   AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.sharableView = sharableView;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Passes DataBindingUtil's current default component to the four-argument form.
     */
    public static LinearTwoTextBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LinearTwoTextBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object bindingComponent) {
        // Inflates R.layout.item_pick_up and, when attachToRoot is true, also adds the new view to
        // root. The cast throws ClassCastException unless the library binds this layout to a
        // LinearTwoTextBinding subclass.
        return (LinearTwoTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pick_up, root, attachToRoot, bindingComponent);
    }
}
