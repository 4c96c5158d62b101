/*
 * Ties the history screen layout to typed references for its constraint root, a frame container, a
 * back icon and a title. Callers either inflate the layout, which then hands the new tree to bind,
 * or pass an existing tree straight to bind. bind looks up each required child by id in a fixed
 * order and throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class ActivityHistoryBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final FrameLayout container;

  public final AppCompatImageView backIcon;

  public final TextView titleText;

  private ActivityHistoryBinding(ConstraintLayout root, FrameLayout container,
      AppCompatImageView backIcon, TextView titleText) {
    this.root = root;
    this.container = container;
    this.backIcon = backIcon;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. Passing
    // true for attachToParent with a null parent therefore throws at addView. A given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHistoryBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.cl_history_fragment_container;
      FrameLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cl_history_fragment_container);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView backIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_back_icon);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_history_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, container, backIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
