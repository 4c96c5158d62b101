/*
 * View binding for a snooze options panel: a ConstraintLayout root with cancel, 30-minute, hour,
 * tonight and tomorrow choices, two labels, a store name and four separator lines. bind checks
 * twelve child ids one by one and throws on the first one missing; only when all are found does it
 * build the binding. The snooze icon is the exception, since the constructor looks it up directly,
 * outside that check. There is no inflate method, so callers must pass a view that is already
 * inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnoozeOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelSnooze;

    @NonNull
    public final TextView snooze30Minutes;

    @NonNull
    public final TextView snoozeHour;

    @NonNull
    public final TextView remindMeLabel;

    @NonNull
    public final TextView reviewLabel;

    @NonNull
    public final TextView storeName;

    @NonNull
    public final TextView tomorrowSnooze;

    @NonNull
    public final TextView tonightSnooze;

    @NonNull
    public final View descriptionSeparator;

    @NonNull
    public final View durationSeparator1;

    @NonNull
    public final View durationSeparator2;

    @NonNull
    public final View durationSeparator3;

    /** Icon beside the snooze title; the popup hides it in Arabic layouts. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView snoozeIcon;

    /**
     * Takes every view that bind checked, but not the icon, which is resolved inside the
     * constructor.
     */
    private SnoozeOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelSnooze,
            @NonNull TextView snooze30Minutes, @NonNull TextView snoozeHour,
            @NonNull TextView remindMeLabel, @NonNull TextView reviewLabel,
            @NonNull TextView storeName, @NonNull TextView tomorrowSnooze,
            @NonNull TextView tonightSnooze, @NonNull View descriptionSeparator,
            @NonNull View durationSeparator1, @NonNull View durationSeparator2,
            @NonNull View durationSeparator3) {
        this.rootView = rootView;
        this.cancelSnooze = cancelSnooze;
        this.snooze30Minutes = snooze30Minutes;
        this.snoozeHour = snoozeHour;
        this.remindMeLabel = remindMeLabel;
        this.reviewLabel = reviewLabel;
        this.storeName = storeName;
        this.tomorrowSnooze = tomorrowSnooze;
        this.tonightSnooze = tonightSnooze;
        this.descriptionSeparator = descriptionSeparator;
        this.durationSeparator1 = durationSeparator1;
        this.durationSeparator2 = durationSeparator2;
        this.durationSeparator3 = durationSeparator3;
        // findViewById searches the root and its descendants and returns null when the id is
        // absent. bind does not check this id, so a layout without the icon still binds and this
        // field is then null.
        this.snoozeIcon = rootView.findViewById(R.id.iv_snooze_icon);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnoozeOptionsBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress, so the exception names exactly the view that was missing.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor call and reaching
        // the throw below.
        missingId: {
            id = R.id.tv_cancel_snooze;
            // The generic result is cast on assignment, so a view of another type with this id
            // throws ClassCastException instead of the missing-view error.
            TextView cancelSnooze = ViewBindings.findChildViewById(rootView, id);
            if (cancelSnooze == null) {
                break missingId;
            }

            id = R.id.tv_in_30_minutes_snooze;
            TextView snooze30Minutes = ViewBindings.findChildViewById(rootView, id);
            if (snooze30Minutes == null) {
                break missingId;
            }

            id = R.id.tv_in_hour_snooze;
            TextView snoozeHour = ViewBindings.findChildViewById(rootView, id);
            if (snoozeHour == null) {
                break missingId;
            }

            id = R.id.tv_snooze_remind_me_label;
            TextView remindMeLabel = ViewBindings.findChildViewById(rootView, id);
            if (remindMeLabel == null) {
                break missingId;
            }

            id = R.id.tv_snooze_review_label;
            TextView reviewLabel = ViewBindings.findChildViewById(rootView, id);
            if (reviewLabel == null) {
                break missingId;
            }

            id = R.id.tv_snooze_store_name;
            TextView storeName = ViewBindings.findChildViewById(rootView, id);
            if (storeName == null) {
                break missingId;
            }

            id = R.id.tv_tomorrow_snooze;
            TextView tomorrowSnooze = ViewBindings.findChildViewById(rootView, id);
            if (tomorrowSnooze == null) {
                break missingId;
            }

            id = R.id.tv_tonight_snooze;
            TextView tonightSnooze = ViewBindings.findChildViewById(rootView, id);
            if (tonightSnooze == null) {
                break missingId;
            }

            // The separators are looked up as plain Views, so any view type carrying these ids
            // passes the check.
            id = R.id.v_snooze_description_line_separator;
            View descriptionSeparator = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSeparator == null) {
                break missingId;
            }

            id = R.id.v_snooze_duration_line_separator1;
            View durationSeparator1 = ViewBindings.findChildViewById(rootView, id);
            if (durationSeparator1 == null) {
                break missingId;
            }

            id = R.id.v_snooze_duration_line_separator2;
            View durationSeparator2 = ViewBindings.findChildViewById(rootView, id);
            if (durationSeparator2 == null) {
                break missingId;
            }

            id = R.id.v_snooze_duration_line_separator3;
            View durationSeparator3 = ViewBindings.findChildViewById(rootView, id);
            if (durationSeparator3 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws.
            return new SnoozeOptionsBinding((ConstraintLayout) rootView, cancelSnooze,
                    snooze30Minutes, snoozeHour, remindMeLabel, reviewLabel, storeName,
                    tomorrowSnooze, tonightSnooze, descriptionSeparator, durationSeparator1,
                    durationSeparator2, durationSeparator3);
        }
        // Example: if tv_in_hour_snooze is absent, the first two lookups pass and id stays at that
        // id. The message then reads "Missing required view with ID: " followed by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
