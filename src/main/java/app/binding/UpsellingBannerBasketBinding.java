/*
 * Wraps the basket upselling banner layout: a ConstraintLayout root with a gift image, a gift
 * title, an inner ConstraintLayout, a remaining-value text and an add-items button. bind looks up
 * the five children in order and builds the binding only when all of them exist. inflate builds
 * the tree, attaches it on request and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class UpsellingBannerBasketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton addItemsButton;

    @NonNull
    public final CircleImageView giftImage;

    @NonNull
    public final MaterialTextView giftTitle;

    @NonNull
    public final ConstraintLayout varianceLayout;

    @NonNull
    public final MaterialTextView remainingValue;

    /**
     * The parameters follow the lookup order in bind, with addItemsButton last, which differs from
     * the field order. Arguments must be passed in this order.
     */
    private UpsellingBannerBasketBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView giftImage, @NonNull MaterialTextView giftTitle,
            @NonNull ConstraintLayout varianceLayout, @NonNull MaterialTextView remainingValue,
            @NonNull MaterialButton addItemsButton) {
        this.rootView = rootView;
        this.addItemsButton = addItemsButton;
        this.giftImage = giftImage;
        this.giftTitle = giftTitle;
        this.varianceLayout = varianceLayout;
        this.remainingValue = remainingValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpsellingBannerBasketBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root, not the parent, reaches bind; the parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.upselling_banner_basket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpsellingBannerBasketBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id naming the missing child, and the
        // lookups after it never run.
        missingId: {
            id = R.id.next_gift_iv;
            CircleImageView giftImage = ViewBindings.findChildViewById(rootView, id);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.next_gift_title;
            MaterialTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
            if (giftTitle == null) {
                break missingId;
            }

            // Example: a layout without this inner ConstraintLayout passes the first two checks
            // and breaks here. The exception message then names this resource id, not the
            // button's.
            id = R.id.next_git_variance_b;
            ConstraintLayout varianceLayout = ViewBindings.findChildViewById(rootView, id);
            if (varianceLayout == null) {
                break missingId;
            }

            id = R.id.remaining_value_for_next_gift;
            MaterialTextView remainingValue = ViewBindings.findChildViewById(rootView, id);
            if (remainingValue == null) {
                break missingId;
            }

            id = R.id.upselling_add_items_button;
            // The generic result takes the type of the local variable. A view with this id of
            // another class throws ClassCastException on assignment.
            MaterialButton addItemsButton = ViewBindings.findChildViewById(rootView, id);
            if (addItemsButton == null) {
                break missingId;
            }

            return new UpsellingBannerBasketBinding((ConstraintLayout) rootView, giftImage,
                    giftTitle, varianceLayout, remainingValue, addItemsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
