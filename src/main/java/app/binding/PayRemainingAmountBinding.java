/*
 * Gives typed access to the views of the layout for paying a remaining amount from the wallet
 * together with cards. inflate builds the tree and passes its root to bind. bind fetches five
 * required children in a fixed order and stops at the first missing one, throwing an exception
 * that names its ID. The layout root is exposed twice: as the root and as remainingLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

public final class PayRemainingAmountBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout remainingLayout;

  @NonNull
  public final ConstraintLayout clPay;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final TextView payRemainingLabel;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView remainingValue;

  /**
   * The constructor takes payText before payRemainingLabel, the reverse of their field order, so
   * callers must follow the parameter list.
   */
  private PayRemainingAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout remainingLayout, @NonNull ConstraintLayout clPay,
      @NonNull RecyclerView cardsRecyclerView,
      @NonNull TextView payText, @NonNull TextView payRemainingLabel,
      @NonNull TextView remainingValue) {
    this.rootView = rootView;
    this.remainingLayout = remainingLayout;
    this.clPay = clPay;
    this.cardsRecyclerView = cardsRecyclerView;
    this.payText = payText;
    this.payRemainingLabel = payRemainingLabel;
    this.remainingValue = remainingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayRemainingAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the new root; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_pay_remaining_amount_from_wallet_with_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayRemainingAmountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as remainingLayout and is not looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout remainingLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that failed. For
      // example, if cl_pay is found but rv_cards is not, the message names rv_cards.
      id = R.id.cl_pay;
      ConstraintLayout clPay = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView cardsRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tv_pay_remaining_label;
      TextView payRemainingLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payRemainingLabel == null) {
        break missingId;
      }

      id = R.id.tv_remaining_value;
      TextView remainingValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remainingValue == null) {
        break missingId;
      }

      // remainingLayout fills both the root and the remainingLayout parameters.
      return new PayRemainingAmountBinding(remainingLayout, remainingLayout, clPay,
          cardsRecyclerView, payText, payRemainingLabel, remainingValue);
    }
    // Turns the numeric ID into its resource name, so the message identifies the missing view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
