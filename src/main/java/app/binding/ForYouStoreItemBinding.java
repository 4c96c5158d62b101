/*
 * Abstract data-binding base for a store card in a list. It holds the card, titles, three icon and
 * label pairs, a Lottie animation, price and discount texts, and a nested binding for a loyalty
 * badge. Two bindable inputs, a store model and a loyalty item, are kept in protected fields and
 * set through abstract setters that a subclass implements. The inflate overloads load the
 * list_item_for_you_store layout through ViewDataBinding.inflateInternal. They return the binding
 * the framework creates for that layout, typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.foryou.StoreListItem;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;

/**
 * Concrete behaviour, including what the setters do with their values, belongs to a subclass. This
 * class only fixes the view fields and the inflate entry points.
 */
public abstract class ForYouStoreItemBinding extends ViewDataBinding {

    /**
     * Protected so the subclass can read it while binding. Nothing here assigns it.
     */
    protected StoreListItem.StoreItemUiModel.StoreModel promoData;
    protected LoyaltyItem loyaltyItem;
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Group detailsGroup;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final LottieAnimationView animationView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    /**
     * Binding object for a nested layout rather than a single view, so the badge's own views are
     * reached through it.
     */
    public final LoyaltyBadgeBinding loyaltyBadge;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView discountText;

    /**
     * Assigns every view reference once, in parameter order, after the required superclass call.
     * Nulls are stored as given.
     */
    protected ForYouStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialCardView cardView,
                                     TextView titleText,
                                     TextView subtitleText,
                                     Group detailsGroup,
                                     AppCompatImageView iconOne,
                                     AppCompatImageView iconTwo,
                                     AppCompatImageView iconThree,
                                     LottieAnimationView animationView,
                                     TextView labelOne,
                                     TextView labelTwo,
                                     TextView labelThree,
                                     LoyaltyBadgeBinding loyaltyBadge,
                                     TextView priceText,
                                     TextView oldPriceText,
                                     TextView discountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsGroup = detailsGroup;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.animationView = animationView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.loyaltyBadge = loyaltyBadge;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
    }

    /**
     * Implemented by a subclass. Changing the store model is the input that drives the card's
     * bound views.
     */
    public abstract void setPromoData(StoreListItem.StoreItemUiModel.StoreModel promoData);

    /**
     * Second bindable input, declared separately from promoData.
     */
    public abstract void setLoyaltyItem(LoyaltyItem loyaltyItem);

    /**
     * Default overload that supplies the binding component from DataBindingUtil.getDefaultComponent().
     */
    public static ForYouStoreItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component overload. The cast relies on the framework returning a subclass of this
     * type for R.layout.list_item_for_you_store.
     */
    @Deprecated
    public static ForYouStoreItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return (ForYouStoreItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_for_you_store, root, attachToRoot, bindingComponent);
    }

}
