/*
 * Gives typed access to the views of the button_progress layout: a root ConstraintLayout that also
 * serves as content, a MaterialButton and a CircularProgressIndicator. inflate builds the layout
 * and passes its root to bind. bind finds each child by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class ButtonProgressBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final MaterialButton button;

  public final CircularProgressIndicator progressIndicator;

  private ButtonProgressBinding(ConstraintLayout rootView, ConstraintLayout content,
      MaterialButton button, CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.content = content;
    this.button = button;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attaching is done by hand
    // below, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.button_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonProgressBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // message below.
    missingId: {
      // content is the root itself; a root of another type fails here with ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new ButtonProgressBinding((ConstraintLayout) rootView, content, button,
          progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
