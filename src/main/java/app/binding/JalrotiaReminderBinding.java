/*
 * Holds typed references to a reminder layout's two children. Instances are built only by bind,
 * which looks up the background first and the animation second, then casts the root to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

/**
 * Binding for the jalrotia reminder layout, which has a background image and a Lottie animation.
 * bind throws if either view is absent.
 */
public final class JalrotiaReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView background;

    @NonNull
    public final LottieAnimationView lottieJalrotiaReminder;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private JalrotiaReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView background, @NonNull LottieAnimationView lottieJalrotiaReminder) {
        this.rootView = rootView;
        this.background = background;
        this.lottieJalrotiaReminder = lottieJalrotiaReminder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JalrotiaReminderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named.
        int id;
        missingId: {
            // The background is looked up under the id bg rather than a name matching the field,
            // so renaming either the id or the field means editing this lookup.
            id = R.id.bg;
            ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.lottie_jalrotia_reminder;
            // Reached only when the background was found; if this lookup fails, id now holds the
            // animation's id and the message names that view.
            LottieAnimationView lottieJalrotiaReminder = ViewBindings.findChildViewById(rootView, id);
            if (lottieJalrotiaReminder == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout causes a ClassCastException here, even though
            // both children were found.
            return new JalrotiaReminderBinding((ConstraintLayout) rootView, background,
                    lottieJalrotiaReminder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
