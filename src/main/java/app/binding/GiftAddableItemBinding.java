/*
 * Abstract binding for a gift item layout with two icons, a card, a round profile image, and title
 * and subtitle texts. The three-argument inflate fills in the default binding component and defers
 * to the four-argument one. That one inflates the gift item layout through the library and returns
 * the binding created for it. Subclasses supply the views through the constructor.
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

public abstract class GiftAddableItemBinding extends ViewDataBinding{

    @NonNull public final AppCompatImageView leftIcon;
    @NonNull public final CardView cardView;
    @NonNull public final CircleImageView profileImage;
    @NonNull public final AppCompatImageView giftIcon;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    /**
     * leftIcon and giftIcon share a type, as do titleText and subtitleText, so swapping those
     * arguments compiles silently.
     */
    protected GiftAddableItemBinding(Object component,
                                          View root,
                                          int localFieldCount,
                                          AppCompatImageView leftIcon,
                                          CardView cardView,
                                          CircleImageView profileImage,
                                          AppCompatImageView giftIcon, TextView titleText, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.cardView = cardView;
        this.profileImage = profileImage;
        this.giftIcon = giftIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static GiftAddableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() is null when no default has been set, and that
        // null is passed on as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftAddableItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be the parent to add to. The returned binding wraps
        // the inflated item layout.
        return inflateInternal(inflater, R.layout.gift_addable_single_item,
                root, attachToRoot, component);
    }
}
