/*
 * Abstract data-binding class for the gift_locked_single_item layout, holding its avatar, icon,
 * title and subtitle views. A generated subclass fills those fields through the protected
 * constructor. inflate reaches that subclass through inflateInternal with the default binding
 * component, so callers never construct this class directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class GiftLockedItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;

    public final AppCompatImageView icon;

    public final TextView title;

    public final TextView subtitle;

    /**
     * Views arrive in a fixed order (avatar, icon, title, subtitle) and are stored once. Title and
     * subtitle share a type, so swapping those two arguments would still compile.
     */
    protected GiftLockedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, AppCompatImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    public static GiftLockedItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftLockedItemBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The result is cast to this type, so the layout must be one whose generated binding
        // extends this class.
        return (GiftLockedItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gift_locked_single_item, parent, attachToParent, component);
    }
}
