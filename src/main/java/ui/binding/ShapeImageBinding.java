/*
 * Gives typed access to the shape_image layout: a root ConstraintLayout and a ShapeableImageView
 * found under the shapeImage id. inflate builds the layout and hands its root to bind, which
 * throws a NullPointerException naming that id if the image is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class ShapeImageBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ShapeableImageView image;

  private ShapeImageBinding(ConstraintLayout rootView, ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShapeImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; adding the root to it below needs a non-null parent.
    View root = inflater.inflate(R.layout.shape_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShapeImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.shapeImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a wrong root type shows up as ClassCastException.
      return new ShapeImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
