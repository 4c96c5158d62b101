/*
 * Gives typed access to the recycler_list layout: a root ConstraintLayout and one RecyclerView
 * found under the recyclerView id. inflate creates the layout and passes its root to bind, which
 * fails with a NullPointerException naming the id when the list is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class RecyclerListBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by hand below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a wrongly typed root surfaces as ClassCastException.
      return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
