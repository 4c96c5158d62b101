/*
 * Binds a store story item. setStory stores a StoryUiModel, sets bit 0x1 and requests a rebind.
 * executeBindings later reads the story's name, logo image, thumbnail, seen flag and
 * order-available flag, and writes them to the logo, card image and title views. The constructor
 * takes the root, the three bound views at slots 1 to 3 and the container view at slot 4, clears
 * their tags, and calls invalidateAll() so the first pass binds everything. mDirtyFlags is the
 * state shared between the setters and executeBindings, and every access to it is inside
 * synchronized(this).
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapter;
import app.analytics.ViewBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;
import app.stories.model.StoryUiModel;
import tech.renlerex.shopx.R;

public class StoreLogoItemBinding extends StoryAsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only container_view is listed by ID. Slots 1 to 3 are filled by mapBindings from the views'
     * binding tags, which is why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_view, 4);
    }

    @NonNull
    private final MaterialTextView titleText;
    @NonNull
    private final ShapeableImageView cardImage;
    @NonNull
    private final CircleImageView logoImage;
    // 0x1: story changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public StoreLogoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, logo, card image and title at 1 to 3, and the container at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreLogoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the container view goes to StoryAsItemBinding. The other three stay private here
        // because executeBindings is the only code that writes to them.
        super(bindingComponent, root, 0, (CardView) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views, so they do not stay
        // on the views afterwards.
        this.root.setTag(null);
        this.logoImage = (CircleImageView) bindings[1];
        this.logoImage.setTag(null);
        this.cardImage = (ShapeableImageView) bindings[2];
        this.cardImage.setTag(null);
        this.titleText = (MaterialTextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending 0x1. executeBindings() masks with 0x3, so either
            // bit still triggers a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the constructor calls
            // invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 27 is the only id this binding accepts, and it is the same id passed to
        // notifyPropertyChanged in setStory. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (27 == variableId) {
            setStory((StoryUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStory(@Nullable StoryUiModel Story) {
        // The story is stored first, then 0x1 is OR-ed in, so a pending 0x2 from invalidateAll()
        // is kept.
        this.story = Story;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 27 changed, then schedules the rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The story is read once into a local, so the whole pass uses one value even if setStory
        // runs again meanwhile.
        StoryUiModel story = this.story;
        Drawable logoAndCardImageBorder = null;
        int visibilityState = 0;
        String storeImage = null;
        String storeName = null;
        boolean orderAvailable = false;
        boolean seen = false;
        String storeThumbnail = null;
        // The mask 0x3 covers both the story-changed and invalidate-all bits. After construction
        // the flags are 0x2; after only setStory they are 0x1; either way this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null story every value keeps its default: the names and images stay null and
            // both flags stay false. The logo then gets View.GONE and the primary border.
            if (story != null) {
                // read Story.storeName
                storeName = story.getStoreName();
                // read Story.storeThumbnail
                storeThumbnail = story.getStoreThumbnail();
                // read Story.orderAvailable
                orderAvailable = story.isOrderAvailable();
                // read Story.seen
                seen = story.getSeen();
                // read Story.storeImage
                storeImage = story.getStoreImage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (orderAvailable) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (seen) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read Story.orderAvailable ? View.VISIBLE : View.GONE
            visibilityState = orderAvailable ? View.VISIBLE : View.GONE;
            // read Story.seen ? @drawable/circle_border_shape_grey : @drawable/circle_border_shape_primary
            logoAndCardImageBorder = seen
                    ? AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.circle_border_shape_grey)
                    : AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.circle_border_shape_primary);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five writes run together, so any rebind refreshes every view even when only one
            // story field changed.
            ViewBindingAdapter.setBackgroundDrawable(this.logoImage, logoAndCardImageBorder);
            this.logoImage.setVisibility(visibilityState);
            // The logo is given a placeholder drawable, while the card image below gets null
            // instead.
            ViewBindingsKt.loadImageOrHide(this.logoImage, storeImage, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.ic_no_logo_placeholder), 0, false);
            ViewBindingsKt.loadImageOrHide(this.cardImage, storeThumbnail, null, 0, false);
            TextBindingAdapter.setText(this.titleText, storeName);
        }
    }
}
