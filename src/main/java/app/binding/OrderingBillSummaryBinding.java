/*
 * Typed view holder for the ordering bill summary layout, whose root is a LinearLayout. inflate
 * builds the tree and calls bind, which looks up each required child by ID in a fixed order, wraps
 * the included cashback amount view in its own CashbackAmountBinding, and throws on the first
 * missing ID, naming it. The resulting instance exposes the fee, offer, debit, wallet and total
 * views as final fields and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class OrderingBillSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDeliveryFees;

  @NonNull
  public final ConstraintLayout clOffer;

  @NonNull
  public final ConstraintLayout clOrderDebit;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * Nested binding for an included layout rather than a plain view; callers reach its views
   * through this object.
   */
  @NonNull
  public final CashbackAmountBinding clWalletCashbackAmount;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final AppCompatImageView ivOfferIcon;

  @NonNull
  public final AppCompatImageView ivOrderDebitInfo;

  @NonNull
  public final TextView tvDeliveryFeesPrice;

  @NonNull
  public final TextView tvKoinzWallet;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvOrderDebitLabel;

  @NonNull
  public final TextView tvOrderDebitValue;

  @NonNull
  public final TextView tvSubtotalPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvWalletValue;

  /**
   * Private: instances are made only in bind, after every lookup has succeeded.
   */
  private OrderingBillSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeliveryFees, @NonNull ConstraintLayout clOffer,
      @NonNull ConstraintLayout clOrderDebit, @NonNull ConstraintLayout clWallet,
      @NonNull CashbackAmountBinding clWalletCashbackAmount,
      @NonNull LinearLayout containerView, @NonNull AppCompatImageView ivOfferIcon,
      @NonNull AppCompatImageView ivOrderDebitInfo, @NonNull TextView tvDeliveryFeesPrice,
      @NonNull TextView tvKoinzWallet, @NonNull TextView tvOfferPrice,
      @NonNull TextView tvOrderDebitLabel, @NonNull TextView tvOrderDebitValue,
      @NonNull TextView tvSubtotalPrice, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvWalletValue) {
    this.rootView = rootView;
    this.clDeliveryFees = clDeliveryFees;
    this.clOffer = clOffer;
    this.clOrderDebit = clOrderDebit;
    this.clWallet = clWallet;
    this.clWalletCashbackAmount = clWalletCashbackAmount;
    this.containerView = containerView;
    this.ivOfferIcon = ivOfferIcon;
    this.ivOrderDebitInfo = ivOrderDebitInfo;
    this.tvDeliveryFeesPrice = tvDeliveryFeesPrice;
    this.tvKoinzWallet = tvKoinzWallet;
    this.tvOfferPrice = tvOfferPrice;
    this.tvOrderDebitLabel = tvOrderDebitLabel;
    this.tvOrderDebitValue = tvOrderDebitValue;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWalletValue = tvWalletValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderingBillSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, with parent used only for
    // layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_view_ordering_bill_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderingBillSummaryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it names the view that was missing.
    int id;
    // Breaking out of this block is the only way to reach the throw below; a full pass ends in the
    // return.
    missingId: {
      id = R.id.cl_delivery_fees;
      ConstraintLayout clDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryFees == null) {
        break missingId;
      }

      id = R.id.cl_offer;
      ConstraintLayout clOffer = ViewBindings.findChildViewById(rootView, id);
      if (clOffer == null) {
        break missingId;
      }

      id = R.id.cl_order_debit;
      ConstraintLayout clOrderDebit = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDebit == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.cl_wallet_cashback_amount;
      // The included layout's root is fetched as a plain View and checked for null before it is
      // handed to the nested binding.
      View clWalletCashbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (clWalletCashbackAmount == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so an exception from
      // CashbackAmountBinding.bind propagates directly and skips this method's message.
      CashbackAmountBinding binding_clWalletCashbackAmount = CashbackAmountBinding.bind(clWalletCashbackAmount);

      id = R.id.containerView;
      // containerView is found among the root's descendants, so it is a different view from
      // rootView even though both are LinearLayouts.
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.iv_offer_icon;
      AppCompatImageView ivOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_debit_info;
      AppCompatImageView ivOrderDebitInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDebitInfo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fees_price;
      TextView tvDeliveryFeesPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeesPrice == null) {
        break missingId;
      }

      id = R.id.tv_koinz_wallet;
      TextView tvKoinzWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinzWallet == null) {
        break missingId;
      }

      id = R.id.tv_offer_price;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_debit_label;
      TextView tvOrderDebitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebitLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_debit_value;
      TextView tvOrderDebitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebitValue == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_price;
      TextView tvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_wallet_value;
      TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException for a tree with
      // any other root class; the nested binding, not its root view, goes to the constructor.
      return new OrderingBillSummaryBinding((LinearLayout) rootView, clDeliveryFees, clOffer,
          clOrderDebit, clWallet, binding_clWalletCashbackAmount, containerView, ivOfferIcon,
          ivOrderDebitInfo, tvDeliveryFeesPrice, tvKoinzWallet, tvOfferPrice, tvOrderDebitLabel,
          tvOrderDebitValue, tvSubtotalPrice, tvTotalPrice, tvWalletValue);
    }
    // getResourceName gives the package:type/entry name of the missing ID, for example
    // id/tv_wallet_value with the app package in front.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
