/*
 * Binds a list item whose ConstraintLayout root holds one text view for the place name. inflate
 * delegates to bind, which finds that child by id or throws with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ListItemChooseDeliveryPlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView placeName;

    private ListItemChooseDeliveryPlaceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView placeName) {
        this.root = rootView;
        this.placeName = placeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListItemChooseDeliveryPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attachment happens below, and a null parent
        // with attachToParent true throws.
        View root = inflater.inflate(R.layout.list_item_choose_delivery_place, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemChooseDeliveryPlaceBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labelled block either returns the binding or falls through to
        // the error naming tv_place_name.
        missingId: {
            id = R.id.tv_place_name;
            TextView placeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (placeName == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new ListItemChooseDeliveryPlaceBinding((ConstraintLayout) rootView, placeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
