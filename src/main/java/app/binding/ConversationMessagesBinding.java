/*
 * Typed view holder for the gift inbox conversation layout. inflate() creates the layout detached,
 * attaches it only when asked, and hands the root to bind(). bind() looks up the messages
 * RecyclerView and the shimmer placeholder by ID. If either is absent, bind() throws a
 * NullPointerException naming the missing ID instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

public final class ConversationMessagesBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  private final ConstraintLayout rootView;

  private ConversationMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMessages, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.rvMessages = rvMessages;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root element's layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so inflate returns the layout root instead of the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_gift_inbox_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out with id still holding that lookup's ID.
    // Only the first missing view is reported; for example, a missing RecyclerView means the
    // shimmer lookup never runs.
    missingId: {
      id = R.id.rv_conversation_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_conversation_messages;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ConversationMessagesBinding((ConstraintLayout) rootView, rvMessages,
          shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
