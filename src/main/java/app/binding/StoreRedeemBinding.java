/*
 * Binds the store redeem screen layout, a banner, back icon, circular item image, top background
 * and item name, points, code and text labels, to typed fields on a FrameLayout root. The
 * one-argument inflate delegates with a null parent and no attach; the three-argument one
 * inflates, adds the root to parent when asked, then calls bind. bind looks up eight children in a
 * fixed order, builds the binding only when all are found, and otherwise throws with the resource
 * name of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreRedeemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView followersBanner;

  @NonNull
  public final AppCompatImageView ivBackIcon;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library; the assignment in bind casts
   * to it, so the layout must declare that class under iv_redeem_item.
   */
  @NonNull
  public final CircleImageView ivRedeemItem;

  @NonNull
  public final LinearLayout llTopBackground;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvRedeemItemName;

  @NonNull
  public final TextView tvRedeemItemPoints;

  @NonNull
  public final TextView tvRedemptionCode;

  private StoreRedeemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView followersBanner,
      @NonNull AppCompatImageView ivBackIcon, @NonNull CircleImageView ivRedeemItem,
      @NonNull LinearLayout llTopBackground, @NonNull TextView text,
      @NonNull TextView tvRedeemItemName, @NonNull TextView tvRedeemItemPoints,
      @NonNull TextView tvRedemptionCode) {
    this.rootView = rootView;
    this.followersBanner = followersBanner;
    this.ivBackIcon = ivBackIcon;
    this.ivRedeemItem = ivRedeemItem;
    this.llTopBackground = llTopBackground;
    this.text = text;
    this.tvRedeemItemName = tvRedeemItemName;
    this.tvRedeemItemPoints = tvRedeemItemPoints;
    this.tvRedemptionCode = tvRedemptionCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are built from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the activity_store_redeem layout; parent is used only for LayoutParams here, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_store_redeem, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRedeemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the children of rootView; lookup order decides which ID is
      // reported when several are missing.
      id = R.id.followers_banner;
      AppCompatImageView followersBanner = ViewBindings.findChildViewById(rootView, id);
      if (followersBanner == null) {
        break missingId;
      }

      id = R.id.iv_back_icon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_redeem_item;
      CircleImageView ivRedeemItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemItem == null) {
        break missingId;
      }

      id = R.id.ll_top_background;
      LinearLayout llTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (llTopBackground == null) {
        break missingId;
      }

      // Written with the fully qualified R class, which is the same class as the imported R, so
      // this lookup works like the others.
      id = tech.renlerex.shopx.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_redeem_item_name;
      TextView tvRedeemItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemItemName == null) {
        break missingId;
      }

      id = R.id.tv_redeem_item_points;
      TextView tvRedeemItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemItemPoints == null) {
        break missingId;
      }

      id = R.id.tv_redemption_code;
      TextView tvRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionCode == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a FrameLayout passes all eight lookups and
      // then throws ClassCastException.
      return new StoreRedeemBinding((FrameLayout) rootView, followersBanner, ivBackIcon,
          ivRedeemItem, llTopBackground, text, tvRedeemItemName, tvRedeemItemPoints,
          tvRedemptionCode);
    }
    // Reached only through a break; the message ends with the missing ID's full name, for example
    // one ending in ":id/tv_redemption_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
