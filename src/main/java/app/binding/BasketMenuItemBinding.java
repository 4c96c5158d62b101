/*
 * Wraps an inflated basket row whose root is a FrameLayout and holds typed references to its ten
 * child views: a foreground ConstraintLayout, decrease and increase icons, a delete label,
 * comment, modifiers, name, price and quantity texts, and a divider. inflate builds the view tree
 * from the row layout and hands it to bind. bind looks up every child by id and either returns a
 * filled binding or throws, naming the first id it could not find. After that callers read the
 * public final fields, and no view is looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class BasketMenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clForeground;

    @NonNull
    public final AppCompatImageView ivDecreaseCount;

    @NonNull
    public final AppCompatImageView ivIncreaseCount;

    @NonNull
    public final TextView tvDeleteItemLabel;

    @NonNull
    public final TextView tvMenuItemComment;

    @NonNull
    public final TextView tvMenuItemModifiers;

    @NonNull
    public final TextView tvMenuItemName;

    @NonNull
    public final TextView tvMenuItemPrice;

    @NonNull
    public final TextView tvMenuItemQuantity;

    @NonNull
    public final View vMenuItemDivider;

    /**
     * Private so every instance comes from bind, which has already checked each view for null; the
     * arguments are positional, so the call in bind must list the views in exactly this order.
     */
    private BasketMenuItemBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clForeground, @NonNull AppCompatImageView ivDecreaseCount,
            @NonNull AppCompatImageView ivIncreaseCount, @NonNull TextView tvDeleteItemLabel,
            @NonNull TextView tvMenuItemComment, @NonNull TextView tvMenuItemModifiers,
            @NonNull TextView tvMenuItemName, @NonNull TextView tvMenuItemPrice,
            @NonNull TextView tvMenuItemQuantity, @NonNull View vMenuItemDivider) {
        this.rootView = rootView;
        this.clForeground = clForeground;
        this.ivDecreaseCount = ivDecreaseCount;
        this.ivIncreaseCount = ivIncreaseCount;
        this.tvDeleteItemLabel = tvDeleteItemLabel;
        this.tvMenuItemComment = tvMenuItemComment;
        this.tvMenuItemModifiers = tvMenuItemModifiers;
        this.tvMenuItemName = tvMenuItemName;
        this.tvMenuItemPrice = tvMenuItemPrice;
        this.tvMenuItemQuantity = tvMenuItemQuantity;
        this.vMenuItemDivider = vMenuItemDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketMenuItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named.
        int id;
        // Each lookup sets id before searching and leaves this block on the first null, so the
        // code after the block reports exactly that id; if several views are missing, only the
        // first in this order is named, from the foreground first to the divider last.
        missingId: {
            id = R.id.cl_foreground;
            ConstraintLayout clForeground = ViewBindings.findChildViewById(rootView, id);
            if (clForeground == null) {
                break missingId;
            }

            id = R.id.iv_decrease_count;
            AppCompatImageView ivDecreaseCount = ViewBindings.findChildViewById(rootView, id);
            if (ivDecreaseCount == null) {
                break missingId;
            }

            id = R.id.iv_increase_count;
            AppCompatImageView ivIncreaseCount = ViewBindings.findChildViewById(rootView, id);
            if (ivIncreaseCount == null) {
                break missingId;
            }

            id = R.id.tv_delete_item_label;
            TextView tvDeleteItemLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteItemLabel == null) {
                break missingId;
            }

            id = R.id.tv_menu_item_comment;
            TextView tvMenuItemComment = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItemComment == null) {
                break missingId;
            }

            id = R.id.tv_menu_item_modifiers;
            TextView tvMenuItemModifiers = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItemModifiers == null) {
                break missingId;
            }

            id = R.id.tv_menu_item_name;
            TextView tvMenuItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItemName == null) {
                break missingId;
            }

            id = R.id.tv_menu_item_price;
            TextView tvMenuItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItemPrice == null) {
                break missingId;
            }

            id = R.id.tv_menu_item_quantity;
            TextView tvMenuItemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvMenuItemQuantity == null) {
                break missingId;
            }

            id = R.id.v_menu_item_divider;
            View vMenuItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (vMenuItemDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a FrameLayout, even
            // when every child was found.
            return new BasketMenuItemBinding((FrameLayout) rootView, clForeground,
                    ivDecreaseCount, ivIncreaseCount, tvDeleteItemLabel, tvMenuItemComment,
                    tvMenuItemModifiers, tvMenuItemName, tvMenuItemPrice, tvMenuItemQuantity,
                    vMenuItemDivider);
        }
        // getResourceName turns the numeric id back into its full resource name, so a missing
        // quantity text is reported by a name containing tv_menu_item_quantity rather than by a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BasketMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the row's own root rather than
        // the parent, which bind needs for its cast; a non-null parent still supplies layout
        // parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.row_basket_menu_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true and adds the row after the parent's existing
            // children.
            parent.addView(root);
        }
        return bind(root);
    }
}
