/*
 * Typed holder for a location list item: a LinearLayout root with a main and a secondary address
 * TextView. inflate builds R.layout.item_location, attaches it to the parent only if asked, and
 * passes the result to bind, which requires both text views before constructing the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.renlerex.shopx.R;

public final class LocationItemBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView tvMainLocationAddress;

    @NonNull
    public final TextView tvSecondaryLocationAddress;

    private LocationItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMainLocationAddress,
            @NonNull TextView tvSecondaryLocationAddress) {
        this.root = rootView;
        this.tvMainLocationAddress = tvMainLocationAddress;
        this.tvSecondaryLocationAddress = tvSecondaryLocationAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by inflate so that bind receives the item
        // root; with attachToParent true, the nullable parent must in fact be non-null.
        View root = inflater.inflate(R.layout.item_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // There are only two lookups: a missing main address stops at the first, a missing
        // secondary address at the second, and id names whichever one failed.
        missingId: {
            id = R.id.tv_main_location_address;
            TextView tvMainLocationAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMainLocationAddress == null) {
                break missingId;
            }

            id = R.id.tv_secondary_location_address;
            TextView tvSecondaryLocationAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryLocationAddress == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, matching the return type of
            // getRoot().
            return new LocationItemBinding((LinearLayout) rootView, tvMainLocationAddress,
                    tvSecondaryLocationAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
