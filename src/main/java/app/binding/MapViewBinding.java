package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

// Representation of Binding for Map View by Map Image View
public final class MapViewBinding implements ViewBinding {
    // Binding of Map View for Frame Layout
    @NonNull
    private final FrameLayout root;

    // Image by Image View of Map
    @NonNull
    public final ImageView mapImage;

    // Map View by Frame Layout
    private MapViewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView) {

        this.root = frameLayout;
        this.mapImage = imageView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    // Binding of Map View
    @NonNull
    public static MapViewBinding bind(@NonNull View view) {
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.map_image);
        if (imageView != null) {
            // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
            return new MapViewBinding((FrameLayout) view, imageView);
        }

// Represent required View with ID
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.map_image)));
    }

    // Inflates the map view layout
    @NonNull
    public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated unattached, so parent only supplies layout params. Attaching is done explicitly
        // below.
        View inflate = inflater.inflate(R.layout.map_view_layout, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {

// Attach to the parent view group
            parent.addView(inflate);
        }

        return bind(inflate);
    }

}
