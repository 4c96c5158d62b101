/*
 * Wraps a layout whose ConstraintLayout root holds an icon, a days-left container and its text
 * view. There is no inflate method, so callers inflate the layout themselves or pass an already
 * inflated view to bind. bind looks the three children up by id in order and throws with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ShopyDaysLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView shopyIcon;

    @NonNull
    public final LinearLayout daysLeftContainer;

    @NonNull
    public final TextView daysLeftText;

    private ShopyDaysLeftBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView shopyIcon, @NonNull LinearLayout daysLeftContainer,
            @NonNull TextView daysLeftText) {
        this.root = rootView;
        this.shopyIcon = shopyIcon;
        this.daysLeftContainer = daysLeftContainer;
        this.daysLeftText = daysLeftText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShopyDaysLeftBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the absent view for the
        // message below.
        missingId: {
            id = R.id.iv_shopy;
            AppCompatImageView shopyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shopyIcon == null) {
                break missingId;
            }

            id = R.id.ll_days_left_container;
            LinearLayout daysLeftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (daysLeftContainer == null) {
                break missingId;
            }

            id = R.id.tv_days_left;
            TextView daysLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (daysLeftText == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new ShopyDaysLeftBinding((ConstraintLayout) rootView, shopyIcon,
                    daysLeftContainer, daysLeftText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException even though nothing null is
        // dereferenced, so callers handling this error must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
