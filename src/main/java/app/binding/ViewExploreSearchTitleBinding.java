/*
 * Wraps the view_explore_search_title layout, a ConstraintLayout root holding one
 * MaterialTextView. inflate creates the view, optionally adds it to a parent, and calls bind,
 * which throws if the text view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class ViewExploreSearchTitleBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView restaurantsText;

  private ViewExploreSearchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView restaurantsText) {
    this.rootView = rootView;
    this.restaurantsText = restaurantsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is explicit, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_explore_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExploreSearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the single lookup, so a failure always reports tv_restaurants.
      id = R.id.tv_restaurants;
      MaterialTextView restaurantsText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (restaurantsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ViewExploreSearchTitleBinding((ConstraintLayout) rootView, restaurantsText);
    }
    // Reached only when the text view was not found; getResourceName gives its readable id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
