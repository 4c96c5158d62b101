/*
 * Gives typed access to a progress row: a custom rounded progress view between two plain divider
 * Views. There is no inflate, so bind receives an existing root and keeps it uncast as a View. It
 * looks up progressView, topDivider and bottomDivider in that order and throws a
 * NullPointerException naming the first absent id.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.design_system.customViews.KoinzRoundedProgressView;

import tech.renlerex.shopx.R;

public final class ProgressBinding implements ViewBinding {

  private final View rootView;

  public final KoinzRoundedProgressView progressView;

  public final View topDivider;

  public final View bottomDivider;

  private ProgressBinding(View rootView, KoinzRoundedProgressView progressView, View topDivider,
      View bottomDivider) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ProgressBinding bind(View rootView) {
    // id tracks the lookup in progress so that, after a break, the message below reports the right
    // resource name.
    int id;
    missingId: {
      id = R.id.progressView;
      KoinzRoundedProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ProgressBinding(rootView, progressView, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
