/*
 * Declares an abstract data-binding holder for an applicable-promo restaurant row. It keeps the
 * round restaurant image and four text views as public fields, along with a promo field of type
 * CountState.StoreUiModel. setPromo is left abstract, so a subclass decides how the promo reaches
 * the views. Both inflate overloads go through ViewDataBinding.inflateInternal with this row's
 * layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.store.ui.CountState;
import tech.renlerex.shopx.R;

public abstract class ApplicablePromoRestaurantsItemBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final MaterialTextView dateText;
    @NonNull
    public final CircleImageView restaurantImage;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Left for subclasses to read and write; nothing in this class assigns it.
     */
    protected CountState.StoreUiModel promo;

    protected ApplicablePromoRestaurantsItemBinding(Object bindingComponent, View root, int localFieldCount
            , CircleImageView restaurantImage
            , MaterialTextView titleText
            , MaterialTextView subtitleText
            , MaterialTextView amountText
            , MaterialTextView dateText
    ) {
        // localFieldCount is passed through to ViewDataBinding as the number of observable fields
        // the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.restaurantImage = restaurantImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    @NonNull
    @Deprecated
    public static ApplicablePromoRestaurantsItemBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object component) {

        // The cast depends on inflateInternal returning the binding registered for this layout.
        // This overload lets a caller pass an explicit component, which may be null.
        return (ApplicablePromoRestaurantsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.applicable_promo_restaurants_item, root, attachToRoot,
                component);
    }

    @NonNull
    public static ApplicablePromoRestaurantsItemBinding inflate(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot) {

        // Falls back to whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPromo(@Nullable CountState.StoreUiModel Promo);
}
