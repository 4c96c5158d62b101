/*
 * Abstract data binding base for one story item, holding final public references to its image,
 * overlay, card, progress bar, label, avatar, more icon, profile picture, username, timestamp and
 * video player. The constructor stores each view as given and sets up the base class. Concrete
 * subclasses implement setViewModel, and the protected mViewModel field is available for them to
 * keep the current SnapUiModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.stories.model.SnapUiModel;
import tech.renlerex.shopx.features.entryPoints.view.components.stories.view.StoryHorizontalProgressView;

/**
 * Base data binding for a story item.
 */
public abstract class StoryItemBinding extends ViewDataBinding {
    /**
     * This field holds the root constructor argument. It is separate from getRoot(), which returns
     * the _root passed to the base class.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final View viewOverlay;
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final StoryHorizontalProgressView storyProgress;
    @NonNull
    public final MaterialTextView tvLabel;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final CircleImageView civProfile;
    @NonNull
    public final AppCompatTextView tvUsername;
    @NonNull
    public final MaterialTextView tvTimestamp;
    @NonNull
    public final StyledPlayerView playerView;
    /**
     * Never assigned here. It stays null until a subclass sets it.
     */
    protected SnapUiModel mViewModel;

    /**
     * Every view argument is assigned unchanged to the field of the same name.
     */
    protected StoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout root, ImageView ivImage, View viewOverlay,
                               MaterialCardView cardContainer, StoryHorizontalProgressView storyProgress,
                               MaterialTextView tvLabel, AppCompatImageView ivAvatar,
                               AppCompatImageView ivMore, CircleImageView civProfile,
                               AppCompatTextView tvUsername, MaterialTextView tvTimestamp,
                               StyledPlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.root = root;
        this.ivImage = ivImage;
        this.viewOverlay = viewOverlay;
        this.cardContainer = cardContainer;
        this.storyProgress = storyProgress;
        this.tvLabel = tvLabel;
        this.ivAvatar = ivAvatar;
        this.ivMore = ivMore;
        this.civProfile = civProfile;
        this.tvUsername = tvUsername;
        this.tvTimestamp = tvTimestamp;
        this.playerView = playerView;
    }

    /**
     * Takes a nullable model, so implementations must accept null.
     */
    public abstract void setViewModel(@Nullable SnapUiModel viewModel);
}
