/*
 * Binds the back button, toolbar and title of a toolbar layout from an already inflated root. bind
 * looks up the three views in order and throws on the first missing one. The root is kept as a
 * plain View, so any root type is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

/**
 * Holder of the back button, toolbar and title of the included toolbar layout;
 * fields are set once in the constructor. Layouts that include it bind it with {@link #bind}.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * Typed as View instead of a layout class, so bind never casts the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final androidx.appcompat.widget.Toolbar appToolbar;

  @NonNull
  public final MaterialTextView titleText;

  private ToolbarBinding(@NonNull View rootView, @NonNull ImageButton backButton,
      @NonNull androidx.appcompat.widget.Toolbar appToolbar, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.appToolbar = appToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic, so the result is assigned without an explicit cast; a view
      // of another type would fail at this assignment.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The checks above ensure all three arguments are non-null here, which matches the @NonNull
      // fields.
      return new ToolbarBinding(rootView, backButton, appToolbar, titleText);
    }
    // id still holds the ID of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
