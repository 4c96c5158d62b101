/*
 * View binding for the customer main screen: a FrameLayout root holding bottom navigation, a city
 * picker container, a fragment container and a rounded progress timer. inflate builds the layout
 * and hands it to bind. bind looks up each child by id in a fixed order and fails on the first one
 * that is absent. The four child fields are set once in the private constructor, so a returned
 * binding always holds every view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.design_system.customViews.timer.KoinzHomeRoundedProgressTimer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomerMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout cityPickerContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final KoinzHomeRoundedProgressTimer koinzTimer;

    private CustomerMainBinding(@NonNull FrameLayout rootView,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FrameLayout cityPickerContainer, @NonNull FrameLayout fragmentContainer,
            @NonNull KoinzHomeRoundedProgressTimer koinzTimer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.cityPickerContainer = cityPickerContainer;
        this.fragmentContainer = fragmentContainer;
        this.koinzTimer = koinzTimer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false here so that inflate returns the layout's own root rather
        // than the parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_customer_main, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerMainBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this block and skips the return, falling through to the
        // exception. Only a full pass reaches the constructor.
        missingId: {
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.fl_countryCityPicker_container;
            FrameLayout cityPickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (cityPickerContainer == null) {
                break missingId;
            }

            id = R.id.fl_fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.koinz_home_timer;
            KoinzHomeRoundedProgressTimer koinzTimer = ViewBindings.findChildViewById(rootView, id);
            if (koinzTimer == null) {
                break missingId;
            }

            // The layout root itself must be a FrameLayout, matching the getRoot type, or this
            // cast throws.
            return new CustomerMainBinding((FrameLayout) rootView, bottomNavigation,
                    cityPickerContainer, fragmentContainer, koinzTimer);
        }
        // Example: if fl_fragment_container is absent, the first two lookups succeed, id is left
        // at that id, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
