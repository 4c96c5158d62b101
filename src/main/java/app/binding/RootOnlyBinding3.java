/*
 * Wraps an already inflated view whose root is a ConstraintLayout and returns it from getRoot.
 * There is no inflate method here, so callers inflate the view themselves and then call bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ViewBinding implementation for layouts that only include a root view (no explicit IDs).
 */
public final class RootOnlyBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RootOnlyBinding3(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding3 bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException. A root that is not a ConstraintLayout
    // instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootOnlyBinding3((ConstraintLayout) rootView);
  }
}
