/*
 * Finds the eight text views of a countdown display (hour, minute and second values, their labels
 * and two separators) in an already inflated view and exposes them as fields. bind is the only way
 * to build an instance, and it either returns a binding with each view field set or throws.
 */
package app.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

/**
 * Has no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
public final class CountdownBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any root container without a cast.
     */
    private final View root;

    public final MaterialTextView tvColon1;

    public final MaterialTextView tvColon2;

    public final MaterialTextView tvHours;

    public final MaterialTextView tvHoursLabel;

    public final MaterialTextView tvMinutes;

    public final MaterialTextView tvMinutesLabel;

    public final MaterialTextView tvSeconds;

    public final MaterialTextView tvSecondsLabel;

    private CountdownBinding(View root, MaterialTextView tvColon1, MaterialTextView tvColon2,
            MaterialTextView tvHours, MaterialTextView tvHoursLabel, MaterialTextView tvMinutes,
            MaterialTextView tvMinutesLabel, MaterialTextView tvSeconds,
            MaterialTextView tvSecondsLabel) {
        this.root = root;
        this.tvColon1 = tvColon1;
        this.tvColon2 = tvColon2;
        this.tvHours = tvHours;
        this.tvHoursLabel = tvHoursLabel;
        this.tvMinutes = tvMinutes;
        this.tvMinutesLabel = tvMinutesLabel;
        this.tvSeconds = tvSeconds;
        this.tvSecondsLabel = tvSecondsLabel;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks the views up in a fixed order and stops at the first one that is missing. id is
     * overwritten before every lookup so that, on break, it still holds the id that failed: if
     * tv_hours is absent after both colons are found, the exception names tv_hours and the later
     * lookups never run.
     */
    public static CountdownBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.tv_colon_1;
            MaterialTextView tvColon1 = ViewBindings.findChildViewById(view, id);
            if (tvColon1 == null) {
                break missingId;
            }

            id = R.id.tv_colon_2;
            MaterialTextView tvColon2 = ViewBindings.findChildViewById(view, id);
            if (tvColon2 == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            MaterialTextView tvHours = ViewBindings.findChildViewById(view, id);
            if (tvHours == null) {
                break missingId;
            }

            id = R.id.tv_hours_label;
            MaterialTextView tvHoursLabel = ViewBindings.findChildViewById(view, id);
            if (tvHoursLabel == null) {
                break missingId;
            }

            id = R.id.tv_minutes;
            MaterialTextView tvMinutes = ViewBindings.findChildViewById(view, id);
            if (tvMinutes == null) {
                break missingId;
            }

            id = R.id.tv_minutes_label;
            MaterialTextView tvMinutesLabel = ViewBindings.findChildViewById(view, id);
            if (tvMinutesLabel == null) {
                break missingId;
            }

            id = R.id.tv_seconds;
            MaterialTextView tvSeconds = ViewBindings.findChildViewById(view, id);
            if (tvSeconds == null) {
                break missingId;
            }

            id = R.id.tv_seconds_label;
            MaterialTextView tvSecondsLabel = ViewBindings.findChildViewById(view, id);
            if (tvSecondsLabel == null) {
                break missingId;
            }

            return new CountdownBinding(view, tvColon1, tvColon2, tvHours, tvHoursLabel, tvMinutes, tvMinutesLabel, tvSeconds, tvSecondsLabel);
        }
        // Reached only by a break out of the labelled block; getResourceName turns the numeric id
        // into its package-qualified name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
