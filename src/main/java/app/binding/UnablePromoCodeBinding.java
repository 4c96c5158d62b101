/*
 * Holds the button, container, image and two text views of a bottom-sheet layout. The one-argument
 * inflate delegates with no parent and no attach. The three-argument inflate inflates without
 * attaching, adds the view to the parent when asked, and calls bind. bind looks up the five views
 * by id in order, keeping the current id so the NullPointerException it throws names the first
 * view missing from the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class UnablePromoCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final ConstraintLayout container;

    public final TextView descriptionText;

    public final ImageView icon;

    public final TextView messageText;

    private UnablePromoCodeBinding(ConstraintLayout rootView,
            MaterialButton actionButton, ConstraintLayout container,
            TextView descriptionText, ImageView icon,
            TextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.container = container;
        this.descriptionText = descriptionText;
        this.icon = icon;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root's
     * layout attributes are not applied until the view is added somewhere.
     */
    public static UnablePromoCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnablePromoCodeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false defers attaching to the explicit addView, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_unable_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnablePromoCodeBinding bind(View rootView) {
        int id;
        // Each lookup nests inside the previous null check, so the first missing view stops the
        // chain and id still holds its resource id for the message.
        id = R.id.unable_use_promo_code_button;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.unable_use_promo_code_container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.unable_use_promo_code_description;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = R.id.unable_use_promo_code_image;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = R.id.unable_use_promo_code_text;
                        TextView messageText = ViewBindings.findChildViewById(rootView, id);
                        if (messageText != null) {
                            // The cast expects the root of this layout to be a ConstraintLayout;
                            // container is a separate ConstraintLayout found inside it.
                            return new UnablePromoCodeBinding((ConstraintLayout) rootView, actionButton,
                                    container, descriptionText, icon, messageText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
