/*
 * Binds a delivery-zone list row: a constraint root holding a place name text and an
 * unavailable-location container with its own text. inflate comes only in a form that takes a
 * parent, and it passes the result to bind. bind checks the three ids in order and throws naming
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class ListItemChooseDeliveryZoneBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout locationUnavailableContainer;

  public final TextView locationUnavailableText;

  public final TextView placeNameText;

  private ListItemChooseDeliveryZoneBinding(ConstraintLayout root,
      LinearLayout locationUnavailableContainer,
      TextView locationUnavailableText, TextView placeNameText) {
    this.root = root;
    this.locationUnavailableContainer = locationUnavailableContainer;
    this.locationUnavailableText = locationUnavailableText;
    this.placeNameText = placeNameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no parent-less overload, but parent may still be null when attachToParent is false;
   * the row then gets no container-derived layout parameters. Passing true with a null parent
   * throws at addView.
   */
  public static ListItemChooseDeliveryZoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_choose_delivery_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemChooseDeliveryZoneBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.ll_location_unavailable;
      LinearLayout locationUnavailableContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_location_unavailable);
      if (locationUnavailableContainer == null) {
        break missingId;
      }

      id = R.id.tv_location_unavailable;
      TextView locationUnavailableText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_location_unavailable);
      if (locationUnavailableText == null) {
        break missingId;
      }

      id = R.id.tv_place_name;
      TextView placeNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_place_name);
      if (placeNameText == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so every public field of the
      // result is set. The root must be a ConstraintLayout or this cast throws.
      return new ListItemChooseDeliveryZoneBinding((ConstraintLayout) rootView,
          locationUnavailableContainer, locationUnavailableText, placeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
