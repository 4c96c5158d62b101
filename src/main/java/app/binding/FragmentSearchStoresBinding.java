/*
 * Binds the store search screen, exposing twenty-one views under its ConstraintLayout root. These
 * include the search field, the icons, two RecyclerViews, several text labels, four Group helpers
 * and a Barrier. inflate creates the tree and always returns through bind, which can also be given
 * a root that already exists. bind looks up every required id in declaration order and returns a
 * filled instance only if all are found. Otherwise it throws a NullPointerException naming the
 * first absent id, so no caller ever sees a half-bound screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class FragmentSearchStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, made public under the layout's own id; it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivNoResultsIcon;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Group is a ConstraintLayout helper that is looked up like any other child view, so it is held
   * as its own typed field.
   */
  @NonNull
  public final Group noResultsGroup;

  @NonNull
  public final Group noSearchResultsGroup;

  @NonNull
  public final Group recentSearchGroup;

  /**
   * Barrier is another ConstraintLayout helper kept as a field, so callers can reach it without a
   * lookup.
   */
  @NonNull
  public final Barrier rvBarrier;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final Group searchForGroup;

  /**
   * Typed as plain View because bind asks for no more specific type for this id.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvBestResturants;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvNoResultsLabel;

  @NonNull
  public final TextView tvRecentSearch;

  @NonNull
  public final TextView tvSearchFor;

  @NonNull
  public final TextView tvSearchForTypes;

  private FragmentSearchStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivNoResultsIcon, @NonNull AppCompatImageView ivRemove,
      @NonNull AppCompatImageView ivSearch, @NonNull Group noResultsGroup,
      @NonNull Group noSearchResultsGroup, @NonNull Group recentSearchGroup,
      @NonNull Barrier rvBarrier, @NonNull RecyclerView rvRecentSearch,
      @NonNull RecyclerView rvStores, @NonNull LinearLayout searchContainer,
      @NonNull Group searchForGroup, @NonNull View shadow, @NonNull TextView tvBestResturants,
      @NonNull TextView tvCancel, @NonNull TextView tvNoResults,
      @NonNull TextView tvNoResultsLabel, @NonNull TextView tvRecentSearch,
      @NonNull TextView tvSearchFor, @NonNull TextView tvSearchForTypes) {
    this.rootView = rootView;
    this.layout = layout;
    this.etSearch = etSearch;
    this.ivNoResultsIcon = ivNoResultsIcon;
    this.ivRemove = ivRemove;
    this.ivSearch = ivSearch;
    this.noResultsGroup = noResultsGroup;
    this.noSearchResultsGroup = noSearchResultsGroup;
    this.recentSearchGroup = recentSearchGroup;
    this.rvBarrier = rvBarrier;
    this.rvRecentSearch = rvRecentSearch;
    this.rvStores = rvStores;
    this.searchContainer = searchContainer;
    this.searchForGroup = searchForGroup;
    this.shadow = shadow;
    this.tvBestResturants = tvBestResturants;
    this.tvCancel = tvCancel;
    this.tvNoResults = tvNoResults;
    this.tvNoResultsLabel = tvNoResultsLabel;
    this.tvRecentSearch = tvRecentSearch;
    this.tvSearchFor = tvSearchFor;
    this.tvSearchForTypes = tvSearchForTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only the three-argument overload, so callers must always state a parent,
   * which may be null, and the attach choice.
   */
  @NonNull
  public static FragmentSearchStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. The addView below then
    // attaches by hand, and it throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_search_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchStoresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast up front, so a root of the wrong type throws ClassCastException before
      // any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is reassigned before each of the lookups below, so after a break it names the view that
      // was not found.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_no_results_icon;
      AppCompatImageView ivNoResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResultsIcon == null) {
        break missingId;
      }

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

      id = R.id.no_results_group;
      // Group helpers are resolved by id just like ordinary views, and a missing Group aborts
      // binding the same way.
      Group noResultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noResultsGroup == null) {
        break missingId;
      }

      id = R.id.no_search_results_group;
      Group noSearchResultsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultsGroup == null) {
        break missingId;
      }

      id = R.id.recent_search_group;
      Group recentSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchGroup == null) {
        break missingId;
      }

      id = R.id.rv_barrier;
      // The Barrier is also required, so a layout without rv_barrier cannot be bound even if every
      // visible view is present.
      Barrier rvBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rvBarrier == null) {
        break missingId;
      }

      id = R.id.rv_recent_search;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.rv_stores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_for_group;
      Group searchForGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchForGroup == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Requested as a plain View, so whatever type of view the layout uses for this id is
      // accepted.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_best_resturants;
      TextView tvBestResturants = ViewBindings.findChildViewById(rootView, id);
      if (tvBestResturants == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tv_no_results_label;
      TextView tvNoResultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsLabel == null) {
        break missingId;
      }

      id = R.id.tv_recent_search;
      TextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_for;
      TextView tvSearchFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFor == null) {
        break missingId;
      }

      id = R.id.tv_search_for_types;
      TextView tvSearchForTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchForTypes == null) {
        break missingId;
      }

      // The root goes in twice, once cast as rootView and once as the already cast layout, so both
      // fields refer to the same object.
      return new FragmentSearchStoresBinding((ConstraintLayout) rootView, layout, etSearch,
          ivNoResultsIcon, ivRemove, ivSearch, noResultsGroup, noSearchResultsGroup,
          recentSearchGroup, rvBarrier, rvRecentSearch, rvStores, searchContainer, searchForGroup,
          shadow, tvBestResturants, tvCancel, tvNoResults, tvNoResultsLabel, tvRecentSearch,
          tvSearchFor, tvSearchForTypes);
    }
    // Only reached through a break. For example, if et_search exists but iv_no_results_icon does
    // not, id holds iv_no_results_icon and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
