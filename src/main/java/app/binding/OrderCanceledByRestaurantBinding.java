/*
 * Gives typed access to the root and seven child views of the order-canceled-by-restaurant bottom
 * sheet layout, without data binding. inflate inflates the layout, optionally adds it to the
 * parent, and hands the root to bind, which finds each child by id. If any child is missing, bind
 * throws a NullPointerException naming the first id not found, so a returned instance holds only
 * non-null views.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class OrderCanceledByRestaurantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExploreRestaurants;

  @NonNull
  public final CircleImageView errorBackImage;

  @NonNull
  public final CircleImageView ivStore;

  @NonNull
  public final AppCompatImageView ivWarning;

  @NonNull
  public final TextView tvCancelHeader;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvRefund;

  private OrderCanceledByRestaurantBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExploreRestaurants, @NonNull CircleImageView errorBackImage,
      @NonNull CircleImageView ivStore, @NonNull AppCompatImageView ivWarning,
      @NonNull TextView tvCancelHeader, @NonNull TextView tvCancelTitle, @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.btnExploreRestaurants = btnExploreRestaurants;
    this.errorBackImage = errorBackImage;
    this.ivStore = ivStore;
    this.ivWarning = ivWarning;
    this.tvCancelHeader = tvCancelHeader;
    this.tvCancelTitle = tvCancelTitle;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCanceledByRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent without
    // being added yet; the add happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_order_canceled_by_restaurant, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCanceledByRestaurantBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which skips the return and reaches the throw below. For example, if iv_store is absent, id
    // is R.id.iv_store and the message ends with its resource name.
    missingId: {
      id = R.id.btn_explore_restaurants;
      // findChildViewById searches the children of rootView, not rootView itself.
      TextView btnExploreRestaurants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExploreRestaurants == null) {
        break missingId;
      }

      id = R.id.error_back_image;
      CircleImageView errorBackImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorBackImage == null) {
        break missingId;
      }

      id = R.id.iv_store;
      CircleImageView ivStore = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      AppCompatImageView ivWarning = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_cancel_header;
      TextView tvCancelHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHeader == null) {
        break missingId;
      }

      id = R.id.tv_cancel_title;
      TextView tvCancelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast is the only check left.
      return new OrderCanceledByRestaurantBinding((ConstraintLayout) rootView, btnExploreRestaurants,
          errorBackImage, ivStore, ivWarning, tvCancelHeader, tvCancelTitle, tvRefund);
    }
    // getResourceName returns the package:type/entry form, and it throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
