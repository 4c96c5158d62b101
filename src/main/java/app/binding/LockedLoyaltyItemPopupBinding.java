/*
 * Wraps the views of a locked loyalty item popup under a ConstraintLayout root, including a
 * button, image views, a RoadHorizontalProgressBar for points and several text views. Either
 * inflate overload creates the layout and calls bind. bind resolves eleven children by id in
 * declaration order, stops at the first absent one and throws with that id's resource name. The
 * finished binding only holds references; nothing in it sets text or state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.RoadHorizontalProgressBar;

public final class LockedLoyaltyItemPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnOkay;

    @NonNull
    public final CircleImageView civGiftImage;

    @NonNull
    public final AppCompatImageView followersBanner;

    @NonNull
    public final AppCompatImageView ivBuildingsPattern;

    @NonNull
    public final RoadHorizontalProgressBar pointsProgressBar;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftPoints;

    @NonNull
    public final TextView tvGiftRemainingPoints;

    @NonNull
    public final TextView tvGiftToSpendPrice;

    @NonNull
    public final TextView tvUnlockedGiftLabel;

    /**
     * Typed as a plain View, so any view class at v_line_separator is accepted.
     */
    @NonNull
    public final View vLineSeparator;

    /**
     * Arguments are positional and five share TextView, so their order must match the call in
     * bind; otherwise fields point at the wrong views.
     */
    private LockedLoyaltyItemPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOkay,
            @NonNull CircleImageView civGiftImage, @NonNull AppCompatImageView followersBanner,
            @NonNull AppCompatImageView ivBuildingsPattern,
            @NonNull RoadHorizontalProgressBar pointsProgressBar, @NonNull TextView tvGiftName,
            @NonNull TextView tvGiftPoints, @NonNull TextView tvGiftRemainingPoints,
            @NonNull TextView tvGiftToSpendPrice, @NonNull TextView tvUnlockedGiftLabel,
            @NonNull View vLineSeparator) {
        this.root = rootView;
        this.btnOkay = btnOkay;
        this.civGiftImage = civGiftImage;
        this.followersBanner = followersBanner;
        this.ivBuildingsPattern = ivBuildingsPattern;
        this.pointsProgressBar = pointsProgressBar;
        this.tvGiftName = tvGiftName;
        this.tvGiftPoints = tvGiftPoints;
        this.tvGiftRemainingPoints = tvGiftRemainingPoints;
        this.tvGiftToSpendPrice = tvGiftToSpendPrice;
        this.tvUnlockedGiftLabel = tvUnlockedGiftLabel;
        this.vLineSeparator = vLineSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LockedLoyaltyItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LockedLoyaltyItemPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent contributes only layout params. If attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fragment_locked_loyalty_item_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockedLoyaltyItemPopupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming exactly the missing
        // view. Only the first gap is reported: if btn_okay and tv_gift_name are both absent, the
        // message names btn_okay.
        missingId: {
            id = R.id.btn_okay;
            Button btnOkay = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.civ_gift_image;
            CircleImageView civGiftImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (civGiftImage == null) {
                break missingId;
            }

            id = R.id.followers_banner;
            AppCompatImageView followersBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (followersBanner == null) {
                break missingId;
            }

            id = R.id.iv_buildings_pattern;
            AppCompatImageView ivBuildingsPattern = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBuildingsPattern == null) {
                break missingId;
            }

            id = R.id.points_progress_bar;
            // If the view at this id is of another class, the cast throws ClassCastException
            // instead of taking the missing-id path.
            RoadHorizontalProgressBar pointsProgressBar = (RoadHorizontalProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pointsProgressBar == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_points;
            TextView tvGiftPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftPoints == null) {
                break missingId;
            }

            id = R.id.tv_gift_remaining_points;
            TextView tvGiftRemainingPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftRemainingPoints == null) {
                break missingId;
            }

            id = R.id.tv_gift_to_spend_price;
            TextView tvGiftToSpendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftToSpendPrice == null) {
                break missingId;
            }

            id = R.id.tv_unlocked_gift_label;
            TextView tvUnlockedGiftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockedGiftLabel == null) {
                break missingId;
            }

            id = R.id.v_line_separator;
            View vLineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vLineSeparator == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a ConstraintLayout.
            return new LockedLoyaltyItemPopupBinding((ConstraintLayout) rootView, btnOkay, civGiftImage,
                    followersBanner, ivBuildingsPattern, pointsProgressBar, tvGiftName, tvGiftPoints,
                    tvGiftRemainingPoints, tvGiftToSpendPrice, tvUnlockedGiftLabel, vLineSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
