/*
 * Binds the views of the delivery locations history bottom sheet layout. inflate always inflates
 * detached and passes the root to bind, which looks up each child by id in a fixed order and wraps
 * the view found for the location zone in its own UseMyLocationBinding. If any lookup returns null
 * the search stops at once and a NullPointerException names the resource whose id was being
 * searched, so a binding is only built when every required view exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import tech.renlerex.shopx.R;

/**
 * View binding for dialog_bottom_sheet_delivery_locations_history layout
 */
public final class DeliveryLocationsSheetBinding implements ViewBinding {

  /**
   * The same view is also stored in contentLayout, since bind casts the root for both.
   */
  @NonNull private final ConstraintLayout root;

  @NonNull public final ConstraintLayout addLocationLayout;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ConstraintLayout dataContainer;

  @NonNull public final ConstraintLayout floatingActions;

  /**
   * A nested binding made by UseMyLocationBinding.bind from the view with id
   * cl_get_delivery_zone_by_gps, not the raw view.
   */
  @NonNull public final UseMyLocationBinding gpsZone;

  @NonNull public final View zoneDivider;

  @NonNull public final AppCompatImageView addLocationIcon;

  @NonNull public final TextView choosePrompt;

  @NonNull public final RecyclerView historyList;

  @NonNull public final ShimmerFrameLayout historySkeleton;

  @NonNull public final TextView latestLocationsLabel;

  @NonNull public final TextView titleText;

  private DeliveryLocationsSheetBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLocationLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout dataContainer,
      @NonNull ConstraintLayout floatingActions,
      @NonNull UseMyLocationBinding gpsZone,
      @NonNull View zoneDivider,
      @NonNull AppCompatImageView addLocationIcon,
      @NonNull TextView choosePrompt,
      @NonNull RecyclerView historyList,
      @NonNull ShimmerFrameLayout historySkeleton,
      @NonNull TextView latestLocationsLabel,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.addLocationLayout = addLocationLayout;
    this.contentLayout = contentLayout;
    this.dataContainer = dataContainer;
    this.floatingActions = floatingActions;
    this.gpsZone = gpsZone;
    this.zoneDivider = zoneDivider;
    this.addLocationIcon = addLocationIcon;
    this.choosePrompt = choosePrompt;
    this.historyList = historyList;
    this.historySkeleton = historySkeleton;
    this.latestLocationsLabel = latestLocationsLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryLocationsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so parent layout params do not apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryLocationsSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps attachment separate from inflation; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root =
        inflater.inflate(R.layout.dialog_bottom_sheet_delivery_locations_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryLocationsSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block replaces per-view error handling: every failed lookup breaks out to the
    // single throw after the block.
    missingId:
    {
      // id is assigned before each search so that, after a break, it still holds the id that
      // failed.
      id = R.id.cl_add_new_location;
      ConstraintLayout addLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLocationLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself is reused, so if it is not a ConstraintLayout this cast
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.cl_floating_location_actions;
      ConstraintLayout floatingActions = ViewBindings.findChildViewById(rootView, id);
      if (floatingActions == null) {
        break missingId;
      }

      id = R.id.cl_get_delivery_zone_by_gps;
      View gpsZone = ViewBindings.findChildViewById(rootView, id);
      if (gpsZone == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null.
      UseMyLocationBinding binding_gpsZone = UseMyLocationBinding.bind(gpsZone);

      id = R.id.getZoneDivider;
      View zoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (zoneDivider == null) {
        break missingId;
      }

      id = R.id.iv_add_new_location;
      AppCompatImageView addLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (addLocationIcon == null) {
        break missingId;
      }

      id = R.id.please_choose_your_location_label;
      TextView choosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (choosePrompt == null) {
        break missingId;
      }

      id = R.id.rv_delivery_locations_history;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.shimmer_delivery_history_skeleton;
      ShimmerFrameLayout historySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (historySkeleton == null) {
        break missingId;
      }

      id = R.id.tv_latest_delivery_locations;
      TextView latestLocationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (latestLocationsLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is passed twice, as root and as
      // contentLayout.
      return new DeliveryLocationsSheetBinding((ConstraintLayout) rootView, addLocationLayout,
          contentLayout, dataContainer, floatingActions, binding_gpsZone, zoneDivider,
          addLocationIcon, choosePrompt, historyList, historySkeleton, latestLocationsLabel,
          titleText);
    }
    // Turns the failing id into its resource name; for example, a missing title view yields a
    // message ending in tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
