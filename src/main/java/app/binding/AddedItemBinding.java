/*
 * Holds typed references to the views of one added-item layout and inflates that layout through
 * the data binding library. The static inflate overloads hand the layout resource to
 * ViewDataBinding.inflateInternal, which builds and returns the binding for it. The constructor
 * only stores the view references it is given.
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

/**
 * Base data binding for a single added gift item.
 */
public abstract class AddedItemBinding extends ViewDataBinding {
    @NonNull
    public final ItemAddedQuantityCustomCardView cardRoot;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CircleImageView ivIcon;
    @NonNull
    public final AppCompatImageView ivCheck;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvName;

    /**
     * Each view argument goes unchanged into a final field. _localFieldCount tells the base class
     * how many observable fields a subclass watches.
     */
    protected AddedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ItemAddedQuantityCustomCardView cardRoot, CardView cardView,
                               CircleImageView ivIcon, AppCompatImageView ivCheck,
                               TextView tvQuantity, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardRoot = cardRoot;
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.ivCheck = ivCheck;
        this.tvQuantity = tvQuantity;
        this.tvName = tvName;
    }

    /**
     * Takes the default binding component from DataBindingUtil, so callers that have no component
     * of their own can use this overload.
     */
    public static AddedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through unchanged, so the caller decides whether root receives
        // the inflated view. root may be null when it is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gift_added_followed_single_item, root, attachToRoot, component);
    }
}
