/*
 * Holds typed references to the views of one order history row, built from the
 * order_history_list_item layout. inflate creates the row, optionally attaches it, and passes it
 * to bind. bind looks up thirteen child views and one nested container by id, wraps the container
 * in OrderDetailsContainerBinding, and hands all of them to the private constructor. Callers then
 * read the public final fields directly, and getRoot returns the row's ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class OrderHistoryListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final CardView cvStoreImage;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final LinearLayout llOrderDetails;

  /**
   * A nested binding rather than a view, so the container's own children are reached through its
   * fields instead of through lookups here.
   */
  @NonNull
  public final OrderDetailsContainerBinding orderDetailsContainer;

  @NonNull
  public final TextView tvEarnedPoints;

  @NonNull
  public final TextView tvFirstOrderItem;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSecondOrderItem;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalEarnedLabel;

  @NonNull
  public final TextView tvTotalPaid;

  @NonNull
  public final TextView tvTotalPaidLabel;

  @NonNull
  public final TextView tvViewMoreItems;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * and given it the declared type.
   */
  private OrderHistoryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderDetails, @NonNull CardView cvStoreImage,
      @NonNull AppCompatImageView ivStoreImage, @NonNull LinearLayout llOrderDetails,
      @NonNull OrderDetailsContainerBinding orderDetailsContainer, @NonNull TextView tvEarnedPoints,
      @NonNull TextView tvFirstOrderItem, @NonNull TextView tvHelp,
      @NonNull TextView tvSecondOrderItem, @NonNull TextView tvStoreName,
      @NonNull TextView tvTotalEarnedLabel, @NonNull TextView tvTotalPaid,
      @NonNull TextView tvTotalPaidLabel, @NonNull TextView tvViewMoreItems) {
    this.rootView = rootView;
    this.clOrderDetails = clOrderDetails;
    this.cvStoreImage = cvStoreImage;
    this.ivStoreImage = ivStoreImage;
    this.llOrderDetails = llOrderDetails;
    this.orderDetailsContainer = orderDetailsContainer;
    this.tvEarnedPoints = tvEarnedPoints;
    this.tvFirstOrderItem = tvFirstOrderItem;
    this.tvHelp = tvHelp;
    this.tvSecondOrderItem = tvSecondOrderItem;
    this.tvStoreName = tvStoreName;
    this.tvTotalEarnedLabel = tvTotalEarnedLabel;
    this.tvTotalPaid = tvTotalPaid;
    this.tvTotalPaidLabel = tvTotalPaidLabel;
    this.tvViewMoreItems = tvViewMoreItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row itself rather than the
    // parent, while a non-null parent still supplies matching layout params; the row is then added
    // by hand when asked.
    View root = inflater.inflate(R.layout.order_history_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryListItemBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one not found ends in the exception after the block.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both
      // cl_order_details and tv_help are missing, the message names cl_order_details only, and
      // tv_help shows up on a later call once the first is present.
      id = R.id.cl_order_details;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.cv_store_image;
      CardView cvStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreImage == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      AppCompatImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.ll_order_details;
      LinearLayout llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.order_details_container;
      // Looked up as a plain View and then handed to OrderDetailsContainerBinding.bind. An exception thrown
      // inside that call is not turned into the message below.
      View orderDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainer == null) {
        break missingId;
      }
      // Runs only after the container was found, so the nested bind never receives null.
      OrderDetailsContainerBinding binding_orderDetailsContainer = OrderDetailsContainerBinding.bind(orderDetailsContainer);

      id = R.id.tv_earned_points;
      TextView tvEarnedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedPoints == null) {
        break missingId;
      }

      id = R.id.tv_first_order_item;
      TextView tvFirstOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_second_order_item;
      TextView tvSecondOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_total_earned_label;
      TextView tvTotalEarnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnedLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_paid;
      TextView tvTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      id = R.id.tv_total_paid_label;
      TextView tvTotalPaidLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_more_items;
      TextView tvViewMoreItems = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreItems == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; arguments follow the constructor's
      // parameter order, which must be kept in step with it when a view is added or removed.
      return new OrderHistoryListItemBinding((ConstraintLayout) rootView, clOrderDetails, cvStoreImage,
          ivStoreImage, llOrderDetails, binding_orderDetailsContainer, tvEarnedPoints,
          tvFirstOrderItem, tvHelp, tvSecondOrderItem, tvStoreName, tvTotalEarnedLabel, tvTotalPaid,
          tvTotalPaidLabel, tvViewMoreItems);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
