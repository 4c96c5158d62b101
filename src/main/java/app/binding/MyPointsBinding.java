/*
 * Binds the my points layout, whose only looked-up child is the points RecyclerView. inflate
 * inflates detached, attaches when asked and passes the root to bind; bind finds the list by id,
 * throws a NullPointerException naming the id if it is absent, and otherwise wraps the root cast
 * to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/**
 * View binding for fragment_my_points layout
 */
public final class MyPointsBinding implements ViewBinding {

  @NonNull private final ConstraintLayout root;

  @NonNull public final RecyclerView pointsList;

  private MyPointsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView pointsList) {
    this.root = rootView;
    this.pointsList = pointsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPointsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_points, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId:
    {
      id = R.id.my_points_recycler_view;
      RecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
        break missingId;
      }

      return new MyPointsBinding((ConstraintLayout) rootView, pointsList);
    }
    // Only reached by the break, so id still holds the my_points_recycler_view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
