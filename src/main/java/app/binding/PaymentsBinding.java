/*
 * Binds the activity_payments layout with a header, back icon, empty view, list, shimmer loader,
 * title and retry text. The one-argument inflate delegates to the three-argument one, which
 * inflates and calls bind; bind looks up seven children in order and either builds the binding or
 * throws naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class PaymentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final ShimmerFrameLayout loaderLayout;

  @NonNull
  public final TextView paymentsTitle;

  @NonNull
  public final TextView retryButton;

  /**
   * Kept private and returned through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private PaymentsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView dataList, @NonNull ShimmerFrameLayout loaderLayout,
      @NonNull TextView paymentsTitle, @NonNull TextView retryButton) {
    this.rootView = rootView;
    this.header = header;
    this.backIcon = backIcon;
    this.emptyView = emptyView;
    this.dataList = dataList;
    this.loaderLayout = loaderLayout;
    this.paymentsTitle = paymentsTitle;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out to the exception code after the block, so the constructor is
    // only reached when all seven views exist.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      // Ids and fields differ in name: rv_data becomes dataList, shimmer_layout_loader becomes
      // loaderLayout and tv_retry becomes retryButton, which is typed as a TextView.
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_loader;
      ShimmerFrameLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_payments_title;
      TextView paymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PaymentsBinding((ConstraintLayout) rootView, header, backIcon, emptyView, dataList,
          loaderLayout, paymentsTitle, retryButton);
    }
    // Example: with a layout lacking tv_retry, the first six lookups succeed, id ends as
    // R.id.tv_retry and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
