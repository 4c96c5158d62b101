/*
 * Binds the carousel layout: inflate builds the view tree and bind wraps an existing root,
 * checking that the pager child exists and exposing it together with the root. The root is used
 * twice, as rootView behind getRoot and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tech.renlerex.shopx.R;

public final class CarouselLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 carouselPager;

  private CarouselLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ViewPager2 carouselPager) {
    this.rootView = rootView;
    this.container = container;
    this.carouselPager = carouselPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from it without attaching;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
    // searched.
    ConstraintLayout container = (ConstraintLayout) rootView;

    ViewPager2 carouselPager = ViewBindings.findChildViewById(rootView, R.id.carousel_announcement);
    if (carouselPager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.carousel_announcement);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CarouselLayoutBinding((ConstraintLayout) rootView, container, carouselPager);
  }
}
