/*
 * Holds the views of one my-points row, with eleven required children under a RelativeLayout root.
 * Callers inflate the row with a parent or pass an existing row view to bind. Both routes resolve
 * every child by id in a fixed order and either build an immutable holder or throw naming the
 * first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public final class RowMyPointsBinding implements ViewBinding {
  /**
   * The inflated row itself; getRoot returns it, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout charcterLinear;

  @NonNull
  public final LinearLayout contentLinear;

  @NonNull
  public final ImageView followersBanner;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPoints;

  @NonNull
  public final AppCompatImageView ivLockedIcon;

  @NonNull
  public final LinearLayout leftLinear;

  @NonNull
  public final AppCompatImageView myPointsCharcter;

  @NonNull
  public final CircleImageView myPointsItem;

  @NonNull
  public final AppCompatImageView myPointsPath;

  @NonNull
  public final View vLockedOverlay;

  /**
   * Only stores references; bind is the single caller and has already checked every argument for
   * null.
   */
  private RowMyPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout charcterLinear, @NonNull LinearLayout contentLinear,
      @NonNull ImageView followersBanner, @NonNull TextView itemName, @NonNull TextView itemPoints,
      @NonNull AppCompatImageView ivLockedIcon, @NonNull LinearLayout leftLinear,
      @NonNull AppCompatImageView myPointsCharcter, @NonNull CircleImageView myPointsItem,
      @NonNull AppCompatImageView myPointsPath, @NonNull View vLockedOverlay) {
    this.rootView = rootView;
    this.charcterLinear = charcterLinear;
    this.contentLinear = contentLinear;
    this.followersBanner = followersBanner;
    this.itemName = itemName;
    this.itemPoints = itemPoints;
    this.ivLockedIcon = ivLockedIcon;
    this.leftLinear = leftLinear;
    this.myPointsCharcter = myPointsCharcter;
    this.myPointsItem = myPointsItem;
    this.myPointsPath = myPointsPath;
    this.vLockedOverlay = vLockedOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row's layout parameters be built for that container even when it is
    // not attached; attaching here would make inflate return the parent instead of the row.
    View root = inflater.inflate(R.layout.row_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a row view inflated elsewhere, as long as every one of the eleven ids is present
   * beneath it.
   */
  @NonNull
  public static RowMyPointsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it identifies exactly which child was
    // missing.
    int id;
    // Lookups run in field order, charcter_linear first and v_locked_overlay last; a break at any
    // step skips the remaining ones.
    missingId: {
      id = R.id.charcter_linear;
      LinearLayout charcterLinear = ViewBindings.findChildViewById(rootView, id);
      if (charcterLinear == null) {
        break missingId;
      }

      id = R.id.content_linear;
      LinearLayout contentLinear = ViewBindings.findChildViewById(rootView, id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.followers_banner;
      ImageView followersBanner = ViewBindings.findChildViewById(rootView, id);
      if (followersBanner == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_points;
      TextView itemPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemPoints == null) {
        break missingId;
      }

      id = R.id.iv_locked_icon;
      AppCompatImageView ivLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockedIcon == null) {
        break missingId;
      }

      id = R.id.left_linear;
      LinearLayout leftLinear = ViewBindings.findChildViewById(rootView, id);
      if (leftLinear == null) {
        break missingId;
      }

      id = R.id.my_points_charcter;
      AppCompatImageView myPointsCharcter = ViewBindings.findChildViewById(rootView, id);
      if (myPointsCharcter == null) {
        break missingId;
      }

      id = R.id.my_points_item;
      CircleImageView myPointsItem = ViewBindings.findChildViewById(rootView, id);
      if (myPointsItem == null) {
        break missingId;
      }

      id = R.id.my_points_path;
      AppCompatImageView myPointsPath = ViewBindings.findChildViewById(rootView, id);
      if (myPointsPath == null) {
        break missingId;
      }

      id = R.id.v_locked_overlay;
      View vLockedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vLockedOverlay == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a row whose top element is not a RelativeLayout
      // fails at this point with a ClassCastException.
      return new RowMyPointsBinding((RelativeLayout) rootView, charcterLinear, contentLinear,
          followersBanner, itemName, itemPoints, ivLockedIcon, leftLinear, myPointsCharcter,
          myPointsItem, myPointsPath, vLockedOverlay);
    }
    // Example: a row missing only my_points_path passes the first nine lookups, breaks at the
    // tenth, and the message names my_points_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
