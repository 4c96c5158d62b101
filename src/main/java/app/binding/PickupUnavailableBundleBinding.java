/*
 * Binds the three views of the row_pickup_menu_unavailable_items_bundle layout: a ConstraintLayout
 * container, an arrow image and a text view. inflate creates the root and delegates to bind. bind
 * looks each child up by id, throws a NullPointerException naming the first absent id, and
 * otherwise builds the binding around the root cast to ConstraintLayout.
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

public final class PickupUnavailableBundleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShowHide;

  @NonNull
  public final AppCompatImageView ivDownUpArrow;

  @NonNull
  public final TextView tvShowHide;

  private PickupUnavailableBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShowHide, @NonNull AppCompatImageView ivDownUpArrow,
      @NonNull TextView tvShowHide) {
    this.rootView = rootView;
    this.clShowHide = clShowHide;
    this.ivDownUpArrow = ivDownUpArrow;
    this.tvShowHide = tvShowHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupUnavailableBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row itself, not the parent, is returned for bind; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.row_pickup_menu_unavailable_items_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupUnavailableBundleBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one not found ends in the exception after the block.
    int id;
    missingId: {
      id = R.id.cl_show_hide;
      ConstraintLayout clShowHide = ViewBindings.findChildViewById(rootView, id);
      if (clShowHide == null) {
        break missingId;
      }

      id = R.id.iv_down_up_arrow;
      AppCompatImageView ivDownUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownUpArrow == null) {
        break missingId;
      }

      id = R.id.tv_show_hide;
      TextView tvShowHide = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class fails this cast even though all
      // three children were found.
      return new PickupUnavailableBundleBinding((ConstraintLayout) rootView, clShowHide,
          ivDownUpArrow, tvShowHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
