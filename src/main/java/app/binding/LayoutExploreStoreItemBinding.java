/*
 * Holds direct references to the views of a store item layout: the background card, the background
 * image and logo, the name, the branch count, a coming-soon label, a follower count with its
 * label, and a follow button with its icon and text. bind looks up each child by id in a fixed
 * order and builds the holder only when all of them are found. Otherwise it throws with the
 * resource name of the first missing id. inflate creates the view tree and hands its root to bind,
 * so both paths end in the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class LayoutExploreStoreItemBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot. bind casts the given view to ConstraintLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardBackground;

    @NonNull
    public final LinearLayout followButton;

    @NonNull
    public final AppCompatImageView followDrawable;

    @NonNull
    public final TextView followText;

    @NonNull
    public final TextView followers;

    @NonNull
    public final TextView followersText;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final CircleImageView ivLogo;

    @NonNull
    public final TextView tvComingSoon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumOfBranches;

    /**
     * Private, so instances come only from bind, after each view has been checked for null.
     */
    private LayoutExploreStoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBackground,
            @NonNull LinearLayout followButton, @NonNull AppCompatImageView followDrawable,
            @NonNull TextView followText, @NonNull TextView followers, @NonNull TextView followersText,
            @NonNull AppCompatImageView ivBackground, @NonNull CircleImageView ivLogo,
            @NonNull TextView tvComingSoon, @NonNull TextView tvName, @NonNull TextView tvNumOfBranches) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.followButton = followButton;
        this.followDrawable = followDrawable;
        this.followText = followText;
        this.followers = followers;
        this.followersText = followersText;
        this.ivBackground = ivBackground;
        this.ivLogo = ivLogo;
        this.tvComingSoon = tvComingSoon;
        this.tvName = tvName;
        this.tvNumOfBranches = tvNumOfBranches;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExploreStoreItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named.
        int id;
        // Each lookup sets id before searching. For example, if follow_text is absent, the four
        // views before it are found, the exception names follow_text, and the later views are
        // never searched.
        missingId: {
            id = R.id.cv_background;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches.
            CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.follow_button;
            LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.follow_drawable;
            AppCompatImageView followDrawable = ViewBindings.findChildViewById(rootView, id);
            if (followDrawable == null) {
                break missingId;
            }

            id = R.id.follow_text;
            TextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }

            id = R.id.followers;
            TextView followers = ViewBindings.findChildViewById(rootView, id);
            if (followers == null) {
                break missingId;
            }

            id = R.id.followers_text;
            TextView followersText = ViewBindings.findChildViewById(rootView, id);
            if (followersText == null) {
                break missingId;
            }

            id = R.id.iv_background;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tv_coming_soon;
            TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
            if (tvComingSoon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num_of_branches;
            TextView tvNumOfBranches = ViewBindings.findChildViewById(rootView, id);
            if (tvNumOfBranches == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new LayoutExploreStoreItemBinding((ConstraintLayout) rootView, cardBackground,
                    followButton, followDrawable, followText, followers, followersText, ivBackground,
                    ivLogo, tvComingSoon, tvName, tvNumOfBranches);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutExploreStoreItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root rather than the
        // parent, while parent still supplies layout parameters; the view is then added by hand
        // when asked.
        View root = inflater.inflate(R.layout.layout_explore_store_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }
}
