/*
 * Binds the store menu fragment layout. bind finds the menu list and the shimmer placeholder
 * inside the ConstraintLayout root. It stores them in a holder along with the root, which is kept
 * under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class StoreMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final RecyclerView menuItemsList;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private StoreMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuLayout, @NonNull RecyclerView menuItemsList,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.menuItemsList = menuItemsList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView attaches separately, so bind gets the
    // fragment layout's own root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.store_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMenuFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    ConstraintLayout rootViewLegacy = (ConstraintLayout) rootView;
    // The cast just before this runs ahead of any lookup, so a root of another type throws
    // ClassCastException at once, before any missing-view check.
    int id;
    missingId: {
      id = R.id.rv_menu_items;
      RecyclerView menuItemsList = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsList == null) {
        break missingId;
      }

      id = R.id.shimmer_layout_menu;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // rootView is cast again here and the earlier cast is passed as menuLayout, so both
      // constructor arguments refer to the same view.
      return new StoreMenuFragmentBinding((ConstraintLayout) rootView, rootViewLegacy,
          menuItemsList, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
