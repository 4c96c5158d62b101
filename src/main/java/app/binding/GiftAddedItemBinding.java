/*
 * Holds typed references to the six views of a single added gift item row, built by the data
 * binding framework. Callers use the three-argument inflate, which fills in the default binding
 * component. It then passes through to the four-argument form, which inflates the gift item layout
 * and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.ItemAddedQuantityCustomCardView;

public abstract class GiftAddedItemBinding extends ViewDataBinding {
    /**
     * Typed as the app's custom card view, so callers can use its own methods without casting.
     */
    @NonNull
    public final ItemAddedQuantityCustomCardView itemCard;
    @NonNull
    public final CardView imageCard;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView quantityView;

    /**
     * Every child view is already resolved; only the first three arguments go to ViewDataBinding,
     * and the rest are stored as given.
     */
    protected GiftAddedItemBinding(
            Object _bindingComponent, View _root,
            int _localFieldCount,
            ItemAddedQuantityCustomCardView itemCard,
            CardView imageCard,
            CircleImageView avatarImage,
            AppCompatImageView iconView,
            TextView nameView,
            TextView quantityView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCard = itemCard;
        this.imageCard = imageCard;
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.nameView = nameView;
        this.quantityView = quantityView;
    }

    @NonNull
    public static GiftAddedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftAddedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root; either way the binding
        // for the row itself is returned.
        return (GiftAddedItemBinding) inflateInternal(inflater, R.layout.gift_added_single_item, root, attachToRoot, component);
    }

}
