/*
 * Binds the two placeholder views of a store loading layout. Only bind is offered, so the caller
 * supplies an already inflated root. bind looks up both children and throws, naming the first
 * missing ID, if either is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class StorePlaceholderBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because only its presence and View properties are used.
   */
  @NonNull
  public final View viewStoreBackgroundPlaceholder;

  @NonNull
  public final View viewStoreNamePlaceholder;

  private StorePlaceholderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View viewStoreBackgroundPlaceholder, @NonNull View viewStoreNamePlaceholder) {
    this.rootView = rootView;
    this.viewStoreBackgroundPlaceholder = viewStoreBackgroundPlaceholder;
    this.viewStoreNamePlaceholder = viewStoreNamePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePlaceholderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup; if only the name placeholder is missing, the exception
      // names view_store_name_placeholder.
      id = R.id.view_store_background_placeholder;
      View viewStoreBackgroundPlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewStoreBackgroundPlaceholder == null) {
        break missingId;
      }
      id = R.id.view_store_name_placeholder;
      View viewStoreNamePlaceholder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewStoreNamePlaceholder == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new StorePlaceholderBinding2((ConstraintLayout) rootView,
          viewStoreBackgroundPlaceholder, viewStoreNamePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
