/*
 * Holds typed references to the views of R.layout.user_mission_layout, including a nested
 * CountdownTimerBinding built from the view found under missionTimer. inflate builds the tree and
 * hands its root to bind. bind looks up each required view by id, casts it, builds the nested
 * binding along the way and only then calls the private constructor. bind throws rather than
 * return a binding with a missing view, so every field is set once and belongs to the tree getRoot
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class UserMissionLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to ConstraintLayout, so a root of any
     * other class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView claimGiftDesc;

    @NonNull
    public final MaterialTextView claimGiftHeader;

    @NonNull
    public final ConstraintLayout constraintLayoutGift;

    @NonNull
    public final ConstraintLayout constraintLayoutMission;

    @NonNull
    public final CheckBox firstOrderCheckbox;

    @NonNull
    public final ConstraintLayout giftImageConstraintLayout;

    /**
     * Unlike the other fields, this holds the binding built from the missionTimer view, not the
     * view itself.
     */
    @NonNull
    public final CountdownTimerBinding missionTimer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CheckBox secondOrderCheckbox;

    @NonNull
    public final MaterialTextView textViewMissionHeader;

    @NonNull
    public final MaterialTextView textViewPeopleCompletedMission;

    /**
     * Some field names drop a suffix from their ids; claimGiftDesc, for example, is set from the
     * view with id claimGiftDescTextView, so a search by id name may not find the matching field.
     */
    private UserMissionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView claimGiftDesc, @NonNull MaterialTextView claimGiftHeader,
            @NonNull ConstraintLayout constraintLayoutGift,
            @NonNull ConstraintLayout constraintLayoutMission,
            @NonNull CheckBox firstOrderCheckbox,
            @NonNull ConstraintLayout giftImageConstraintLayout,
            @NonNull CountdownTimerBinding missionTimer, @NonNull ProgressBar progressBar,
            @NonNull CheckBox secondOrderCheckbox,
            @NonNull MaterialTextView textViewMissionHeader,
            @NonNull MaterialTextView textViewPeopleCompletedMission) {
        this.rootView = rootView;
        this.claimGiftDesc = claimGiftDesc;
        this.claimGiftHeader = claimGiftHeader;
        this.constraintLayoutGift = constraintLayoutGift;
        this.constraintLayoutMission = constraintLayoutMission;
        this.firstOrderCheckbox = firstOrderCheckbox;
        this.giftImageConstraintLayout = giftImageConstraintLayout;
        this.missionTimer = missionTimer;
        this.progressBar = progressBar;
        this.secondOrderCheckbox = secondOrderCheckbox;
        this.textViewMissionHeader = textViewMissionHeader;
        this.textViewPeopleCompletedMission = textViewPeopleCompletedMission;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserMissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout's own root; attaching is
        // done separately below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.user_mission_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserMissionLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // Each step records its id before the lookup, so a break jumps past the return to the
        // throw with id still naming the view not found. The order is alphabetical by id name;
        // with both checkboxes missing, firstOrderCheckbox is the one reported.
        missingId: {
            id = R.id.claimGiftDescTextView;
            MaterialTextView claimGiftDesc = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (claimGiftDesc == null) {
                break missingId;
            }

            id = R.id.claimGiftHeaderTextView;
            MaterialTextView claimGiftHeader = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (claimGiftHeader == null) {
                break missingId;
            }

            id = R.id.constraintLayoutGift;
            ConstraintLayout constraintLayoutGift = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutGift == null) {
                break missingId;
            }

            id = R.id.constraintLayoutMission;
            ConstraintLayout constraintLayoutMission = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutMission == null) {
                break missingId;
            }

            id = R.id.firstOrderCheckbox;
            CheckBox firstOrderCheckbox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstOrderCheckbox == null) {
                break missingId;
            }

            id = R.id.giftImageConstraintLayout;
            ConstraintLayout giftImageConstraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (giftImageConstraintLayout == null) {
                break missingId;
            }

            id = R.id.missionTimer;
            // Found as a plain View with no cast; only the null check is made here before the view
            // is handed to CountdownTimerBinding.bind.
            View missionTimer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (missionTimer == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before the remaining
            // lookups; if a later view is missing, it is discarded along with everything else.
            CountdownTimerBinding binding_missionTimer = CountdownTimerBinding.bind(missionTimer);

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.secondOrderCheckbox;
            CheckBox secondOrderCheckbox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondOrderCheckbox == null) {
                break missingId;
            }

            id = R.id.textViewMissionHeader;
            MaterialTextView textViewMissionHeader = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewMissionHeader == null) {
                break missingId;
            }

            id = R.id.textViewPeopleCompletedMission;
            MaterialTextView textViewPeopleCompletedMission = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewPeopleCompletedMission == null) {
                break missingId;
            }

            // All eleven lookups succeeded. The arguments must follow the constructor's parameter
            // order; the three ConstraintLayouts, two CheckBoxes and four MaterialTextViews each
            // share a type, so a swap among them would compile but bind the wrong views.
            return new UserMissionLayoutBinding((ConstraintLayout) rootView, claimGiftDesc,
                    claimGiftHeader, constraintLayoutGift, constraintLayoutMission,
                    firstOrderCheckbox, giftImageConstraintLayout, binding_missionTimer,
                    progressBar, secondOrderCheckbox, textViewMissionHeader,
                    textViewPeopleCompletedMission);
        }
        // getResourceName gives the full resource name of the last id tried, so the exception
        // message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
