package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RootOnlyBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding2 bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument fails here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the view to be a ConstraintLayout, or a ClassCastException is thrown.
    return new RootOnlyBinding2((ConstraintLayout) rootView);
  }
}
