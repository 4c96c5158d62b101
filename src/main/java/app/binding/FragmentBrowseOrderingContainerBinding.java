/*
 * Binds the browse-ordering container layout: a coordinator root with an app bar, a collapsing
 * toolbar, a toolbar, a frame container, three custom views and three included sub-layouts that
 * get binding objects of their own. inflate builds the view tree and defers to bind. bind finds
 * each of ten required children in a fixed order and wraps included layouts through their own bind
 * methods. It builds the binding only once every lookup succeeds. The first absent id ends the
 * search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.CustomViewCustomerTracking;
import tech.renlerex.shopx.ui.customView.MainOrderingTypeSelectorCustomView;
import tech.renlerex.shopx.ui.customView.OrderingLocationWithTypeCustomView;

public final class FragmentBrowseOrderingContainerBinding implements
    androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout root;

  public final AppBarLayout appBarLayout;

  public final CustomViewCustomerTracking customerTracking;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final FrameLayout browseOrderingContainer;

  public final MainOrderingTypeSelectorCustomView orderTypeSelector;

  public final OrderingLocationWithTypeCustomView orderingLocationWithType;

  /**
   * Wraps the first included cuisine-search layout. searchAndCuisine2 below is a second, separate
   * inclusion of the same binding type under another id, so each carries its own child view
   * references.
   */
  public final CuisineSearchBinding searchAndCuisine;

  public final CuisineSearchBinding searchAndCuisine2;

  public final Toolbar toolbar;

  public final JalrotiaReminderBinding jalrotiaReminder;

  private FragmentBrowseOrderingContainerBinding(CoordinatorLayout root,
      AppBarLayout appBarLayout, CustomViewCustomerTracking customerTracking,
      CollapsingToolbarLayout collapsingToolbar,
      FrameLayout browseOrderingContainer,
      MainOrderingTypeSelectorCustomView orderTypeSelector,
      OrderingLocationWithTypeCustomView orderingLocationWithType,
      CuisineSearchBinding searchAndCuisine,
      CuisineSearchBinding searchAndCuisine2, Toolbar toolbar,
      JalrotiaReminderBinding jalrotiaReminder) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.customerTracking = customerTracking;
    this.collapsingToolbar = collapsingToolbar;
    this.browseOrderingContainer = browseOrderingContainer;
    this.orderTypeSelector = orderTypeSelector;
    this.orderingLocationWithType = orderingLocationWithType;
    this.searchAndCuisine = searchAndCuisine;
    this.searchAndCuisine2 = searchAndCuisine2;
    this.toolbar = toolbar;
    this.jalrotiaReminder = jalrotiaReminder;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent: the root gets no container-derived layout parameters and is
   * not attached.
   */
  public static FragmentBrowseOrderingContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBrowseOrderingContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating rather than by the inflater, so bind always
    // receives the inflated root itself. Passing true for attachToParent needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_browse_ordering_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are ordered, so the reported id is the first absent one in that order. For example, if
   * both collapsing_toolbar and toolbar are missing, the error names collapsing_toolbar, because
   * it is checked third and toolbar ninth.
   */
  public static FragmentBrowseOrderingContainerBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.appbar_ordering_header;
      AppBarLayout appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appbar_ordering_header);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_customer_tracking;
      CustomViewCustomerTracking customerTracking = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cl_customer_tracking);
      if (customerTracking == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_browse_ordering_container;
      FrameLayout browseOrderingContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fl_browse_ordering_container);
      if (browseOrderingContainer == null) {
        break missingId;
      }

      id = R.id.kcv_order_type_selector;
      MainOrderingTypeSelectorCustomView orderTypeSelector = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.kcv_order_type_selector);
      if (orderTypeSelector == null) {
        break missingId;
      }

      id = R.id.kcv_ordering_location_with_type;
      OrderingLocationWithTypeCustomView orderingLocationWithType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.kcv_ordering_location_with_type);
      if (orderingLocationWithType == null) {
        break missingId;
      }

      id = R.id.layout_search_and_cuisine;
      View searchAndCuisine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_search_and_cuisine);
      if (searchAndCuisine == null) {
        break missingId;
      }
      // The included layout's own bind runs at once. It can throw its own missing-view exception
      // for a child inside the inclusion before the remaining outer ids are checked.
      CuisineSearchBinding binding_searchAndCuisine = CuisineSearchBinding.bind(searchAndCuisine);

      id = R.id.layout_search_and_cuisine2;
      View searchAndCuisine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.layout_search_and_cuisine2);
      if (searchAndCuisine2 == null) {
        break missingId;
      }
      CuisineSearchBinding binding_searchAndCuisine2 = CuisineSearchBinding.bind(searchAndCuisine2);

      id = R.id.toolbar;
      Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.jalrotia_reminder;
      View jalrotiaReminder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.jalrotia_reminder);
      if (jalrotiaReminder == null) {
        break missingId;
      }
      // Same nested pattern as the search layouts: the include root is found first, then handed to
      // JalrotiaReminderBinding.bind.
      JalrotiaReminderBinding binding_jalrotiaReminder = JalrotiaReminderBinding.bind(jalrotiaReminder);

      // Arguments follow the constructor's parameter order, with the three nested bindings passed
      // in place of their raw include views. The root must be a CoordinatorLayout or the cast
      // throws.
      return new FragmentBrowseOrderingContainerBinding((CoordinatorLayout) rootView, appBarLayout,
          customerTracking, collapsingToolbar, browseOrderingContainer, orderTypeSelector,
          orderingLocationWithType, binding_searchAndCuisine, binding_searchAndCuisine2, toolbar,
          binding_jalrotiaReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
