package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

// Binding of Use My Location Feature
public final class UseMyLocationBinding implements ViewBinding {
    // Binding of Constraint Layout
    @NonNull
    private final ConstraintLayout root;

    // Address of Location by TextView
    @NonNull
    public final TextView addressView;

    // Usage of Location Icon
    @NonNull
    public final AppCompatImageView locationIcon;

    // Use My Location label by TextView
    @NonNull
    public final TextView locationLabel;

    // Use my Location for ConstraintLayout
    private UseMyLocationBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView2) {
        this.root = constraintLayout;

// Binding of Address for TextView
        this.addressView = textView;

// Binding of Location Icon for AppCompat Image View
        this.locationIcon = appCompatImageView;

// Location Label Binding for TextView
        this.locationLabel = textView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    // Binding of Use My Location
    @NonNull
    public static UseMyLocationBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the exception names the view that was actually
        // missing.
        int id = R.id.addressTextView;

// Binding of View with ID 1 to the Address TextView
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.iv_use_my_location_icon;

// Binding of View with ID 2 to Use my Location Icon in AppCompat Image View
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.tv_use_my_location_label;

// Binding of View with ID 3 to Use My Location Label
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root must itself be a ConstraintLayout. The three views are looked up as
                    // its children.
                    return new UseMyLocationBinding((ConstraintLayout) view, textView, appCompatImageView, textView2);
                }
            }
        }
        // Reached only on a failed lookup. For example, if the icon is absent, the message carries
        // the resource name of iv_use_my_location_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
