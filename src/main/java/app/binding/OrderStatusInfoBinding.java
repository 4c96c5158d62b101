/*
 * Binds an order status block made of an info icon, a status text and a body text under a
 * ConstraintLayout root. bind checks each child ID in order, exits to a single throw naming the
 * first one not found, and otherwise builds the binding from the given root. There is no inflate
 * here, so the layout must be created elsewhere and its view handed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class OrderStatusInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final TextView tvHasOrderBody;

  @NonNull
  public final TextView tvOrderStatus;

  private OrderStatusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull TextView tvHasOrderBody,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvHasOrderBody = tvHasOrderBody;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_has_order_body;
      TextView tvHasOrderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHasOrderBody == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children are found.
      return new OrderStatusInfoBinding((ConstraintLayout) rootView, ivInfo, tvHasOrderBody,
          tvOrderStatus);
    }
    // Only the first absent ID is reported, because the break leaves id at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
