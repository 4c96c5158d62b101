/*
 * Holds typed references to the search screen's views, each found once by id. inflate creates the
 * layout and hands it to bind. bind checks that ten required children exist under the root and
 * throws if one is missing. The root ConstraintLayout also serves as rootContainer, so the two
 * fields refer to the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import tech.renlerex.shopx.R;

public final class FragmentSearchExploreBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivNoResultsIcon;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * A ConstraintLayout Group only changes the visibility of the views it references; it has no
   * layout of its own.
   */
  @NonNull
  public final Group noResultsGroup;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoResultsLabel;

  @NonNull
  public final TextView tvNoResultsText;

  private FragmentSearchExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivNoResultsIcon, @NonNull AppCompatImageView ivRemove,
      @NonNull Group noResultsGroup, @NonNull RecyclerView rvStores,
      @NonNull LinearLayout searchContainer, @NonNull View shadow, @NonNull TextView tvCancel,
      @NonNull TextView tvNoResultsLabel, @NonNull TextView tvNoResultsText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.etSearch = etSearch;
    this.ivNoResultsIcon = ivNoResultsIcon;
    this.ivRemove = ivRemove;
    this.noResultsGroup = noResultsGroup;
    this.rvStores = rvStores;
    this.searchContainer = searchContainer;
    this.shadow = shadow;
    this.tvCancel = tvCancel;
    this.tvNoResultsLabel = tvNoResultsLabel;
    this.tvNoResultsText = tvNoResultsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_search_explore, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchExploreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id at the resource that was
    // not found. The success path returns from inside the block, so the code after it runs only on
    // failure. For example, if rv_stores is absent, the four lookups before it succeeded, the
    // later views are never searched, and the message names rv_stores.
    missingId: {
      // The root itself is the container, so it is cast instead of searched for. A root that is
      // not a ConstraintLayout throws ClassCastException here, before any child lookup.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.et_search;
      // findChildViewById searches below the root, not the root itself. A view with this id but of
      // another class throws ClassCastException at the cast, not the missing-view exception.
      EditText etSearch = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_no_results_icon;
      AppCompatImageView ivNoResultsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivNoResultsIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.no_results_group;
      Group noResultsGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noResultsGroup == null) {
        break missingId;
      }

      id = R.id.rv_stores;
      RecyclerView rvStores = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Kept as a plain View with no cast, so any view class with this id is accepted.
      View shadow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_no_results_label;
      TextView tvNoResultsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_results_text;
      TextView tvNoResultsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsText == null) {
        break missingId;
      }

      return new FragmentSearchExploreBinding((ConstraintLayout) rootView, rootContainer, etSearch,
          ivNoResultsIcon, ivRemove, noResultsGroup, rvStores, searchContainer, shadow, tvCancel,
          tvNoResultsLabel, tvNoResultsText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The lookup
    // happens only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
