/*
 * Wraps the row_basket_loyalty_item layout, a ConstraintLayout root with a gift icon, a circular
 * gift image, name and points texts and a divider view. inflate creates the row, optionally adds
 * it to a parent, then calls bind. bind finds the five children in a fixed order and constructs
 * the binding only when all exist. Otherwise it throws with the name of the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class RowBasketLoyaltyItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView giftIcon;

  @NonNull
  public final CircleImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPoints;

  @NonNull
  public final View giftDivider;

  private RowBasketLoyaltyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView giftIcon, @NonNull CircleImageView giftImage,
      @NonNull TextView giftName, @NonNull TextView giftPoints, @NonNull View giftDivider) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPoints = giftPoints;
    this.giftDivider = giftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBasketLoyaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added explicitly when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_basket_loyalty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBasketLoyaltyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order is icon, image, name, points, divider. The first null decides the reported id,
      // even if later views are also missing.
      id = R.id.iv_gift_icon;
      AppCompatImageView giftIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_image;
      CircleImageView giftImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView giftName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_points;
      TextView giftPoints = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftPoints == null) {
        break missingId;
      }

      id = R.id.v_gift_divider;
      // The divider is held as a plain View, so no cast is applied.
      View giftDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftDivider == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new RowBasketLoyaltyItemBinding((ConstraintLayout) rootView, giftIcon, giftImage,
          giftName, giftPoints, giftDivider);
    }
    // id still holds the lookup that broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
