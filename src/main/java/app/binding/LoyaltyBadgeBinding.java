/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child references, so bind only
 * checks and casts the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoyaltyBadgeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyBadgeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root that is not a
    // ConstraintLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoyaltyBadgeBinding((ConstraintLayout) rootView);
  }
}
