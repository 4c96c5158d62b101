/*
 * Typed holder for a points row whose root is a RelativeLayout. It exposes three LinearLayout
 * containers, a banner image, a round item image, character and path images, a lock icon with a
 * covering overlay view, and item name and points text. inflate builds
 * R.layout.my_points_row_first, attaches it to the parent on request and calls bind. bind resolves
 * all eleven children in a fixed order and builds the instance only when every one exists; the
 * first absent child ends binding with a NullPointerException giving its resource name.
 */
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
 * Immutable after construction: every field is final and set once by the constructor.
 */
public final class MyPointsRowBinding implements androidx.viewbinding.ViewBinding {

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

    /**
     * Typed as a plain View, so bind never casts it and any view class with this id is accepted.
     */
    @NonNull
    public final View vLockedOverlay;

    /**
     * Private; only bind calls it, once every child reference has been confirmed non-null.
     */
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

    /**
     * parent is marked non-null in all cases: it always supplies layout params to the inflater
     * and, when attachToParent is true, receives the row through addView.
     */
    @NonNull
    public static MyPointsRowBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the row root, which bind needs; passing true would
        // return the parent instead.
        View root = inflater.inflate(R.layout.my_points_row_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Reads the given tree without changing it, so it can also wrap a view inflated elsewhere from
     * the same layout.
     */
    @NonNull
    public static MyPointsRowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each lookup assigns id before searching, so a break leaves id pointing at the exact view
        // that was not found.
        missingId: {
            id = R.id.charcter_linear;
            LinearLayout charcterLinear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (charcterLinear == null) {
                break missingId;
            }

            id = R.id.content_linear;
            LinearLayout contentLinear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLinear == null) {
                break missingId;
            }

            id = R.id.followers_banner;
            ImageView followersBanner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followersBanner == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_points;
            TextView itemPoints = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemPoints == null) {
                break missingId;
            }

            id = R.id.iv_locked_icon;
            AppCompatImageView ivLockedIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivLockedIcon == null) {
                break missingId;
            }

            id = R.id.left_linear;
            LinearLayout leftLinear = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (leftLinear == null) {
                break missingId;
            }

            id = R.id.my_points_charcter;
            AppCompatImageView myPointsCharcter = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myPointsCharcter == null) {
                break missingId;
            }

            id = R.id.my_points_item;
            CircleImageView myPointsItem = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myPointsItem == null) {
                break missingId;
            }

            id = R.id.my_points_path;
            AppCompatImageView myPointsPath = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (myPointsPath == null) {
                break missingId;
            }

            id = R.id.v_locked_overlay;
            View vLockedOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vLockedOverlay == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new MyPointsRowBinding((RelativeLayout) rootView, charcterLinear, contentLinear,
                    followersBanner, itemName, itemPoints, ivLockedIcon, leftLinear, myPointsCharcter,
                    myPointsItem, myPointsPath, vLockedOverlay);
        }
        // Example: if my_points_path is the absent view, nine lookups succeed, the tenth breaks
        // out with id equal to R.id.my_points_path, and v_locked_overlay is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
