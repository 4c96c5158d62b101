/*
 * Binds an already inflated empty-state view tree to typed fields for its explore button and
 * message text. Only bind is offered, so the caller inflates the view and this class just finds
 * and checks the two children.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the layout id: it is found under R.id.btn_explore, and
   * emptyStateText is found under R.id.tv_message.
   */
  @NonNull
  public final MaterialButton emptyStateExploreButton;

  @NonNull
  public final MaterialTextView emptyStateText;

  private EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton emptyStateExploreButton,
      @NonNull MaterialTextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateExploreButton = emptyStateExploreButton;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_explore;
      MaterialButton emptyStateExploreButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateExploreButton == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the root passed in to be a
      // ConstraintLayout.
      return new EmptyStateBinding((ConstraintLayout) rootView, emptyStateExploreButton,
          emptyStateText);
    }
    // id is R.id.btn_explore or R.id.tv_message, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
