/*
 * Binds the custom_view_checkout_card layout, whose root must be a ConstraintLayout holding an
 * arrow image and two text views. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by ID and either returns a binding holding all three or throws, naming the
 * first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class CheckoutCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrowIcon;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvValue;

  private CheckoutCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrowIcon, @NonNull TextView tvMainTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivArrowIcon = ivArrowIcon;
    this.tvMainTitle = tvMainTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so inflate returns the new layout root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.custom_view_checkout_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_arrow_icon;
      AppCompatImageView ivArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new CheckoutCardBinding((ConstraintLayout) rootView, ivArrowIcon, tvMainTitle,
          tvValue);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
