/*
 * Binds the user mission bottom sheet layout. inflate creates it, and bind locates four required
 * children under a ConstraintLayout root: a button, a nested ConstraintLayout and two text views.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name goes into
 * the NullPointerException, so renaming an ID in the layout breaks binding immediately.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class UserMissionBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton gotItButton;

    public final ConstraintLayout discountLayout;

    public final MaterialTextView descriptionText;

    public final MaterialTextView headerText;

    private UserMissionBottomSheetBinding(ConstraintLayout rootView,
                                          MaterialButton gotItButton,
                                          ConstraintLayout discountLayout,
                                          MaterialTextView descriptionText,
                                          MaterialTextView headerText) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.discountLayout = discountLayout;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UserMissionBottomSheetBinding bind(View rootView) {
        int id;
        // id always holds the ID being searched. For example, if buttonGotIt and
        // constraintLayoutDiscount are present but description is missing, the block is left with
        // id set to description, and header is never searched.
        missingId: {
            id = R.id.buttonGotIt;
            MaterialButton gotItButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonGotIt);
            if (gotItButton != null) {
                id = R.id.constraintLayoutDiscount;
                ConstraintLayout discountLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.constraintLayoutDiscount);
                if (discountLayout != null) {
                    id = R.id.description;
                    MaterialTextView descriptionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.description);
                    if (descriptionText != null) {
                        id = R.id.header;
                        MaterialTextView headerText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.header);
                        if (headerText != null) {
                            // Reached only when all four views are found; the root cast requires a
                            // ConstraintLayout.
                            return new UserMissionBottomSheetBinding((ConstraintLayout) rootView, gotItButton, discountLayout, descriptionText, headerText);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(rootView.getResources().getResourceName(id)));
    }

    public static UserMissionBottomSheetBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params derived from
        // parent. addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_user_mission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
