/*
 * Exposes six views of an inflated list-item layout as public final fields: a close button, a
 * shape-clipped avatar from the Material library, two linear layouts and two text views. It
 * inflates that layout through the data binding library. The protected constructor stores whatever
 * a subclass such as ShapeImageBindingImpl passes in, matching arguments to fields by position.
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

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public abstract class ShapeImageBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final ShapeableImageView avatar;
    public final LinearLayoutCompat sharableView;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected ShapeImageBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, AppCompatImageButton closeButton,
                                ShapeableImageView avatar, LinearLayoutCompat sharableView,
                                LinearLayoutCompat rightLayout, AppCompatTextView titleText,
                                AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.avatar = avatar;
        this.sharableView = sharableView;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Uses DataBindingUtil's current default component and defers to the four-argument form.
     */
    public static ShapeImageBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShapeImageBinding inflate(LayoutInflater inflater,
                                            ViewGroup root, boolean attachToRoot,
                                            Object bindingComponent) {
        // Inflates R.layout.item_favorite_restaurant and, when attachToRoot is true, also adds the
        // view to root. The cast throws ClassCastException unless the library binds that layout to
        // a ShapeImageBinding subclass.
        return (ShapeImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_restaurant, root, attachToRoot, bindingComponent);
    }
}
