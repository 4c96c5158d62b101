/*
 * Typed view references for the location search layout: a search field with a remove icon, a
 * cancel label, a results list and a shadow view. inflate builds the layout and passes its root to
 * bind. bind resolves the children by id and throws an exception naming the first one it cannot
 * find. Unlike the other views, container is never searched for, because it is the root view
 * itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class LocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root to it rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivRemove;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCancel;

  private LocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivRemove, @NonNull RecyclerView rvLocations,
      @NonNull LinearLayout searchContainer, @NonNull View shadow, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.ivRemove = ivRemove;
    this.rvLocations = rvLocations;
    this.searchContainer = searchContainer;
    this.shadow = shadow;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order et_search, iv_remove, rv_locations, search_container, shadow,
      // tv_cancel. The first absent one ends the block and is named in the exception.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.rv_locations;
      RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvLocations == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside container, so both fields hold the same view.
      return new LocationSearchBinding((ConstraintLayout) rootView, container, etSearch, ivRemove,
          rvLocations, searchContainer, shadow, tvCancel);
    }
    // Turns the id recorded just before the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
