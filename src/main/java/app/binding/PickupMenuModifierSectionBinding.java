/*
 * Wraps the pickup menu modifier section layout: a ConstraintLayout root holding two LinearLayouts
 * and three TextViews. inflate builds and optionally attaches the tree, then bind looks up each
 * required child in a fixed order. The binding is built only when all five are found. The first
 * missing child ends the search with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class PickupMenuModifierSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout selectionContent;

    @NonNull
    public final LinearLayout modifierInfoContainer;

    @NonNull
    public final TextView modifierGroupGuide;

    @NonNull
    public final TextView modifierGroupName;

    @NonNull
    public final TextView modifierGroupRequired;

    private PickupMenuModifierSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout selectionContent, @NonNull LinearLayout modifierInfoContainer,
            @NonNull TextView modifierGroupGuide, @NonNull TextView modifierGroupName,
            @NonNull TextView modifierGroupRequired) {
        this.rootView = rootView;
        this.selectionContent = selectionContent;
        this.modifierInfoContainer = modifierInfoContainer;
        this.modifierGroupGuide = modifierGroupGuide;
        this.modifierGroupName = modifierGroupName;
        this.modifierGroupRequired = modifierGroupRequired;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickupMenuModifierSectionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand afterwards so bind always receives the inflated root itself
        // rather than the parent.
        View root = inflater.inflate(R.layout.layout_pickup_menu_modifier_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickupMenuModifierSectionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id of the child
        // that was not found.
        missingId: {
            id = R.id.fl_selection_content;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no descendant has the id.
            LinearLayout selectionContent = ViewBindings.findChildViewById(rootView, id);
            if (selectionContent == null) {
                break missingId;
            }

            id = R.id.modifier_info_container;
            LinearLayout modifierInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (modifierInfoContainer == null) {
                break missingId;
            }

            id = R.id.tv_modifier_group_guide;
            TextView modifierGroupGuide = ViewBindings.findChildViewById(rootView, id);
            if (modifierGroupGuide == null) {
                break missingId;
            }

            // Example: if this lookup returns null, id equals R.id.tv_modifier_group_name. The
            // break skips the tv_modifier_group_required lookup, and the message names this
            // resource.
            id = R.id.tv_modifier_group_name;
            TextView modifierGroupName = ViewBindings.findChildViewById(rootView, id);
            if (modifierGroupName == null) {
                break missingId;
            }

            id = R.id.tv_modifier_group_required;
            TextView modifierGroupRequired = ViewBindings.findChildViewById(rootView, id);
            if (modifierGroupRequired == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new PickupMenuModifierSectionBinding((ConstraintLayout) rootView,
                    selectionContent, modifierInfoContainer, modifierGroupGuide, modifierGroupName,
                    modifierGroupRequired);
        }
        // getResourceName throws Resources.NotFoundException if the id has no name in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
