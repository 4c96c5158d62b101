/*
 * View binding for one cuisine list row. inflate builds cuisine_list_item, and bind resolves a
 * button, a name label and a divider view from the row's ConstraintLayout root, throwing a
 * NullPointerException that names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class CuisineListItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final Button checkbox;

  public final TextView cuisineName;

  public final View dividerLine;

  private CuisineListItemBinding(ConstraintLayout rootView, Button checkbox,
      TextView cuisineName, View dividerLine) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.cuisineName = cuisineName;
    this.dividerLine = dividerLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CuisineListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added with addView only when asked, so bind always sees
    // the row root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cuisine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CuisineListItemBinding bind(View rootView) {
    // Each lookup leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.bt_cuisine_checkbox;
      Button checkbox = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_cuisine_name;
      TextView cuisineName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cuisineName == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      // The divider is kept as a plain View, so it needs no cast and accepts any view type with
      // this id.
      View dividerLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CuisineListItemBinding((ConstraintLayout) rootView, checkbox, cuisineName,
          dividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
