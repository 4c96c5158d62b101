/*
 * Holds typed references to an order-details block: status and type icons, plus label and value
 * text pairs for last update, order id, status and type. All of them are children of one
 * ConstraintLayout root. bind looks up each child by id in a fixed order and stops at the first
 * one not found, reporting its resource name in a NullPointerException, so a returned binding has
 * no null view. getRoot returns the same root view that is exposed as rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class OrderDetailsContainerBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Receives the root view from bind, and getRoot returns it.
   */
  private final ConstraintLayout infoLayout;

  public final TextView lastUpdatedLabel;

  public final TextView lastUpdatedText;

  public final ConstraintLayout rootLayout;

  public final TextView orderIdLabel;

  public final TextView orderIdText;

  public final TextView statusLabel;

  public final AppCompatImageView statusIcon;

  public final TextView statusText;

  public final AppCompatImageView typeIcon;

  public final TextView typeLabel;

  public final TextView typeText;

  /**
   * Parameter order differs from field order, and bind must pass views in this parameter order.
   * Most parameters share the type TextView, so a swap would still compile but would bind the
   * wrong views.
   */
  private OrderDetailsContainerBinding(ConstraintLayout infoLayout, AppCompatImageView statusIcon,
      AppCompatImageView typeIcon, ConstraintLayout rootLayout, TextView lastUpdatedText,
      TextView lastUpdatedLabel, TextView orderIdText, TextView orderIdLabel,
      TextView statusText, TextView statusLabel, TextView typeText, TextView typeLabel) {
    this.infoLayout = infoLayout;
    this.lastUpdatedLabel = lastUpdatedLabel;
    this.lastUpdatedText = lastUpdatedText;
    this.rootLayout = rootLayout;
    this.orderIdLabel = orderIdLabel;
    this.orderIdText = orderIdText;
    this.statusLabel = statusLabel;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.typeIcon = typeIcon;
    this.typeLabel = typeLabel;
    this.typeText = typeText;
  }

  public static OrderDetailsContainerBinding bind(View root) {
    // id is reassigned before every lookup, so after a break it names the view that was missing.
    int id;
    // Any break skips the constructor call and falls through to the exception below. Example: if
    // tv_order_id is absent, id holds R.id.tv_order_id at the break, and the message names that
    // resource.
    missingId:  {
      id = R.id.iv_order_status;
      AppCompatImageView statusIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.iv_order_type;
      AppCompatImageView typeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (typeIcon == null) {
        break missingId;
      }
      // The root view is also exposed as the public layout field.
      ConstraintLayout rootLayout = (ConstraintLayout) root;
      // The root was cast before this lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.tv_last_updated;
      TextView lastUpdatedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lastUpdatedText == null) {
        break missingId;
      }
      id = R.id.tv_last_updated_label;
      TextView lastUpdatedLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (lastUpdatedLabel == null) {
        break missingId;
      }
      id = R.id.tv_order_id;
      TextView orderIdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (orderIdText == null) {
        break missingId;
      }
      id = R.id.tv_order_id_label;
      TextView orderIdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (orderIdLabel == null) {
        break missingId;
      }
      id = R.id.tv_order_status;
      TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.tv_order_status_label;
      TextView statusLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (statusLabel == null) {
        break missingId;
      }
      id = R.id.tv_order_type;
      TextView typeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (typeText == null) {
        break missingId;
      }
      id = R.id.tv_order_type_label;
      TextView typeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (typeLabel == null) {
        break missingId;
      }
      // rootLayout fills both the first parameter, the private root returned by getRoot, and the
      // public rootLayout parameter.
      return new OrderDetailsContainerBinding(rootLayout, statusIcon, typeIcon, rootLayout, lastUpdatedText, lastUpdatedLabel, orderIdText, orderIdLabel, statusText, statusLabel, typeText, typeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.infoLayout;
  }
}
