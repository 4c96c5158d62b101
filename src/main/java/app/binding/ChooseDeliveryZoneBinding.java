/*
 * Gives typed access to the views of the activity_choose_delivery_zone layout: a header, a GPS
 * option, a nested search bar, a swipe-to-refresh list of places and several labels. inflate
 * creates the view tree and passes it to bind, which checks each required child ID in turn and
 * exits to a single throw at the first one absent. The search bar is wrapped in its own
 * LocationSearchBarBinding instead of being stored as a view. All fields are final and set once in
 * the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ChooseDeliveryZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGetDeliveryZoneByGps;

  @NonNull
  public final ConstraintLayout clLocationHeader;

  /**
   * Nested binding rather than a view, built in bind from whatever view is found under
   * cl_search_bar.
   */
  @NonNull
  public final LocationSearchBarBinding clSearchBar;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final SwipeRefreshLayout srlPlaces;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvTitle;

  private ChooseDeliveryZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGetDeliveryZoneByGps,
      @NonNull ConstraintLayout clLocationHeader, @NonNull LocationSearchBarBinding clSearchBar,
      @NonNull AppCompatImageView ivBackIcon, @NonNull RecyclerView rvPlaces,
      @NonNull SwipeRefreshLayout srlPlaces, @NonNull TextView tvCancelSearch,
      @NonNull TextView tvLocationLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGetDeliveryZoneByGps = clGetDeliveryZoneByGps;
    this.clLocationHeader = clLocationHeader;
    this.clSearchBar = clSearchBar;
    this.ivBackIcon = ivBackIcon;
    this.rvPlaces = rvPlaces;
    this.srlPlaces = srlPlaces;
    this.tvCancelSearch = tvCancelSearch;
    this.tvLocationLabel = tvLocationLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ChooseDeliveryZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseDeliveryZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_delivery_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseDeliveryZoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_get_delivery_zone_by_gps;
      ConstraintLayout clGetDeliveryZoneByGps = ViewBindings.findChildViewById(rootView, id);
      if (clGetDeliveryZoneByGps == null) {
        break missingId;
      }

      id = R.id.cl_location_header;
      ConstraintLayout clLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (clLocationHeader == null) {
        break missingId;
      }

      // Found as a plain View of any type and then handed to LocationSearchBarBinding.bind. Only its
      // absence is reported here, under cl_search_bar.
      id = R.id.cl_search_bar;
      View clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }
      // Runs before the remaining IDs are checked, so any exception it raises surfaces ahead of an
      // absent iv_back_icon or any later view.
      LocationSearchBarBinding binding_clSearchBar = LocationSearchBarBinding.bind(clSearchBar);

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.rv_places;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.srl_places;
      SwipeRefreshLayout srlPlaces = ViewBindings.findChildViewById(rootView, id);
      if (srlPlaces == null) {
        break missingId;
      }

      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_location_label;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException instead of the ID message.
      return new ChooseDeliveryZoneBinding((ConstraintLayout) rootView, clGetDeliveryZoneByGps,
          clLocationHeader, binding_clSearchBar, ivBackIcon, rvPlaces, srlPlaces, tvCancelSearch,
          tvLocationLabel, tvTitle);
    }
    // id holds the last ID assigned before the break, so the message names the first absent view
    // in lookup order. For example, if rv_places is absent, it is reported even when later views
    // such as tv_title are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
