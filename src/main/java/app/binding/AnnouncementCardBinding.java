/*
 * Shows one Announcement on a card. setAnnouncement stores the model in the inherited
 * mAnnouncement, sets dirty bit 0x1 and requests a rebind. executeBindings then passes the model's
 * image string and a placeholder drawable to ViewBindingsKt.loadImageWithBase for imageView. The
 * dirty bits tie these methods together, and each method reads or writes them under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.analytics.ViewBindingsKt;
import tech.renlerex.shopx.data.database.models.Announcement;

public class AnnouncementCardBinding extends FragmentCarouselAnnouncementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView cardView;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks a new announcement, and 0x2 is the value invalidateAll writes.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    public AnnouncementCardBinding(DataBindingComponent bindingComponent, View root) {
        // Requests a two-slot array: slot 0 is the root MaterialCardView and slot 1 the
        // AppCompatImageView, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String announcementImage = null;
        Announcement announcement = mAnnouncement;

        // Mask 0x3 covers both bits, so either a new announcement or invalidateAll reloads the
        // image. With a null announcement the image string stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (announcement != null) {
                    announcementImage = announcement.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.loadImageWithBase(this.imageView, announcementImage, "https://api-core.example/", androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), tech.renlerex.shopx.R.drawable.announcement_banner_placeholder));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value)  {
        boolean variableSet = false;
        // Only variable id 2 is handled; any other id returns false, so the caller knows this
        // binding did not take it.
        if (2 == variableId) {
            setAnnouncement((Announcement) value);
            variableSet = true;
        }
        else {
        variableSet = false;
        }
        return variableSet;
    }

    public void setAnnouncement(Announcement Announcement) {
        this.mAnnouncement = Announcement;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private AnnouncementCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
