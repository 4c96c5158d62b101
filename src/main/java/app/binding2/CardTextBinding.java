/*
 * Exposes seven views of an inflated card-style layout (a close button, an image, two linear
 * layouts and three text views) as public final fields, and inflates that layout through the data
 * binding library. A subclass such as CardTextBindingImpl finds the views and passes them to the
 * protected constructor. That constructor only stores them, and the fields never change after
 * construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class CardTextBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView image;
    public final LinearLayoutCompat sharableView;
    public final LinearLayoutCompat rightLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    protected CardTextBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, AppCompatImageButton closeButton,
                              AppCompatImageView image, LinearLayoutCompat sharableView,
                              LinearLayoutCompat rightLayout, AppCompatTextView titleText,
                              AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.image = image;
        this.sharableView = sharableView;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    /**
     * Uses whatever default binding component DataBindingUtil currently holds, then defers to the
     * four-argument form.
     */
    public static CardTextBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CardTextBinding inflate(LayoutInflater inflater,
                                          ViewGroup root, boolean attachToRoot,
                                          Object bindingComponent) {
        // Inflates R.layout.item_character_details and, when attachToRoot is true, adds the new
        // view to root. The cast throws ClassCastException if the library binds that layout to a
        // class other than a CardTextBinding subclass.
        return (CardTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_character_details, root, attachToRoot, bindingComponent);
    }
}
