/*
 * Wraps the reminder button layout: the root ConstraintLayout doubles as container, and the only
 * child looked up is a Lottie animation view. inflate builds the view tree, optionally attaches
 * it, then hands it to bind, which throws if the icon child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import tech.renlerex.shopx.R;

/**
 * Binds view_jalrotia_reminder_button. container and getRoot() return the same ConstraintLayout
 * object.
 */
public final class JalrotiaReminderButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView icon;

    private JalrotiaReminderButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull LottieAnimationView icon) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JalrotiaReminderButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false so the inflater can build layout params
        // from it. The actual attach happens below, and only when requested.
        View root = inflater.inflate(R.layout.view_jalrotia_reminder_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JalrotiaReminderButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.lottie_icon;
            LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new JalrotiaReminderButtonBinding((ConstraintLayout) rootView, container, icon);
        }
        // Reached only through the break, so id still holds R.id.lottie_icon and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
