/*
 * Looks up the banner section's views in an inflated promotional_banners layout and keeps them in
 * final fields. inflate builds the view hierarchy and passes its root to bind. bind finds each
 * child by id in a fixed order and stops at the first one that is absent, reporting its resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import tech.renlerex.shopx.R;

/**
 * Binding of promotional_banners, the promotional banner section: a pager of banners, its page
 * indicator and a veiled list shown while the banners load.
 */
public final class PromotionalBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 carouselAnnouncement;

  @NonNull
  public final VeilRecyclerFrameView carouselAnnouncementShimmer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private PromotionalBannersBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 carouselAnnouncement,
      @NonNull VeilRecyclerFrameView carouselAnnouncementShimmer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.carouselAnnouncement = carouselAnnouncement;
    this.carouselAnnouncementShimmer = carouselAnnouncementShimmer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionalBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionalBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply, then added by hand.
    // The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.promotional_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionalBannersBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below.
    missingId: {
      id = R.id.carousel_announcement;
      ViewPager2 carouselAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (carouselAnnouncement == null) {
        break missingId;
      }

      id = R.id.carousel_announcement_shimmer;
      VeilRecyclerFrameView carouselAnnouncementShimmer = ViewBindings.findChildViewById(rootView, id);
      if (carouselAnnouncementShimmer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new PromotionalBannersBinding((LinearLayout) rootView, carouselAnnouncement,
          carouselAnnouncementShimmer, tabLayout);
    }
    // Reaching here means a break fired; the message carries the resource name of the missing
    // view, such as the tab layout's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
