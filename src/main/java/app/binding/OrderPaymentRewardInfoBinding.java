/*
 * Binds the views of the layout_order_payment_and_reward_info layout into twenty public final
 * fields plus the private root. inflate creates the ConstraintLayout root, optionally attaches it
 * to a parent, and delegates to bind. bind looks each child up by id in a fixed order, stops at
 * the first one absent, and either builds the object or throws a NullPointerException that names
 * that id. Nothing is cached or shared between instances, so each inflate or bind call produces a
 * fresh set of references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class OrderPaymentRewardInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, so it is the same object whether the
   * binding came from inflate or from bind on an existing view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five ConstraintLayout fields from here on are containers looked up by id; each must exist
   * in the inflated layout because bind treats all of them as required, so a layout without one of
   * them cannot be bound.
   */
  @NonNull
  public final ConstraintLayout clDeliverFees;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clPromotionPayment;

  @NonNull
  public final ConstraintLayout clPromotionReward;

  @NonNull
  public final ConstraintLayout clSubtotal;

  @NonNull
  public final LinearLayout llTotalRewardPoints;

  /**
   * The thirteen TextView fields from here on are bound only by id and type; the text they show is
   * set by callers, not by this class.
   */
  @NonNull
  public final TextView tvDeliveryFeesPrice;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOfferLabel;

  @NonNull
  public final TextView tvOfferPoints;

  @NonNull
  public final TextView tvRewardPoints;

  @NonNull
  public final TextView tvSubtotalPrice;

  @NonNull
  public final TextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvTotalPointsLabel;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalRewardPoints;

  @NonNull
  public final TextView tvYouWillGetLabel;

  @NonNull
  public final TextView tvYouWillPayLabel;

  /**
   * Typed as plain View, so any view class carrying the v_payment_line_separator id is accepted by
   * bind.
   */
  @NonNull
  public final View vPaymentLineSeparator;

  /**
   * Private: bind is the only path that creates instances, after every argument has been checked
   * for null.
   */
  private OrderPaymentRewardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeliverFees, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clPromotionPayment, @NonNull ConstraintLayout clPromotionReward,
      @NonNull ConstraintLayout clSubtotal, @NonNull LinearLayout llTotalRewardPoints,
      @NonNull TextView tvDeliveryFeesPrice, @NonNull TextView tvDiscountLabel,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvOfferLabel,
      @NonNull TextView tvOfferPoints, @NonNull TextView tvRewardPoints,
      @NonNull TextView tvSubtotalPrice, @NonNull TextView tvTotalAmountLabel,
      @NonNull TextView tvTotalPointsLabel, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalRewardPoints, @NonNull TextView tvYouWillGetLabel,
      @NonNull TextView tvYouWillPayLabel, @NonNull View vPaymentLineSeparator) {
    this.rootView = rootView;
    this.clDeliverFees = clDeliverFees;
    this.clDiscount = clDiscount;
    this.clPromotionPayment = clPromotionPayment;
    this.clPromotionReward = clPromotionReward;
    this.clSubtotal = clSubtotal;
    this.llTotalRewardPoints = llTotalRewardPoints;
    this.tvDeliveryFeesPrice = tvDeliveryFeesPrice;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOfferLabel = tvOfferLabel;
    this.tvOfferPoints = tvOfferPoints;
    this.tvRewardPoints = tvRewardPoints;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTotalPointsLabel = tvTotalPointsLabel;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalRewardPoints = tvTotalRewardPoints;
    this.tvYouWillGetLabel = tvYouWillGetLabel;
    this.tvYouWillPayLabel = tvYouWillPayLabel;
    this.vPaymentLineSeparator = vPaymentLineSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root, which bind then
    // casts to ConstraintLayout; a non-null parent still provides the layout params.
    View root = inflater.inflate(R.layout.layout_order_payment_and_reward_info, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentRewardInfoBinding bind(@NonNull View rootView) {
    // Every child below is required; the first one not found ends in the exception after the block.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: with both cl_subtotal and
      // tv_total_price absent, only cl_subtotal is reported, and tv_total_price is reported on a
      // later call once cl_subtotal exists.
      id = R.id.cl_deliver_fees;
      ConstraintLayout clDeliverFees = ViewBindings.findChildViewById(rootView, id);
      if (clDeliverFees == null) {
        break missingId;
      }

      id = R.id.cl_discount;
      ConstraintLayout clDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.cl_promotion_payment;
      ConstraintLayout clPromotionPayment = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionPayment == null) {
        break missingId;
      }

      id = R.id.cl_promotion_reward;
      ConstraintLayout clPromotionReward = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionReward == null) {
        break missingId;
      }

      id = R.id.cl_subtotal;
      ConstraintLayout clSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (clSubtotal == null) {
        break missingId;
      }

      id = R.id.ll_total_reward_points;
      LinearLayout llTotalRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRewardPoints == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fees_price;
      TextView tvDeliveryFeesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeesPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_label;
      TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_offer_label;
      TextView tvOfferLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferLabel == null) {
        break missingId;
      }

      id = R.id.tv_offer_points;
      TextView tvOfferPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPoints == null) {
        break missingId;
      }

      id = R.id.tv_reward_points;
      TextView tvRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoints == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_price;
      TextView tvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_label;
      TextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_points_label;
      TextView tvTotalPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPointsLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_reward_points;
      TextView tvTotalRewardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRewardPoints == null) {
        break missingId;
      }

      id = R.id.tv_you_will_get_label;
      TextView tvYouWillGetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYouWillGetLabel == null) {
        break missingId;
      }

      id = R.id.tv_you_will_pay_label;
      TextView tvYouWillPayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYouWillPayLabel == null) {
        break missingId;
      }

      // The last check; passing it means all twenty children exist and the object can be built.
      id = R.id.v_payment_line_separator;
      View vPaymentLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vPaymentLineSeparator == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order; both
      // must be kept in step when a view is added or removed.
      return new OrderPaymentRewardInfoBinding((ConstraintLayout) rootView, clDeliverFees,
          clDiscount, clPromotionPayment, clPromotionReward, clSubtotal, llTotalRewardPoints,
          tvDeliveryFeesPrice, tvDiscountLabel, tvDiscountPrice, tvOfferLabel, tvOfferPoints,
          tvRewardPoints, tvSubtotalPrice, tvTotalAmountLabel, tvTotalPointsLabel, tvTotalPrice,
          tvTotalRewardPoints, tvYouWillGetLabel, tvYouWillPayLabel, vPaymentLineSeparator);
    }
    // Only reached through a break; getResourceName maps the numeric id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the readable name is what callers see when the layout lacks
    // a view, rather than a later failure on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
