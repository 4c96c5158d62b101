/*
 * Binds a story screen to a SnapUiModel. setViewModel stores the model, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2, so a pass reads the model when either bit is
 * set. executeBindings snapshots and clears the flags under the lock, then reads the model's store
 * names, logo, update time and order and follow state. It derives the label text, icon and
 * visibility from these and writes everything to the views in one batch.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ViewBindingsKt;
import adapters.TextBindingAdapter;
import app.stories.model.SnapUiModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.util2.CommonUtils;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

/**
 * Story Item Layout Binding.
 */
public class StoryDisplayBindingImpl extends StoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are for views found by id. Slots 0 to 5 hold the root and the five views
        // whose tags the constructor clears, giving 14 slots in all.
        sViewsWithIds.put(R.id.ivStoryImage, 6);
        sViewsWithIds.put(R.id.videoPlayerContainer, 7);
        sViewsWithIds.put(R.id.controlView, 8);
        sViewsWithIds.put(R.id.dpvProgress, 9);
        sViewsWithIds.put(R.id.close_story, 10);
        sViewsWithIds.put(R.id.cl_order, 11);
        sViewsWithIds.put(R.id.txt_order, 12);
        sViewsWithIds.put(R.id.img_arrow, 13);
    }

    /**
     * Held here rather than in the base class, and receives the model's updatedAt.
     */
    private final MaterialTextView tvUpdatedAt;
    private final ConstraintLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public StoryDisplayBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private StoryDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: slot 11 (cl_order) is passed first and
        // slot 7 (videoPlayerContainer) last.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (tech.renlerex.shopx.features.entryPoints.view.components.stories.view.StoryHorizontalProgressView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[7]
        );

        this.cardContainer.setTag(null);
        this.tvLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 4 is not passed to the base class and is kept in this class's own field.
        this.tvUpdatedAt = (com.google.android.material.textview.MaterialTextView) bindings[4];
        this.tvUpdatedAt.setTag(null);
        this.civProfile.setTag(null);
        this.tvUsername.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything. It falls inside the 0x3 mask, so a full pass runs
            // even when no model has been set.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String fStoreArName = null;
        boolean fIsFollowable = false;
        String fStoreEnName = null;
        String fUpdatedAt = null;
        String fStoreLogo = null;
        boolean fIsOrderAvailable = false;
        boolean fIsFollowed = false;
        int fCardContainerVisibility = 0;
        int fTvLabelVisibility = 0;
        String fTextViewStringResourceTvLabel = null;
        Drawable fTvLabelDrawable = null;
        String localWithDefault = null;
        String fStoreName = null;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setViewModel arriving during the
            // pass sets bit 1 again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SnapUiModel viewModel = mViewModel;
        // The 0x3 mask covers the model bit (1) and the invalidate bit (2). For example, after
        // invalidateAll and then setViewModel the flags are 3, and the block runs once for both.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every value keeps its default. The false flags make the card
            // container and the follow label GONE, and the texts and logo URL stay null.
            if (viewModel != null) {
                // read viewModel.storeArName
                fStoreArName = viewModel.getStoreArName();
                // read viewModel.isFollowable
                fIsFollowable = viewModel.isFollowable();
                // read viewModel.storeEnName
                fStoreEnName = viewModel.getStoreEnName();
                // read viewModel.updatedAt
                fUpdatedAt = viewModel.getUpdatedAt();
                // read viewModel.storeLogo
                fStoreLogo = viewModel.getStoreLogo();
                // read viewModel.isOrderAvailable
                fIsOrderAvailable = viewModel.isOrderAvailable();
                // read viewModel.isFollowed
                fIsFollowed = viewModel.isFollowed();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (fIsOrderAvailable) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (fIsFollowed) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // read !viewModel.isFollowable
            boolean viewModelIsFollowableInverse = !fIsFollowable;
            localWithDefault = CommonUtils.selectLocalizedText(fStoreEnName, fStoreArName);
            // The localized name chosen from the English and Arabic store names becomes the
            // username text.
            fStoreName = localWithDefault;
            // Example: isOrderAvailable true shows the card container; false removes it from
            // layout with GONE.
            fCardContainerVisibility = fIsOrderAvailable ? View.VISIBLE : View.GONE;
            // Followed stores get the "following" string and a check icon, and others get
            // "follow_brand" and a plus icon. Both are read from the label's own resources and
            // context.
            if (fIsFollowed) {
                fTextViewStringResourceTvLabel = tvLabel.getResources().getString(R.string.following);
            } else {
                fTextViewStringResourceTvLabel = tvLabel.getResources().getString(R.string.follow_brand);
            }


            if (fIsFollowed) {
                fTvLabelDrawable =
                        AppCompatResources.getDrawable(tvLabel.getContext(), R.drawable.ic_check_mini);


            } else {
                fTvLabelDrawable =
                        AppCompatResources.getDrawable(tvLabel.getContext(), R.drawable.ic_follow_plus_mini);


            }


            // The label is hidden when the store is already followed or cannot be followed. For
            // example, followed false and followable true give false, so the label is VISIBLE.
            // Both operands are plain locals, so the non-short-circuit | gives the same result as
            // ||.
            boolean hideFollowLabel = fIsFollowed | viewModelIsFollowableInverse;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hideFollowLabel) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read (viewModel.isFollowed || !viewModel.isFollowable) ? View.GONE : View.VISIBLE
            fTvLabelVisibility = (hideFollowLabel) ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen here, after every value is computed, so the views change
            // together once per pass.
            this.cardContainer.setVisibility(fCardContainerVisibility);
            TextBindingAdapter.setDrawable(this.tvLabel, fTvLabelDrawable);
            TextBindingAdapter.setText(this.tvLabel, fTextViewStringResourceTvLabel);
            this.tvLabel.setVisibility(fTvLabelVisibility);
            TextBindingAdapter.setText(this.tvUpdatedAt, fUpdatedAt);
            // The placeholder drawable is fetched from the avatar's own context on each pass.
            ViewBindingsKt.loadImageWithPlaceholder(
                    civProfile, fStoreLogo, AppCompatResources.getDrawable(civProfile.getContext(), R.drawable.ic_no_logo_placeholder));
            TextBindingAdapter.setText(this.tvUsername, fStoreName);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 27 is the binding id of the view model variable
        if (27 == variableId) {
            setViewModel((app.stories.model.SnapUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SnapUiModel viewModel) {
        // The model is stored before the flag is raised, so a pass started by this call reads the
        // new model. The 27 sent to notifyPropertyChanged is the same id setVariable matches.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame share one pass.
        super.requestRebind();
    }
}
