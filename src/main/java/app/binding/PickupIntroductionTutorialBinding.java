/*
 * Binds a tutorial screen with a back icon, a TabLayout and a ViewPager. inflate creates the
 * screen layout, optionally adds it to a parent, and hands it to bind. bind finds the three
 * children by ID in that order and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tech.renlerex.shopx.R;

public final class PickupIntroductionTutorialBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView backIcon;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private PickupIntroductionTutorialBinding(ConstraintLayout root, AppCompatImageView backIcon,
      TabLayout tabLayout, ViewPager viewPager) {
    this.root = root;
    this.backIcon = backIcon;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * For use as a whole screen: no parent and no attaching. With a null parent, layout parameters
   * declared on the layout root are not applied.
   */
  public static PickupIntroductionTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PickupIntroductionTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached whatever the flag, then adds the view only when asked, so bind always
    // gets the screen's own root view.
    View root = inflater.inflate(R.layout.activity_pickup_introduction_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PickupIntroductionTutorialBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that child's ID. Finding all three children
    // returns before the throw below.
    missingId: {
      id = R.id.iv_back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout_introduction;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager_tutorial;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all three children were
      // found.
      return new PickupIntroductionTutorialBinding((ConstraintLayout) rootView, backIcon, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
