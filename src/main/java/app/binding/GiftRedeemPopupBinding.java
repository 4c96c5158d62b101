/*
 * View binding for a gift redemption popup card. inflate loads the
 * dialog_fragment_gift_ibox_redeem_popup layout and passes the root to bind, which checks sixteen
 * required children one after another. It builds the binding only if all of them are present. The
 * lookups share one id variable and a labelled block, so whichever child is missing first ends the
 * search and is named in the thrown exception; later children are not checked. Each found view is
 * kept in a public final field, and the root is exposed as a CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * Implementing ViewBinding obliges getRoot, which here returns the narrower CardView type.
 */
public final class GiftRedeemPopupBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final CircleImageView giftLogo;

  @NonNull
  public final CircleImageView storeLogo;

  /**
   * A loading button from a third-party library, stored with its own type so its library-specific
   * methods stay reachable without a cast.
   */
  @NonNull
  public final CircularProgressButton redeemButton;

  @NonNull
  public final AppCompatImageView giftTypeIcon;

  @NonNull
  public final AppCompatImageView completedIcon;

  @NonNull
  public final AppCompatImageView expirationIcon;

  @NonNull
  public final AppCompatImageView redemptionGiftTypeIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final TextView redemptionCode;

  @NonNull
  public final TextView redemptionDate;

  @NonNull
  public final TextView expirationDuration;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView messageText;

  /**
   * Separators are kept as plain View, so any view type with these ids passes the lookup.
   */
  @NonNull
  public final View giftSeparator;

  @NonNull
  public final View messageSeparator;

  /**
   * Private: instances come only from bind, which passes a view it has found for every argument.
   */
  private GiftRedeemPopupBinding(@NonNull CardView root, @NonNull Button closeButton,
      @NonNull CircleImageView giftLogo, @NonNull CircleImageView storeLogo,
      @NonNull CircularProgressButton redeemButton, @NonNull AppCompatImageView giftTypeIcon,
      @NonNull AppCompatImageView completedIcon, @NonNull AppCompatImageView expirationIcon,
      @NonNull AppCompatImageView redemptionGiftTypeIcon, @NonNull TextView actionLabel,
      @NonNull TextView redemptionCode, @NonNull TextView redemptionDate,
      @NonNull TextView expirationDuration, @NonNull TextView giftName,
      @NonNull TextView messageText, @NonNull View giftSeparator, @NonNull View messageSeparator) {
    this.root = root;
    this.closeButton = closeButton;
    this.giftLogo = giftLogo;
    this.storeLogo = storeLogo;
    this.redeemButton = redeemButton;
    this.giftTypeIcon = giftTypeIcon;
    this.completedIcon = completedIcon;
    this.expirationIcon = expirationIcon;
    this.redemptionGiftTypeIcon = redemptionGiftTypeIcon;
    this.actionLabel = actionLabel;
    this.redemptionCode = redemptionCode;
    this.redemptionDate = redemptionDate;
    this.expirationDuration = expirationDuration;
    this.giftName = giftName;
    this.messageText = messageText;
    this.giftSeparator = giftSeparator;
    this.messageSeparator = messageSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static GiftRedeemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftRedeemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so attaching happens below only on request; a parent, if
    // given, still supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.dialog_fragment_gift_ibox_redeem_popup, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRedeemPopupBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported by name
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, with
      // both the close button and the message text absent, only btn_close_action is named.
      id = R.id.btn_close_action;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.civ_redemption_gift_logo;
      CircleImageView giftLogo = ViewBindings.findChildViewById(rootView, id);
      if (giftLogo == null) {
        break missingId;
      }

      id = R.id.civ_redemption_store_logo;
      CircleImageView storeLogo = ViewBindings.findChildViewById(rootView, id);
      if (storeLogo == null) {
        break missingId;
      }

      id = R.id.cpbtn_redeem;
      CircularProgressButton redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.iv_gift_type_icon;
      AppCompatImageView giftTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_redemption_completed_icon;
      AppCompatImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.iv_redemption_expiration_duration;
      AppCompatImageView expirationIcon = ViewBindings.findChildViewById(rootView, id);
      if (expirationIcon == null) {
        break missingId;
      }

      id = R.id.iv_redemption_gift_type_icon;
      AppCompatImageView redemptionGiftTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (redemptionGiftTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_label;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.tv_redemption_code;
      TextView redemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (redemptionCode == null) {
        break missingId;
      }

      id = R.id.tv_redemption_date;
      TextView redemptionDate = ViewBindings.findChildViewById(rootView, id);
      if (redemptionDate == null) {
        break missingId;
      }

      // The expiration duration has both an icon and a text view under distinct ids, and each is
      // checked on its own.
      id = R.id.tv_redemption_expiration_duration;
      TextView expirationDuration = ViewBindings.findChildViewById(rootView, id);
      if (expirationDuration == null) {
        break missingId;
      }

      id = R.id.tv_redemption_gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_redemption_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.v_redemption_gift_separator;
      View giftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (giftSeparator == null) {
        break missingId;
      }

      id = R.id.v_redemption_message_separator;
      View messageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new GiftRedeemPopupBinding((CardView) rootView, closeButton, giftLogo, storeLogo,
          redeemButton, giftTypeIcon, completedIcon, expirationIcon, redemptionGiftTypeIcon,
          actionLabel, redemptionCode, redemptionDate, expirationDuration, giftName, messageText,
          giftSeparator, messageSeparator);
    }
    // Reached only by a break, so id is the child that failed; getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
