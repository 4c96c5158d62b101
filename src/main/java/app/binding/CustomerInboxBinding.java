/*
 * Holds typed references to the views of the customer inbox screen so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.activity_customer_inbox and passes
 * its root to bind. bind finds each required child by id and throws as soon as one is absent. bind
 * can also be called directly on a view tree inflated elsewhere. The root and the six public
 * references are fixed at construction and never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class CustomerInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the nested empty-state container found under cl_no_messages_yet, typed as its own
   * binding rather than as a plain view.
   */
  @NonNull
  public final EmptyMessagesBinding emptyMessages;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final RecyclerView inboxRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView inboxTitle;

  private CustomerInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyMessagesBinding emptyMessages, @NonNull LinearLayout backLayout,
      @NonNull RecyclerView inboxRecycler, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView inboxTitle) {
    this.rootView = rootView;
    this.emptyMessages = emptyMessages;
    this.backLayout = backLayout;
    this.inboxRecycler = inboxRecycler;
    this.shimmerLayout = shimmerLayout;
    this.refreshLayout = refreshLayout;
    this.inboxTitle = inboxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_customer_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerInboxBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    // Each lookup assigns id before searching, so on break id still names the view that failed.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.cl_no_messages_yet;
      View clNoMessagesYet = ViewBindings.findChildViewById(rootView, id);
      if (clNoMessagesYet == null) {
        break missingId;
      }
      // The nested container gets its own binding here, before the remaining lookups run.
      EmptyMessagesBinding emptyMessages = EmptyMessagesBinding.bind(clNoMessagesYet);

      id = R.id.ll_back_icon;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rv_gift_inbox_message;
      RecyclerView inboxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_inbox_messages;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.srl_gift_inbox_cells;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_inbox;
      TextView inboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (inboxTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every lookup has passed.
      return new CustomerInboxBinding((ConstraintLayout) rootView, emptyMessages, backLayout,
          inboxRecycler, shimmerLayout, refreshLayout, inboxTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
