/*
 * Abstract data-binding base for the row_pickup_locked_followed_loyalty_item layout: it keeps the
 * avatar, title, subtitle and price views, plus a protected LoyaltyBasketItem that subclasses fill
 * through setItem. The static inflate methods inflate that layout through ViewDataBinding and cast
 * the generated binding to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public abstract class PickupLockedFollowedLoyaltyItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView priceView;

    protected LoyaltyBasketItem item;

    protected PickupLockedFollowedLoyaltyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, TextView titleView, TextView subtitleView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    /**
     * The shown implementation stores the item and schedules a rebind, so the views change later,
     * not inside this call.
     */
    public abstract void setItem(@Nullable LoyaltyBasketItem item);

    @NonNull
    public static PickupLockedFollowedLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PickupLockedFollowedLoyaltyItemBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        return (PickupLockedFollowedLoyaltyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_pickup_locked_followed_loyalty_item, parent, attachToParent, component);
    }
}
