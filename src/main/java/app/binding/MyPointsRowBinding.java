package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * Holder for the my_points_row_first layout under a RelativeLayout root. Eleven children are
 * required.
 */
public final class MyPointsRowBinding implements p1.a_2 {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout charcterLinear;

    @NonNull
    public final LinearLayout contentLinear;

    @NonNull
    public final ImageView followersBanner;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemPoints;

    @NonNull
    public final AppCompatImageView ivLockedIcon;

    @NonNull
    public final LinearLayout leftLinear;

    @NonNull
    public final AppCompatImageView myPointsCharcter;

    @NonNull
    public final CircleImageView myPointsItem;

    @NonNull
    public final AppCompatImageView myPointsPath;

    @NonNull
    public final View vLockedOverlay;

    private MyPointsRowBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout charcterLinear, @NonNull LinearLayout contentLinear,
            @NonNull ImageView followersBanner, @NonNull TextView itemName,
            @NonNull TextView itemPoints, @NonNull AppCompatImageView ivLockedIcon,
            @NonNull LinearLayout leftLinear, @NonNull AppCompatImageView myPointsCharcter,
            @NonNull CircleImageView myPointsItem, @NonNull AppCompatImageView myPointsPath,
            @NonNull View vLockedOverlay) {
        this.root = rootView;
        this.charcterLinear = charcterLinear;
        this.contentLinear = contentLinear;
        this.followersBanner = followersBanner;
        this.itemName = itemName;
        this.itemPoints = itemPoints;
        this.ivLockedIcon = ivLockedIcon;
        this.leftLinear = leftLinear;
        this.myPointsCharcter = myPointsCharcter;
        this.myPointsItem = myPointsItem;
        this.myPointsPath = myPointsPath;
        this.vLockedOverlay = vLockedOverlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyPointsRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row root, not the parent. The parent receives the
        // row only when attachToParent is true.
        View root = inflater.inflate(R.layout.my_points_row_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyPointsRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in field order, and the first null skips all later ones. Only one missing id
        // is reported per failure.
        missingId: {
            id = R.ViewId.charcter_linear;
            // A view of a different type under this id throws ClassCastException here, not the
            // missing-view error.
            LinearLayout charcterLinear = (LinearLayout) p1.b_2.a(rootView, id);
            if (charcterLinear == null) {
                break missingId;
            }

            id = R.ViewId.content_linear;
            LinearLayout contentLinear = (LinearLayout) p1.b_2.a(rootView, id);
            if (contentLinear == null) {
                break missingId;
            }

            id = R.ViewId.followers_banner;
            // The cast accepts any ImageView subclass, so an AppCompatImageView or CircleImageView
            // under this id also binds.
            ImageView followersBanner = (ImageView) p1.b_2.a(rootView, id);
            if (followersBanner == null) {
                break missingId;
            }

            id = R.ViewId.item_name;
            TextView itemName = (TextView) p1.b_2.a(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.ViewId.item_points;
            TextView itemPoints = (TextView) p1.b_2.a(rootView, id);
            if (itemPoints == null) {
                break missingId;
            }

            id = R.ViewId.iv_locked_icon;
            AppCompatImageView ivLockedIcon = (AppCompatImageView) p1.b_2.a(rootView, id);
            if (ivLockedIcon == null) {
                break missingId;
            }

            id = R.ViewId.left_linear;
            LinearLayout leftLinear = (LinearLayout) p1.b_2.a(rootView, id);
            if (leftLinear == null) {
                break missingId;
            }

            id = R.ViewId.my_points_charcter;
            AppCompatImageView myPointsCharcter = (AppCompatImageView) p1.b_2.a(rootView, id);
            if (myPointsCharcter == null) {
                break missingId;
            }

            id = R.ViewId.my_points_item;
            CircleImageView myPointsItem = (CircleImageView) p1.b_2.a(rootView, id);
            if (myPointsItem == null) {
                break missingId;
            }

            id = R.ViewId.my_points_path;
            AppCompatImageView myPointsPath = (AppCompatImageView) p1.b_2.a(rootView, id);
            if (myPointsPath == null) {
                break missingId;
            }

            id = R.ViewId.v_locked_overlay;
            // No cast is applied, so any view type with this id satisfies the overlay.
            View vLockedOverlay = p1.b_2.a(rootView, id);
            if (vLockedOverlay == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. A root that is not a RelativeLayout
            // throws ClassCastException here.
            return new MyPointsRowBinding((RelativeLayout) rootView, charcterLinear, contentLinear,
                    followersBanner, itemName, itemPoints, ivLockedIcon, leftLinear, myPointsCharcter,
                    myPointsItem, myPointsPath, vLockedOverlay);
        }
        // id still holds the lookup that came back null, so the message names that view in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
