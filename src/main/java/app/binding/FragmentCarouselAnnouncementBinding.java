/*
 * Abstract data-binding holder for one carousel announcement page, exposing the page's image view
 * and an announcement variable. Its inflate methods pass the layout resource to the data binding
 * library, which returns the concrete binding; the announcement is supplied through
 * setAnnouncement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.Announcement;

public abstract class FragmentCarouselAnnouncementBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    /**
     * Never assigned in the shown code, so it stays null unless an implementation of
     * setAnnouncement stores a value in it.
     */
    protected Announcement mAnnouncement;

    protected FragmentCarouselAnnouncementBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = appCompatImageView;
    }

    public static FragmentCarouselAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCarouselAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast relies on the library mapping this layout resource to a subclass of this type.
        return (FragmentCarouselAnnouncementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_carousel_announcement, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setAnnouncement(Announcement announcement);
}
