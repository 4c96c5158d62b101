/*
 * View binding for three CardView placeholders inside a ConstraintLayout root. Only bind is
 * offered, so the caller must supply a view tree that is already inflated. bind finds the three
 * cards and throws, naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

public final class StorePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through the id tv_num_of_followers, yet the view must be a CardView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CardView followersCount;

  @NonNull
  public final CardView backgroundPlaceholder;

  @NonNull
  public final CardView namePlaceholder;

  /**
   * Private, so bind is the only way to create an instance, and each card is non-null by then.
   */
  private StorePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView followersCount, @NonNull CardView backgroundPlaceholder,
      @NonNull CardView namePlaceholder) {
    this.rootView = rootView;
    this.followersCount = followersCount;
    this.backgroundPlaceholder = backgroundPlaceholder;
    this.namePlaceholder = namePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // On a miss, break leaves id at the failed lookup. For example, a layout lacking
    // view_store_name_placeholder passes the first two checks and fails on the third, so the
    // message names that id.
    missingId: {
      id = R.id.tv_num_of_followers;
      CardView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.view_store_background_placeholder;
      CardView backgroundPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_store_name_placeholder;
      CardView namePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (namePlaceholder == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new StorePlaceholderBinding((ConstraintLayout) rootView, followersCount,
          backgroundPlaceholder, namePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
