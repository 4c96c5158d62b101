/*
 * Abstract data binding holder for the layout R.layout.custom_view_item_added_quantity. It keeps
 * the six views as final fields, plus the quantity, title and subtitle values for a subclass that
 * implements the abstract setters. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal and return the binding cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public abstract class CustomViewItemAddedQuantityBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatImageView iconThird;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * These three values are neither read nor written anywhere in this class; only subclasses can
     * set them.
     */
    protected Integer mQuantity;

    protected String mTitle;

    protected String subtitle;

    protected CustomViewItemAddedQuantityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier barrier, AppCompatImageView iconFirst,
            AppCompatImageView iconSecond, AppCompatImageView iconThird, TextView subtitleText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setQuantity(@Nullable Integer quantity);

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static CustomViewItemAddedQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the deprecated overload and passes the component returned by
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomViewItemAddedQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding created for this layout id;
        // component may be null, as its annotation allows.
        return (CustomViewItemAddedQuantityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_item_added_quantity, parent, attachToParent, component);
    }
}
