/*
 * Binds the wallet transaction details header list item, exposing its label and value texts as
 * fields. inflate builds the view from its layout and hands the root to bind, which checks that
 * both texts exist and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class WalletTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKoinzWalletLabel;

  @NonNull
  public final TextView tvValue;

  private WalletTransactionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKoinzWalletLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvKoinzWalletLabel = tvKoinzWalletLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the item root rather than the parent; attaching is done
    // below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_wallet_transaction_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletTransactionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_koinz_wallet_label;
      TextView tvKoinzWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinzWalletLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new WalletTransactionHeaderBinding((ConstraintLayout) rootView, tvKoinzWalletLabel,
          tvValue);
    }
    // id names tv_koinz_wallet_label or tv_value, whichever lookup was tried last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
