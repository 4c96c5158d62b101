/*
 * Binds the ordering-type and location row layout to typed fields. inflate creates the view tree,
 * and bind looks up three required children under its ConstraintLayout root: the forward image and
 * two text views. bind fails fast with a NullPointerException naming the first child it cannot
 * find, so a layout edit that drops or renames one of these IDs shows up at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class OrderingTypeLocationBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView forwardImage;

    public final TextView orderingTypeText;

    public final TextView locationText;

    private OrderingTypeLocationBinding(ConstraintLayout rootView,
                                        AppCompatImageView forwardImage,
                                        TextView orderingTypeText,
                                        TextView locationText) {
        this.rootView = rootView;
        this.forwardImage = forwardImage;
        this.orderingTypeText = orderingTypeText;
        this.locationText = locationText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderingTypeLocationBinding bind(View rootView) {
        int id;
        // The labelled block only groups the lookups. Each success sets id to the next ID to
        // search for, so when a lookup fails and control falls out of the block, id still holds
        // the missing one. For example, if forwardImage and orderingType are found but
        // tv_ordering_location is not, the message names tv_ordering_location.
        missingId: {
            id = R.id.forwardImage;
            AppCompatImageView forwardImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.forwardImage);
            if (forwardImage != null) {
                id = R.id.orderingType;
                TextView orderingTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.orderingType);
                if (orderingTypeText != null) {
                    id = R.id.tv_ordering_location;
                    TextView locationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_ordering_location);
                    if (locationText != null) {
                        // Reached only when all three views are found; the root must be a
                        // ConstraintLayout or this cast throws.
                        return new OrderingTypeLocationBinding((ConstraintLayout) rootView, forwardImage, orderingTypeText, locationText);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(id)));
    }

    public static OrderingTypeLocationBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view. Attaching is done separately below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.custom_view_ordering_with_type_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
