/*
 * Abstract data-binding holder for a four-view item layout: an avatar, a badge icon and two text
 * views. inflate hands the work to ViewDataBinding.inflateInternal with the layout id, so
 * instances are created through the data-binding framework rather than by calling the protected
 * constructor directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public abstract class GiftLockedFollowedItemBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    public final AppCompatImageView badgeIcon;

    public final TextView itemName;

    public final TextView itemPoints;

    /**
     * Passes the binding component, root view and local field count up to ViewDataBinding before
     * storing the four views.
     */
    protected GiftLockedFollowedItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CircleImageView avatarImage, AppCompatImageView badgeIcon,
            TextView itemName, TextView itemPoints) {
        super(_bindingComponent, _root, _localFieldCount);

    this.avatarImage = avatarImage;
    this.badgeIcon = badgeIcon;
    this.itemName = itemName;
    this.itemPoints = itemPoints;
    }

    public static GiftLockedFollowedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Fills in the component with DataBindingUtil's default, so callers need only the three
        // common arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftLockedFollowedItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<GiftLockedFollowedItemBinding>inflateInternal(inflater, R.layout.gift_locked_followed_iem, root, attachToRoot, component);
    }

}
