/*
 * Wraps an inflated basket loyalty row and gives typed references to its card, image, nested
 * annotation binding and name text. bind looks up each child by ID in a fixed order and throws on
 * the first one that is absent. inflate creates the row, optionally attaches it, then runs bind on
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class BasketLoyaltyItemBinding implements ViewBinding
{

    /**
     * The row's outer LinearLayout; bind casts the passed view to it, so the layout root must be a
     * LinearLayout or bind throws ClassCastException.
     */
    private final LinearLayout root;
    public final CardView itemCard;
    public final AppCompatImageView itemImage;
    /**
     * A nested binding rather than a view, built from the included annotation layout so its own
     * children are reachable through it.
     */
    public final LoyaltyItemAnnotationBinding annotationContainer;
    public final TextView itemNameView;

    private BasketLoyaltyItemBinding(
            LinearLayout root,
            CardView itemCard,
            AppCompatImageView itemImage,
            LoyaltyItemAnnotationBinding annotationContainer,
            TextView itemNameView)
    {
        this.root = root;
        this.itemCard = itemCard;
        this.itemImage = itemImage;
        this.annotationContainer = annotationContainer;
        this.itemNameView = itemNameView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot()
    {
        return root;
    }

    @NonNull
    public static BasketLoyaltyItemBinding bind(@NonNull View view)
    {
        // Holds the ID currently being checked, so missing() names the exact view that was not
        // found.
        int id;

        id = R.id.cv_basket_loyalty_item;
        CardView itemCard = ViewBindings.findChildViewById(view, id);
        if (itemCard == null)
            throw missing(view, id);

        id = R.id.iv_basket_loyalty_item;
        AppCompatImageView itemImage = ViewBindings.findChildViewById(view, id);
        if (itemImage == null)
            throw missing(view, id);

        id = R.id.loyalty_item_annotation_container;
        View annotationView = ViewBindings.findChildViewById(view, id);
        if (annotationView == null)
            throw missing(view, id);

        // The included view is bound separately; a child it lacks fails inside that nested bind,
        // not here.
        LoyaltyItemAnnotationBinding annotationContainer = LoyaltyItemAnnotationBinding.bind(annotationView);

        id = R.id.tv_basket_loyalty_item_name;
        TextView itemNameView = ViewBindings.findChildViewById(view, id);
        if (itemNameView == null)
            throw missing(view, id);

        return new BasketLoyaltyItemBinding(
                (LinearLayout) view,
                itemCard,
                itemImage,
                annotationContainer,
                itemNameView);
    }

    @NonNull
    public static BasketLoyaltyItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Inflates without attaching because LayoutInflater returns the parent, not the new row,
        // when it attaches, and bind needs the row itself.
        View view = inflater.inflate(
                R.layout.row_basket_loyalty_item_checkout,
                parent,
                false);

        // When attachToParent is true, parent must be non-null for this call.
        if (attachToParent)
            parent.addView(view);

        return bind(view);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw missing(...) and
     * the compiler sees that the branch ends; the message carries the resource name of the failed
     * ID.
     */
    private static NullPointerException missing(
            @NonNull View view,
            int id)
    {
        return new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id));
    }
}
