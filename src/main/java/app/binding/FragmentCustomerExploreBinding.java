/*
 * Binds the customer explore screen, giving typed access to a nested search-and-filter binding, a
 * shimmer layout, a no-data-for-filter layout, a RecyclerView and two labels. inflate creates the
 * view tree and hands the root to bind. bind resolves each required view in a fixed order,
 * wrapping the included search layout in its own binding before the remaining lookups. When any id
 * is absent, bind throws a NullPointerException naming the first missing one instead of returning
 * a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

public final class FragmentCustomerExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a SearchFilterBinding object, not a plain view, because that part of the screen comes
   * from an included layout.
   */
  @NonNull
  public final SearchFilterBinding layoutSearchAndFilter;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final LinearLayout noDataForFilterLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvPayVisitLabel;

  /**
   * Only bind calls this constructor, so all six child fields are known to be non-null when it
   * runs.
   */
  private FragmentCustomerExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchFilterBinding layoutSearchAndFilter,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull LinearLayout noDataForFilterLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvExplore,
      @NonNull TextView tvPayVisitLabel) {
    this.rootView = rootView;
    this.layoutSearchAndFilter = layoutSearchAndFilter;
    this.layoutShimmer = layoutShimmer;
    this.noDataForFilterLayout = noDataForFilterLayout;
    this.recyclerView = recyclerView;
    this.tvExplore = tvExplore;
    this.tvPayVisitLabel = tvPayVisitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attaching is done by hand
    // after inflation, which makes a null parent with attachToParent true throw at addView.
    View root = inflater.inflate(R.layout.fragment_customer_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerExploreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed.
      id = R.id.layout_search_and_filter;
      // The include is found as a plain View first, since only its presence is checked here.
      View layoutSearchAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAndFilter == null) {
        break missingId;
      }
      // Runs before the later lookups, so an exception from SearchFilterBinding.bind propagates
      // directly and is not turned into a missing-id message.
      SearchFilterBinding bindingLayoutSearchAndFilter = SearchFilterBinding.bind(layoutSearchAndFilter);

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the others, so it must match the layout file exactly as
      // written.
      id = R.id.noDataForFilterLayout;
      LinearLayout noDataForFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataForFilterLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_pay_visit_label;
      TextView tvPayVisitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayVisitLabel == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, so a root of another type fails only after
      // all children were found.
      return new FragmentCustomerExploreBinding((ConstraintLayout) rootView,
          bindingLayoutSearchAndFilter, layoutShimmer, noDataForFilterLayout, recyclerView,
          tvExplore, tvPayVisitLabel);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
