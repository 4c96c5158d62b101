/*
 * Pure view binding for the order history screen, holding the back icon, the empty-state layout, a
 * progress bar, the history list and two texts. inflate builds the layout detached and calls bind.
 * bind looks up each of the six children by id, in order. The first one missing stops the lookup,
 * and an exception names that id. Only the full set of views produces an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/**
 * View binding for the order history screen layout.
 */
public final class OrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final TextView tvExploreRestaurants;

  @NonNull
  public final TextView tvOrderHistoryTitle;

  private OrderHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBackIcon, @NonNull LinearLayout llEmptyView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvOrderHistory,
      @NonNull TextView tvExploreRestaurants, @NonNull TextView tvOrderHistoryTitle) {
    this.root = root;
    this.ivBackIcon = ivBackIcon;
    this.llEmptyView = llEmptyView;
    this.progressBar = progressBar;
    this.rvOrderHistory = rvOrderHistory;
    this.tvExploreRestaurants = tvExploreRestaurants;
    this.tvOrderHistoryTitle = tvOrderHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the view is added by hand below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // A labelled block acts as a single exit for every missing view. After a break, id is the one
    // that was not found.
    missingId: {
      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      // Example: if progress_bar is absent, the first two lookups succeed, the break leaves id at
      // R.id.progress_bar, and the message names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_order_history;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_explore_restaurants;
      TextView tvExploreRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreRestaurants == null) {
        break missingId;
      }

      id = R.id.tv_order_history_title;
      TextView tvOrderHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryTitle == null) {
        break missingId;
      }

      // Reached only if all six views exist. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new OrderHistoryBinding((ConstraintLayout) rootView, ivBackIcon, llEmptyView,
          progressBar, rvOrderHistory, tvExploreRestaurants, tvOrderHistoryTitle);
    }
    // Reports the resource name instead of the bare integer, so the failing view can be identified
    // from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
