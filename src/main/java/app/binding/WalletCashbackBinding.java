/*
 * Binds a wallet cashback view whose root ConstraintLayout also serves as walletLayout, with a
 * wallet icon and a cashback text found below it.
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

public final class WalletCashbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final TextView tvWalletCashback;

  private WalletCashbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout walletLayout, @NonNull AppCompatImageView ivWallet,
      @NonNull TextView tvWalletCashback) {
    this.rootView = rootView;
    this.walletLayout = walletLayout;
    this.ivWallet = ivWallet;
    this.tvWalletCashback = tvWalletCashback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCashbackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root itself is used as
      // walletLayout, and walletLayout and rootView refer to the same view; this cast throws
      // ClassCastException before any lookup if the root is another kind of view.
      ConstraintLayout walletLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break reports the icon's id when the icon is missing
      // and the text's id otherwise.
      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_cashback;
      TextView tvWalletCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCashback == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as walletLayout.
      return new WalletCashbackBinding((ConstraintLayout) rootView, walletLayout, ivWallet,
          tvWalletCashback);
    }
    // Reached only through a break, when one of the two children was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
