/*
 * Binds the pickup loyalty items bottom sheet layout: inflate builds the views and bind resolves
 * seventeen children by id in a fixed order, plus the root itself, then hands all of them to the
 * private constructor. A missing child stops the lookups at once and throws an exception that
 * names its id. The root appears twice, as the private rootView behind getRoot and as the public
 * container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class PickupLoyaltyItemsSheetBinding implements ViewBinding {
  /**
   * Found through R.id.check, the first lookup in bind.
   */
  @NonNull
  public final ImageView checkIcon;

  /**
   * Found through R.id.cl_add_to_basket; addToBasketContainer and addToBasketText are separate
   * views with their own ids.
   */
  @NonNull
  public final ConstraintLayout addToBasketLayout;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, so container and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout pointsHeader;

  @NonNull
  public final FrameLayout addToBasketContainer;

  /**
   * Found through R.id.follow_button and typed as a LinearLayout, so a layout that uses another
   * view type there fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout followButton;

  /**
   * Found through R.id.follow_drawable rather than an id matching its name.
   */
  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final TextView followText;

  /**
   * followersText (followers_text) and followText (follow_text) are separate views looked up one
   * after the other.
   */
  @NonNull
  public final TextView followersText;

  @NonNull
  public final AppCompatImageView giftIcon;

  /**
   * Found through R.id.iv_header_points_icon; giftIcon uses iv_gift_icon.
   */
  @NonNull
  public final AppCompatImageView headerPointsIcon;

  /**
   * contentContainer and loyaltyItemsList come from ll_content_container and rv_loyalty_items.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecyclerView loyaltyItemsList;

  /**
   * addToBasketText comes from tv_add_to_basket and availableGiftLabel from
   * tv_available_gift_label.
   */
  @NonNull
  public final TextView addToBasketText;

  @NonNull
  public final TextView availableGiftLabel;

  @NonNull
  public final TextView headerPointsText;

  @NonNull
  public final TextView pointsText;

  private PickupLoyaltyItemsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ConstraintLayout addToBasketLayout,
      @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout pointsHeader, @NonNull FrameLayout addToBasketContainer,
      @NonNull LinearLayout followButton, @NonNull AppCompatImageView followIcon,
      @NonNull ConstraintLayout followLayout, @NonNull TextView followText,
      @NonNull TextView followersText, @NonNull AppCompatImageView giftIcon,
      @NonNull AppCompatImageView headerPointsIcon, @NonNull LinearLayout contentContainer,
      @NonNull RecyclerView loyaltyItemsList, @NonNull TextView addToBasketText,
      @NonNull TextView availableGiftLabel, @NonNull TextView headerPointsText,
      @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.addToBasketLayout = addToBasketLayout;
    this.container = container;
    this.pointsHeader = pointsHeader;
    this.addToBasketContainer = addToBasketContainer;
    this.followButton = followButton;
    this.followIcon = followIcon;
    this.followLayout = followLayout;
    this.followText = followText;
    this.followersText = followersText;
    this.giftIcon = giftIcon;
    this.headerPointsIcon = headerPointsIcon;
    this.contentContainer = contentContainer;
    this.loyaltyItemsList = loyaltyItemsList;
    this.addToBasketText = addToBasketText;
    this.availableGiftLabel = availableGiftLabel;
    this.headerPointsText = headerPointsText;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the public container field.
    return rootView;
  }

  @NonNull
  public static PickupLoyaltyItemsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from parent; a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_pickup_loyalty_items_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupLoyaltyItemsSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Each null result breaks out to the throw after the block; only when all seventeen lookups
    // succeed does control reach the constructor call.
    missingId: {
      id = R.id.check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.cl_add_to_basket;
      ConstraintLayout addToBasketLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketLayout == null) {
        break missingId;
      }

      // The cast is checked here, between the second and third lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only after check and cl_add_to_basket were
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_points_header;
      ConstraintLayout pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.fl_add_to_basket_container;
      FrameLayout addToBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketContainer == null) {
        break missingId;
      }

      // Example: if follow_button is missing, the four lookups before it succeed, the break leaves
      // id as R.id.follow_button, and follow_drawable and the rest are never searched.
      id = R.id.follow_button;
      LinearLayout followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_drawable;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.followers_text;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      AppCompatImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_points_icon;
      AppCompatImageView headerPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerPointsIcon == null) {
        break missingId;
      }

      id = R.id.ll_content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.rv_loyalty_items;
      // loyaltyItemsList is bound only as a view; no adapter or layout manager is set here.
      RecyclerView loyaltyItemsList = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemsList == null) {
        break missingId;
      }

      id = R.id.tv_add_to_basket;
      TextView addToBasketText = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketText == null) {
        break missingId;
      }

      id = R.id.tv_available_gift_label;
      TextView availableGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableGiftLabel == null) {
        break missingId;
      }

      id = R.id.tv_header_points;
      TextView headerPointsText = ViewBindings.findChildViewById(rootView, id);
      if (headerPointsText == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, since several
      // parameters share a type and a swap would still compile; for example headerPointsText and
      // pointsText are both TextViews.
      return new PickupLoyaltyItemsSheetBinding((ConstraintLayout) rootView, checkIcon,
          addToBasketLayout, container, pointsHeader, addToBasketContainer, followButton,
          followIcon, followLayout, followText, followersText, giftIcon, headerPointsIcon,
          contentContainer, loyaltyItemsList, addToBasketText, availableGiftLabel, headerPointsText,
          pointsText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
