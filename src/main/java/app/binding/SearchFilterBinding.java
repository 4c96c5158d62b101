/*
 * Binds an already inflated search-and-filter bar to typed fields for two containers, three icons,
 * two labels and a divider. Only bind is offered: it looks up the eight children in a fixed order
 * and stops at the first absent one, throwing with its resource name. Otherwise it returns a
 * holder whose fields are all non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Found under R.id.filterDot, the only camel-case id here, which must stay in step with the id
   * in the layout.
   */
  @NonNull
  public final AppCompatImageView filterDot;

  @NonNull
  public final AppCompatImageView ivCuisine;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TextView tvCuisine;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as a plain View, so no cast can fail for this lookup whatever element the layout uses.
   */
  @NonNull
  public final View viewDividerLine;

  private SearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull ConstraintLayout clSearch,
      @NonNull AppCompatImageView filterDot, @NonNull AppCompatImageView ivCuisine,
      @NonNull AppCompatImageView ivSearch, @NonNull TextView tvCuisine,
      @NonNull TextView tvSearch, @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.clSearch = clSearch;
    this.filterDot = filterDot;
    this.ivCuisine = ivCuisine;
    this.ivSearch = ivSearch;
    this.tvCuisine = tvCuisine;
    this.tvSearch = tvSearch;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root the caller inflated elsewhere; it must be a ConstraintLayout with all eight ids
   * below it, or bind throws.
   */
  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cl_filter;
      // The first lookup that returns null ends the search. For example, if iv_cuisine is absent,
      // id stays R.id.iv_cuisine and the views after it are never looked up.
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.filterDot;
      AppCompatImageView filterDot = ViewBindings.findChildViewById(rootView, id);
      if (filterDot == null) {
        break missingId;
      }

      id = R.id.iv_cuisine;
      AppCompatImageView ivCuisine = ViewBindings.findChildViewById(rootView, id);
      if (ivCuisine == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tv_cuisine;
      TextView tvCuisine = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisine == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // Reached only after all eight checks pass, so the holder never contains a null field.
      return new SearchFilterBinding((ConstraintLayout) rootView, clFilter, clSearch, filterDot,
          ivCuisine, ivSearch, tvCuisine, tvSearch, viewDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
