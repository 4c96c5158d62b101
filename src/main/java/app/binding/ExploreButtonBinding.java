/*
 * Binds a two-view layout made of an explore button and a separator. inflate creates the layout,
 * attaches it to a parent if asked, then calls bind. bind finds both children by id, creates the
 * binding, and throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import tech.renlerex.shopx.R;

public final class ExploreButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton btnExplore;

    @NonNull
    public final View viewSeparator;

    /**
     * The parameter names differ from the field names they fill: button goes to btnExplore and
     * separator goes to viewSeparator.
     */
    private ExploreButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialButton button,
            @NonNull View separator
    ) {
        this.rootLayout = rootLayout;
        this.btnExplore = button;
        this.viewSeparator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExploreButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false, so the new root is returned and parent only supplies
        // layout parameters. If attachToParent is true, parent must be non-null for the addView
        // call.
        View root = inflater.inflate(R.layout.item_entry_points_all_stores_explore_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up btn_explore first and view_separator second. If both are missing, only btn_explore
     * is reported.
     */
    @NonNull
    public static ExploreButtonBinding bind(@NonNull View rootView) {
        int id = R.id.btn_explore;
        MaterialButton btnExplore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (btnExplore != null) {
            id = R.id.view_separator;
            View viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator != null) {
                return new ExploreButtonBinding((ConstraintLayout) rootView, btnExplore, viewSeparator);
            }
        }

        // id holds whichever lookup returned null last, and that is the one named in the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
