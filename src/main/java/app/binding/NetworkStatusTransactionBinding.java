/*
 * Binds the list_item_network_status_for_wallet_transaction layout and exposes a shimmer container
 * and a retry text view. inflate creates the FrameLayout root unattached, adds it to the parent
 * when asked and passes it to bind. bind looks up both children by id and throws an exception that
 * names the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class NetworkStatusTransactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerTransaction;

  @NonNull
  public final TextView tvRetry;

  private NetworkStatusTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerTransaction, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.shimmerTransaction = shimmerTransaction;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkStatusTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the root is attached by hand next, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_network_status_for_wallet_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkStatusTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If shimmer_transaction is found but tv_retry is not, id holds R.id.tv_retry at the break and
    // the message names tv_retry.
    missingId: {
      id = R.id.shimmer_transaction;
      ShimmerFrameLayout shimmerTransaction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTransaction == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when bind gets a root of another type.
      return new NetworkStatusTransactionBinding((FrameLayout) rootView, shimmerTransaction,
          tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
