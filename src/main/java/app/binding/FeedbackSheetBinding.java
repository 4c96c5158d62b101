/*
 * Binds the single heart image of a feedback bottom-sheet layout, either by inflating that layout
 * first or by binding a root that already exists. inflate always goes through bind, so both paths
 * share the same missing-view check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class FeedbackSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeart;

  private FeedbackSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeart) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToRoot false, the returned view is the
    // layout root, which bind needs.
    View root = inflater.inflate(R.layout.thank_you_for_feedback_bottom_sheet_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers passing null must pass
    // false, as the one-argument inflate does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      return new FeedbackSheetBinding((ConstraintLayout) rootView, ivHeart);
    }
    // Reached only when iv_heart is absent, because it is the only required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
