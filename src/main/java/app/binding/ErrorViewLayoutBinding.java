/*
 * Binds the error view layout, a ConstraintLayout with an image and two text views. inflate builds
 * the layout and passes it to bind, which finds the three children by id in order and either
 * returns a binding holding all of them or throws, naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ErrorViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noRestaurants;

  @NonNull
  public final TextView noRestaurantsMessage;

  private ErrorViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView noRestaurants, @NonNull TextView noRestaurantsMessage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.noRestaurants = noRestaurants;
    this.noRestaurantsMessage = noRestaurantsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view the layout root that bind expects;
    // with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.error_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.no_restaurants;
      TextView noRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (noRestaurants == null) {
        break missingId;
      }

      id = R.id.no_restaurants_message;
      TextView noRestaurantsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noRestaurantsMessage == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing view error.
      return new ErrorViewLayoutBinding((ConstraintLayout) rootView, imageView, noRestaurants,
          noRestaurantsMessage);
    }
    // id still holds the last id assigned, e.g. R.id.no_restaurants when image_view was found but
    // no_restaurants was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
