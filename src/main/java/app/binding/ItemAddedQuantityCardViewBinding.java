/*
 * Declares the views and three variables of the quantity control, plus the static inflate entry
 * points that create its binding. Inflation goes through ViewDataBinding.inflateInternal with the
 * layout resource, which builds the concrete binding. That binding's setters fill the protected
 * fields below and push the quantity into quantityText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

/**
 * Base of the quantity control shown on an added item's card (custom_card_view_item_added_quantity):
 * decrease, increase and remove buttons around the quantity text. The concrete class is
 * ItemAddedQuantityCardViewBindingImpl.
 */
public abstract class ItemAddedQuantityCardViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView decrementButton;

    @NonNull
    public final AppCompatImageView incrementButton;

    @NonNull
    public final AppCompatImageView removeButton;

    @NonNull
    public final TextView quantityText;

    /**
     * Backing fields for the three variables, written by the subclass setters; of the three, only
     * mQuantity is read when views are bound.
     */
    protected String mPrimaryText;

    protected Integer mQuantity;

    protected String mSecondaryText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the four views
     * arrive already found by the subclass constructor.
     */
    protected ItemAddedQuantityCardViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView decrementButton,
            AppCompatImageView incrementButton, AppCompatImageView removeButton,
            TextView quantityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.removeButton = removeButton;
        this.quantityText = quantityText;
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setQuantity(@Nullable Integer quantity);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    @NonNull
    public static ItemAddedQuantityCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component from DataBindingUtil; attachToParent is passed
        // through, and when true the inflated view is added to parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddedQuantityCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (ItemAddedQuantityCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_card_view_item_added_quantity, parent, attachToParent, component);
    }
}
