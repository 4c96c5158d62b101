package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

// Represent Binding of Distance of Branch
public final class BranchDistanceBinding implements ViewBinding {
    // Binding of Constraint Layout
    @NonNull
    private final ConstraintLayout root;

    // Branch Changer Button
    @NonNull
    public final MaterialButton changeBranchButton;

    // The root ConstraintLayout, exposed as a field
    @NonNull
    public final ConstraintLayout layout;

    // Time for Distance of Branch as Group
    @NonNull
    public final Group distanceGroup;

    // Car representation with ShapeableImageView
    @NonNull
    public final ShapeableImageView carIcon;

    // Point of Location by ShapeableImageView
    @NonNull
    public final ShapeableImageView locationPinIcon;

    // Distance of time in MaterialTextView
    @NonNull
    public final MaterialTextView distanceTimeView;

    // Material Text Name Branch
    @NonNull
    public final MaterialTextView branchNameView;

    // Distance Branch
    private BranchDistanceBinding(@NonNull ConstraintLayout constraintLayout,
                                  @NonNull MaterialButton materialButton,
                                  @NonNull ConstraintLayout constraintLayout2,
                                  @NonNull Group group,
                                  @NonNull ShapeableImageView shapeableImageView,
                                  @NonNull ShapeableImageView shapeableImageView2,
                                  @NonNull MaterialTextView materialTextView,
                                  @NonNull MaterialTextView materialTextView2) {

        this.root = constraintLayout;
        this.changeBranchButton = materialButton;
        this.layout = constraintLayout2;
        this.distanceGroup = group;
        this.carIcon = shapeableImageView;
        this.locationPinIcon = shapeableImageView2;
        this.distanceTimeView = materialTextView;
        this.branchNameView = materialTextView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    // Distance Representation of Constraint Layout in Binding
    @NonNull
    public static BranchDistanceBinding bind(@NonNull View view) {
        // id tracks the current lookup so the exception names the first missing view. Order:
        // button, group, car icon, pin icon, distance text, name text.
        int id = R.id.btn_change_branch;

// Binding of View with ID 1 to the Change Branch Button
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (materialButton != null) {
            // The root doubles as the layout field. It has no lookup of its own and is never
            // reported missing, but it must be a ConstraintLayout or the cast throws.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;

            id = R.id.group_branch_distance_time;

// Binding of View with ID 2 to the Group of Branch Distance and Time
            Group group = (Group) ViewBindings.findChildViewById(view, id);
            if (group != null) {
                id = R.id.iv_car_icon;

// Binding of View with ID 3 to the Car Icon
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (shapeableImageView != null) {
                    id = R.id.iv_location_pin_icon;

// Binding of View with ID 4 to the Location Pin Icon
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (shapeableImageView2 != null) {
                        id = R.id.tv_branch_distance_time;

// Binding of View with ID 5 to the Branch with Distance Time
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView != null) {
                            id = R.id.tv_branch_name;

// Binding of View with ID 6 to the Branch Name
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (materialTextView2 != null) {
                                // constraintLayout is passed twice, once as root and once as
                                // layout, so both fields hold the same instance.
                                return new BranchDistanceBinding(constraintLayout, materialButton, constraintLayout, group, shapeableImageView, shapeableImageView2, materialTextView, materialTextView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
