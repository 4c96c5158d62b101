/*
 * Wraps one inflated store search row and exposes each of its child views as a typed field.
 * inflate builds the view tree from layout_store_search_item and passes it to bind. bind looks up
 * every required child by ID and either builds the binding or throws, naming the first ID it could
 * not find. bind can also be called alone on a view inflated elsewhere. The object keeps no state
 * beyond these references, and getRoot returns the same view passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/**
 * Implements ViewBinding so code written against that interface can reach any binding's root
 * through getRoot.
 */
public final class LayoutStoreSearchItemBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; its ConstraintLayout type comes from the cast in
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cvStoreCover;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once, so the
     * delivery fee views show and hide together, and a member's own visibility can be overridden
     * by the group.
     */
    @NonNull
    public final Group groupDeliveryFees;

    @NonNull
    public final AppCompatImageView ivDotSeparator;

    @NonNull
    public final TextView tvFollowersNum;

    @NonNull
    public final TextView tvFollowersText;

    @NonNull
    public final AppCompatImageView ivPointsIcon;

    @NonNull
    public final AppCompatImageView ivStoreCover;

    @NonNull
    public final LottieAnimationView lottieFollowersIcon;

    /**
     * Works like groupDeliveryFees, for the store points views.
     */
    @NonNull
    public final Group groupStorePoints;

    @NonNull
    public final TextView tvClosedBranch;

    @NonNull
    public final TextView tvDeliveryFees;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPoints;

    @NonNull
    public final TextView tvPromo;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvStoreTags;

    /**
     * Private, so bind is the only way to create an instance, and bind has already checked every
     * argument for null.
     */
    private LayoutStoreSearchItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialCardView cvStoreCover, @NonNull Group groupDeliveryFees,
                                         @NonNull AppCompatImageView ivDotSeparator, @NonNull TextView tvFollowersNum,
                                         @NonNull TextView tvFollowersText, @NonNull AppCompatImageView ivPointsIcon,
                                         @NonNull AppCompatImageView ivStoreCover,
                                         @NonNull LottieAnimationView lottieFollowersIcon, @NonNull Group groupStorePoints,
                                         @NonNull TextView tvClosedBranch, @NonNull TextView tvDeliveryFees,
                                         @NonNull TextView tvOrderTime, @NonNull TextView tvPoints, @NonNull TextView tvPromo,
                                         @NonNull TextView tvStoreName, @NonNull TextView tvStoreTags) {
        this.rootView = rootView;
        this.cvStoreCover = cvStoreCover;
        this.groupDeliveryFees = groupDeliveryFees;
        this.ivDotSeparator = ivDotSeparator;
        this.tvFollowersNum = tvFollowersNum;
        this.tvFollowersText = tvFollowersText;
        this.ivPointsIcon = ivPointsIcon;
        this.ivStoreCover = ivStoreCover;
        this.lottieFollowersIcon = lottieFollowersIcon;
        this.groupStorePoints = groupStorePoints;
        this.tvClosedBranch = tvClosedBranch;
        this.tvDeliveryFees = tvDeliveryFees;
        this.tvOrderTime = tvOrderTime;
        this.tvPoints = tvPoints;
        this.tvPromo = tvPromo;
        this.tvStoreName = tvStoreName;
        this.tvStoreTags = tvStoreTags;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStoreSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take the root's layout
        // parameters from parent without adding it, which leaves adding under attachToParent's
        // control.
        View root = inflater.inflate(R.layout.layout_store_search_item, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStoreSearchItemBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the missing
        // view.
        int id;
        // The labeled block lets every failed lookup jump to the single throw after it instead of
        // repeating the message code at each check.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. If both iv_store_cover and
            // tv_promo are absent, only iv_store_cover is reported.
            id = R.id.cv_store_cover;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when nothing matches.
            MaterialCardView cvStoreCover = ViewBindings.findChildViewById(rootView, id);
            if (cvStoreCover == null) {
                break missingId;
            }

            id = R.id.delivery_fees_group;
            Group groupDeliveryFees = ViewBindings.findChildViewById(rootView, id);
            if (groupDeliveryFees == null) {
                break missingId;
            }

            id = R.id.dot_seperator;
            AppCompatImageView ivDotSeparator = ViewBindings.findChildViewById(rootView, id);
            if (ivDotSeparator == null) {
                break missingId;
            }

            id = R.id.followers_num;
            TextView tvFollowersNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersNum == null) {
                break missingId;
            }

            id = R.id.followers_text;
            TextView tvFollowersText = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersText == null) {
                break missingId;
            }

            id = R.id.iv_points_icon;
            AppCompatImageView ivPointsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPointsIcon == null) {
                break missingId;
            }

            id = R.id.iv_store_cover;
            AppCompatImageView ivStoreCover = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreCover == null) {
                break missingId;
            }

            id = R.id.lottie_followers_icon;
            LottieAnimationView lottieFollowersIcon = ViewBindings.findChildViewById(rootView, id);
            if (lottieFollowersIcon == null) {
                break missingId;
            }

            id = R.id.store_points_group;
            Group groupStorePoints = ViewBindings.findChildViewById(rootView, id);
            if (groupStorePoints == null) {
                break missingId;
            }

            id = R.id.tv_closed_branch;
            TextView tvClosedBranch = ViewBindings.findChildViewById(rootView, id);
            if (tvClosedBranch == null) {
                break missingId;
            }

            id = R.id.tv_delivery_fees;
            TextView tvDeliveryFees = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryFees == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_promo;
            TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
            if (tvPromo == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_store_tags;
            TextView tvStoreTags = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreTags == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed. The cast still throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new LayoutStoreSearchItemBinding((ConstraintLayout) rootView, cvStoreCover,
                    groupDeliveryFees, ivDotSeparator, tvFollowersNum, tvFollowersText, ivPointsIcon,
                    ivStoreCover, lottieFollowersIcon, groupStorePoints, tvClosedBranch, tvDeliveryFees,
                    tvOrderTime, tvPoints, tvPromo, tvStoreName, tvStoreTags);
        }
        // getResourceName turns the numeric ID into its package:type/entry form for the message.
        // It throws Resources.NotFoundException if rootView's resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, e.g. tech.renlerex.shopx:id/tv_promo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
