/*
 * Gives typed access to the drawer_layout views: the root DrawerLayout, exposed again as drawer,
 * plus a FrameLayout content frame, a NavigationView and a Toolbar. Either inflate builds the
 * layout and calls bind. bind casts the root, then finds the three children by id in a fixed order
 * and throws a NullPointerException naming the first id that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class DrawerLayoutBinding implements ViewBinding {

  private final DrawerLayout rootView;

  public final DrawerLayout drawer;

  public final FrameLayout contentFrame;

  public final NavigationView navigationView;

  public final Toolbar toolbar;

  private DrawerLayoutBinding(DrawerLayout rootView, DrawerLayout drawer,
      FrameLayout contentFrame, NavigationView navigationView, Toolbar toolbar) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.contentFrame = contentFrame;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from one and is never attached.
   */
  public static DrawerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DrawerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches, so attachToParent set to true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DrawerLayoutBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first; breaking out leaves id on the missing view so its resource
    // name can be reported.
    missingId: {
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DrawerLayoutBinding((DrawerLayout) rootView, drawer, contentFrame, navigationView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
