/*
 * Gives typed access to the linear_content layout: a root LinearLayout and a separate child
 * LinearLayout found under the linearContent id. inflate builds the layout and passes its root to
 * bind, which throws a NullPointerException naming that id if the child is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class LinearContentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout content;

  private LinearContentBinding(LinearLayout rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching happens below only on request, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.linear_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.linearContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root of another type fails with ClassCastException here, after the child lookup.
      return new LinearContentBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
