/*
 * Gives typed access to the views of an explore bottom sheet whose root is a CoordinatorLayout.
 * Only bind is offered, so the caller must supply a view tree that is already inflated. bind looks
 * up seven children by id in a fixed order and either builds the binding or throws, naming the
 * first absent id. The root is exposed both through getRoot and as bottomSheetLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class ExploreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind passes the root for both, so this is not a separate child view.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSheetShadow;

  @NonNull
  public final View bottomSheetShadowBackground;

  @NonNull
  public final ConstraintLayout bottomsheetContainer;

  @NonNull
  public final Button exploreStores;

  @NonNull
  public final MaterialTextView mapButton;

  @NonNull
  public final LinearLayout noLocationsView;

  @NonNull
  public final RecyclerView restaurantsRecyclerView;

  private ExploreBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetLayout, @NonNull View bottomSheetShadow,
      @NonNull View bottomSheetShadowBackground, @NonNull ConstraintLayout bottomsheetContainer,
      @NonNull Button exploreStores, @NonNull MaterialTextView mapButton,
      @NonNull LinearLayout noLocationsView, @NonNull RecyclerView restaurantsRecyclerView) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetShadow = bottomSheetShadow;
    this.bottomSheetShadowBackground = bottomSheetShadowBackground;
    this.bottomsheetContainer = bottomsheetContainer;
    this.exploreStores = exploreStores;
    this.mapButton = mapButton;
    this.noLocationsView = noLocationsView;
    this.restaurantsRecyclerView = restaurantsRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreBottomSheetBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the view that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing id could be reported.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.bottom_sheet_shadow;
      View bottomSheetShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShadow == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_shadow_background;
      View bottomSheetShadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetShadowBackground == null) {
        break missingId;
      }

      id = R.id.bottomsheet_container;
      ConstraintLayout bottomsheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetContainer == null) {
        break missingId;
      }

      id = R.id.exploreStores;
      // Each found view is assigned to a typed local, so a view with the right id but the wrong
      // class throws ClassCastException here rather than reaching the null check.
      Button exploreStores = ViewBindings.findChildViewById(rootView, id);
      if (exploreStores == null) {
        break missingId;
      }

      id = R.id.mapButton;
      MaterialTextView mapButton = ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.no_locations_view;
      LinearLayout noLocationsView = ViewBindings.findChildViewById(rootView, id);
      if (noLocationsView == null) {
        break missingId;
      }

      id = R.id.restaurantsRecyclerView;
      RecyclerView restaurantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsRecyclerView == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and bottomSheetLayout parameters. Arguments must follow
      // the constructor order, and the two View parameters could be swapped without a compile
      // error.
      return new ExploreBottomSheetBinding(rootLayout, rootLayout, bottomSheetShadow,
          bottomSheetShadowBackground, bottomsheetContainer, exploreStores, mapButton, noLocationsView,
          restaurantsRecyclerView);
    }
    // Reached only through a break, with id holding the failed lookup. For example, if
    // bottomsheet_container is absent after both shadow views were found, the message ends with
    // id/bottomsheet_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
