/*
 * Gives typed access to the two image views and one text view of the recent search item layout.
 * inflate creates the layout and passes its root to bind. bind finds the three children by ID and
 * throws if any is missing. The binding itself only holds these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentSearchItemBinding implements ViewBinding {

  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  private RecentSearchItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivRemove, @NonNull AppCompatImageView ivSearch,
      @NonNull TextView tvSearch) {
    this.rootLayout = rootLayout;
    this.ivRemove = ivRemove;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The view is added by hand when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recent_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still naming the missing view, and the
    // code after the block turns it into an exception.
    missingId: {
      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new RecentSearchItemBinding((ConstraintLayout) rootView, ivRemove, ivSearch, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
