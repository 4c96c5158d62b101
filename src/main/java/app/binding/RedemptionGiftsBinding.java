/*
 * Binds a redemption gifts panel: a gap-clickable list of gifts, a gift icon and a points icon, a
 * label and a points text view. inflate builds the panel layout, optionally adds it to the parent,
 * and passes it to bind. bind looks up the five children by ID in order and builds the binding
 * with the root cast to ConstraintLayout. If any child is missing, it throws a
 * NullPointerException naming that child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.GapClickableRecyclerView;

public final class RedemptionGiftsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final GapClickableRecyclerView giftsList;

  public final AppCompatImageView giftIcon;

  public final AppCompatImageView pointsIcon;

  public final TextView availableGiftLabel;

  public final TextView points;

  private RedemptionGiftsBinding(ConstraintLayout root, GapClickableRecyclerView giftsList,
      AppCompatImageView giftIcon, AppCompatImageView pointsIcon, TextView availableGiftLabel,
      TextView points) {
    this.root = root;
    this.giftsList = giftsList;
    this.giftIcon = giftIcon;
    this.pointsIcon = pointsIcon;
    this.availableGiftLabel = availableGiftLabel;
    this.points = points;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RedemptionGiftsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards, so bind gets the panel root and not the
    // parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.menu_redemption_gifts_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RedemptionGiftsBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found,
    // for the message below.
    missingId: {
      id = R.id.grv_gifts_list;
      GapClickableRecyclerView giftsList = ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_points_icon;
      AppCompatImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.tv_available_gift_label;
      TextView availableGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableGiftLabel == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new RedemptionGiftsBinding((ConstraintLayout) rootView, giftsList, giftIcon, pointsIcon, availableGiftLabel,
          points);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
