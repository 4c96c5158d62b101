package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

/**
 * Binds custom_view_ordering_with_type_location: a forward arrow, an ordering-type text and a
 * location text under a ConstraintLayout root.
 */
public final class OrderingTypeLocationBinding implements p1.a_2 {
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
        // Lookups run in order forwardImage, orderingType, tv_ordering_location. id always holds
        // the one being tried, so a null result reports exactly that view.
        missingId: {
            id = R.ViewId.forwardImage;
            AppCompatImageView forwardImage = (AppCompatImageView) p1.b_2.a(rootView, R.ViewId.forwardImage);
            if (forwardImage != null) {
                id = R.ViewId.orderingType;
                TextView orderingTypeText = (TextView) p1.b_2.a(rootView, R.ViewId.orderingType);
                if (orderingTypeText != null) {
                    id = R.ViewId.tv_ordering_location;
                    TextView locationText = (TextView) p1.b_2.a(rootView, R.ViewId.tv_ordering_location);
                    if (locationText != null) {
                        // Throws ClassCastException if rootView is not a ConstraintLayout.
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
        // attachToRoot is false here so that bind runs on the layout's own root. Adding to parent
        // happens afterwards, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_view_ordering_with_type_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
