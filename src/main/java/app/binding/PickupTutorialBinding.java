/*
 * View binding for the activity_how_it_works screen: a FrameLayout root with next and skip buttons
 * and a ViewPager. bind checks the three children in a fixed order and throws on the first one not
 * found. The inflate methods load the layout, optionally add it to a parent, and then bind it. The
 * one-argument overload suits an activity, which has no parent to attach to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import tech.renlerex.shopx.R;

public final class PickupTutorialBinding implements androidx.viewbinding.ViewBinding {
  public final Button nextButton;

  public final Button skipButton;

  public final ViewPager tutorialPager;

  private final FrameLayout rootView;

  private PickupTutorialBinding(FrameLayout rootView, Button nextButton, Button skipButton,
      ViewPager tutorialPager) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.tutorialPager = tutorialPager;
  }

  /**
   * Check order is next, skip, then pager. If several are missing, only the first one failing in
   * that order is reported, because id is overwritten before each lookup.
   */
  public static PickupTutorialBinding bind(View root) {
    int id;
    missingId:  {
      id = R.id.btn_next;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.btn_skip;
      Button skipButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.vp_tutorial;
      ViewPager tutorialPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (tutorialPager == null) {
        break missingId;
      }
      // Requires the layout's root to be a FrameLayout; any other root type fails this cast.
      return new PickupTutorialBinding((FrameLayout) root, nextButton, skipButton, tutorialPager);
    }
    // Reached only by a break out of the block, with id still set to the lookup that returned
    // null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PickupTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // The view is not attached during inflation, so the inflated root itself is what gets
        // bound. Attaching happens afterwards only when asked.
        View view = inflater.inflate(R.layout.activity_how_it_works, parent, false);
              if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

  /**
   * Passes a null parent and false. With no parent, the root's layout parameters from XML are not
   * applied during inflation.
   */
  public static PickupTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public FrameLayout getRoot() {
    return this.rootView;
  }
}
