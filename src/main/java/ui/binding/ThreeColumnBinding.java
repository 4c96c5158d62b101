/*
 * Gives typed access to the three_column layout: a root ConstraintLayout holding three
 * LinearLayout columns. inflate builds the layout and hands its root to bind. bind finds the
 * first, second and third column by id in that order and throws a NullPointerException naming the
 * first id that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class ThreeColumnBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final LinearLayout firstColumn;

  public final LinearLayout secondColumn;

  public final LinearLayout thirdColumn;

  private ThreeColumnBinding(ConstraintLayout rootView, LinearLayout firstColumn,
      LinearLayout secondColumn, LinearLayout thirdColumn) {
    this.rootView = rootView;
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
    this.thirdColumn = thirdColumn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThreeColumnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only; the root is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.three_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThreeColumnBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the missing
    // column.
    missingId: {
      id = R.id.firstColumn;
      LinearLayout firstColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.secondColumn;
      LinearLayout secondColumn = ViewBindings.findChildViewById(rootView, id);
      if (secondColumn == null) {
        break missingId;
      }

      id = R.id.thirdColumn;
      LinearLayout thirdColumn = ViewBindings.findChildViewById(rootView, id);
      if (thirdColumn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, once all three
      // columns are found.
      return new ThreeColumnBinding((ConstraintLayout) rootView, firstColumn, secondColumn,
          thirdColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
