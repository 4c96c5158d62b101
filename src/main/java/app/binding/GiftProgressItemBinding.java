/*
 * Binds a gift progress row rooted in a ConstraintLayout. It exposes two circular images for the
 * gift and the store, a progress bar, and three material texts for the remaining points, the
 * progress and the store name. bind takes an already inflated view and looks up each child below
 * the root in a fixed order. It throws a NullPointerException naming the first id it cannot find;
 * otherwise it returns the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class GiftProgressItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivGiftImage;

    @NonNull
    public final CircleImageView ivStoreImage;

    @NonNull
    public final ProgressBar progressBarGift;

    @NonNull
    public final MaterialTextView tvGiftRemainingPointsWithName;

    @NonNull
    public final MaterialTextView tvProgress;

    @NonNull
    public final MaterialTextView tvStoreName;

    /**
     * Private, so every instance comes from bind with all six views present; the arguments are
     * positional and must follow this order.
     */
    private GiftProgressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivGiftImage, @NonNull CircleImageView ivStoreImage,
            @NonNull ProgressBar progressBarGift,
            @NonNull MaterialTextView tvGiftRemainingPointsWithName,
            @NonNull MaterialTextView tvProgress, @NonNull MaterialTextView tvStoreName) {
        this.rootView = rootView;
        this.ivGiftImage = ivGiftImage;
        this.ivStoreImage = ivStoreImage;
        this.progressBarGift = progressBarGift;
        this.tvGiftRemainingPointsWithName = tvGiftRemainingPointsWithName;
        this.tvProgress = tvProgress;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftProgressItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named.
        int id;
        // id is assigned before each lookup so that a break leaves it pointing at the view that
        // was not found; if several are missing, the gift image is reported before the store image
        // and the store name is reported last.
        missingId: {
            id = R.id.iv_gift_image;
            CircleImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftImage == null) {
                break missingId;
            }

            id = R.id.iv_store_image;
            CircleImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreImage == null) {
                break missingId;
            }

            id = R.id.progress_bar_gift;
            // Matched by id alone; the bar's range and current value stay as the layout defines
            // them.
            ProgressBar progressBarGift = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGift == null) {
                break missingId;
            }

            id = R.id.tv_gift_remaining_points_with_name;
            MaterialTextView tvGiftRemainingPointsWithName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftRemainingPointsWithName == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            MaterialTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new GiftProgressItemBinding((ConstraintLayout) rootView, ivGiftImage,
                    ivStoreImage, progressBarGift, tvGiftRemainingPointsWithName, tvProgress,
                    tvStoreName);
        }
        // The numeric id is turned back into its resource name so that the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
