/*
 * Abstract data-binding class for a near_restaurants_item row. It exposes the avatar, name,
 * subtitle, rating and action button views and holds the StoreUiModel they display. Callers obtain
 * it through inflate and then pass the model to setRestaurant. That method is abstract here, so
 * its work lives in the generated subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import store.StoreUiModel;

import tech.renlerex.shopx.R;

public abstract class NearRestaurantItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;

    public final MaterialTextView nameView;

    public final MaterialTextView subtitleView;

    public final Button actionButton;

    public final MaterialTextView ratingView;

    /**
     * Null until a subclass assigns it. No getter is declared, so only subclasses can read it.
     */
    protected StoreUiModel restaurant;

    /**
     * The five views follow the three base-class arguments in this order. The three
     * MaterialTextViews share a type, so passing them in another order would compile but mix up
     * the fields.
     */
    protected NearRestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, MaterialTextView nameView, MaterialTextView subtitleView,
            Button actionButton, MaterialTextView ratingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.ratingView = ratingView;
    }

    public abstract void setRestaurant(@Nullable StoreUiModel restaurant);

    @NonNull
    public static NearRestaurantItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil, which may be null when none was set.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NearRestaurantItemBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (NearRestaurantItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.near_restaurants_item, parent, attachToParent, component);
    }
}
