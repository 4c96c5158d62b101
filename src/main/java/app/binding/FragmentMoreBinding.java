package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import p1.a_2;
import p1.b_2;

import tech.renlerex.shopx.R;

/**
 * Binding for a LinearLayout root with 33 required child views. If any one is missing, bind
 * throws, so a layout variant that leaves out even one of these ids cannot use this class.
 */
public final class FragmentMoreBinding implements a_2 {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout boostBusinessContainer;

  /**
   * Field names differ from id names in several places; this field comes from
   * cl_item_promo_referral, and bind shows each pairing.
   */
  @NonNull
  public final ConstraintLayout promoReferralContainer;

  @NonNull
  public final ConstraintLayout versionAndTaxContainer;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final LinearLayout renbeVoContainer;

  @NonNull
  public final ShapeableImageView giftIcon;

  @NonNull
  public final AppCompatImageView renbeVoAttention;

  @NonNull
  public final CircleImageView moreProfileImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final MaterialCardView referralCashbackCard;

  @NonNull
  public final MaterialTextView referralCashbackText;

  /**
   * Typed as plain View, so callers get only View methods on this field and on separator.
   */
  @NonNull
  public final View promoSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView addresses;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView boostBusiness;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView orderHistory;

  @NonNull
  public final TextView payments;

  @NonNull
  public final TextView pointsHistory;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView promoReferralSubtext;

  @NonNull
  public final TextView promoReferralText;

  @NonNull
  public final TextView taxId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final VeilLayout veilContent;

  /**
   * Arguments are positional and most are TextViews, so swapping two still compiles but binds each
   * field to the other's view. Keep this order in step with the call in bind.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout boostBusinessContainer,
      @NonNull ConstraintLayout promoReferralContainer,
      @NonNull ConstraintLayout versionAndTaxContainer, @NonNull ConstraintLayout walletContainer,
      @NonNull LinearLayout renbeVoContainer, @NonNull ShapeableImageView giftIcon,
      @NonNull AppCompatImageView renbeVoAttention, @NonNull CircleImageView moreProfileImage,
      @NonNull TextView moreText, @NonNull ConstraintLayout profileContainer,
      @NonNull MaterialCardView referralCashbackCard,
      @NonNull MaterialTextView referralCashbackText, @NonNull View promoSeparator,
      @NonNull View separator, @NonNull TextView addresses, @NonNull TextView appVersion,
      @NonNull TextView boostBusiness, @NonNull TextView contactUs, @NonNull TextView help,
      @NonNull TextView language, @NonNull TextView logout, @NonNull TextView orderHistory,
      @NonNull TextView payments, @NonNull TextView pointsHistory, @NonNull TextView privacy,
      @NonNull TextView profile, @NonNull TextView promoReferralSubtext,
      @NonNull TextView promoReferralText, @NonNull TextView taxId, @NonNull TextView userName,
      @NonNull TextView userPhone, @NonNull TextView walletBalance,
      @NonNull VeilLayout veilContent) {
    // There are no checks here; bind, the only caller, has already ensured every argument is
    // non-null.
    this.rootView = rootView;
    this.boostBusinessContainer = boostBusinessContainer;
    this.promoReferralContainer = promoReferralContainer;
    this.versionAndTaxContainer = versionAndTaxContainer;
    this.walletContainer = walletContainer;
    this.renbeVoContainer = renbeVoContainer;
    this.giftIcon = giftIcon;
    this.renbeVoAttention = renbeVoAttention;
    this.moreProfileImage = moreProfileImage;
    this.moreText = moreText;
    this.profileContainer = profileContainer;
    this.referralCashbackCard = referralCashbackCard;
    this.referralCashbackText = referralCashbackText;
    this.promoSeparator = promoSeparator;
    this.separator = separator;
    this.addresses = addresses;
    this.appVersion = appVersion;
    this.boostBusiness = boostBusiness;
    this.contactUs = contactUs;
    this.help = help;
    this.language = language;
    this.logout = logout;
    this.orderHistory = orderHistory;
    this.payments = payments;
    this.pointsHistory = pointsHistory;
    this.privacy = privacy;
    this.profile = profile;
    this.promoReferralSubtext = promoReferralSubtext;
    this.promoReferralText = promoReferralText;
    this.taxId = taxId;
    this.userName = userName;
    this.userPhone = userPhone;
    this.walletBalance = walletBalance;
    this.veilContent = veilContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload; callers must pass a parent and the attach flag.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout itself comes back for bind to cast. Attaching,
    // when asked, goes through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups follow the field order, and a null stops the chain. With several views missing only
    // the earliest is named, so fixing it may reveal the next one.
    missingId: {
      id = R.ViewId.boost_business_container;
      ConstraintLayout boostBusinessContainer = b_2.a(rootView, id);
      if (boostBusinessContainer == null) {
        break missingId;
      }

      id = R.ViewId.cl_item_promo_referral;
      ConstraintLayout promoReferralContainer = b_2.a(rootView, id);
      if (promoReferralContainer == null) {
        break missingId;
      }

      id = R.ViewId.cl_version_and_tax_container;
      ConstraintLayout versionAndTaxContainer = b_2.a(rootView, id);
      if (versionAndTaxContainer == null) {
        break missingId;
      }

      id = R.ViewId.cl_wallet;
      ConstraintLayout walletContainer = b_2.a(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.ViewId.gift_inbox_container;
      LinearLayout renbeVoContainer = b_2.a(rootView, id);
      if (renbeVoContainer == null) {
        break missingId;
      }

      id = R.ViewId.iv_gift_icon;
      ShapeableImageView giftIcon = b_2.a(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.ViewId.iv_gift_inbox_attention;
      AppCompatImageView renbeVoAttention = b_2.a(rootView, id);
      if (renbeVoAttention == null) {
        break missingId;
      }

      id = R.ViewId.iv_more_profile;
      CircleImageView moreProfileImage = b_2.a(rootView, id);
      if (moreProfileImage == null) {
        break missingId;
      }

      id = R.ViewId.more_tv;
      TextView moreText = b_2.a(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.ViewId.profile_container;
      ConstraintLayout profileContainer = b_2.a(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.ViewId.referral_cashback_card;
      MaterialCardView referralCashbackCard = b_2.a(rootView, id);
      if (referralCashbackCard == null) {
        break missingId;
      }

      id = R.ViewId.referral_cashback_tv;
      MaterialTextView referralCashbackText = b_2.a(rootView, id);
      if (referralCashbackText == null) {
        break missingId;
      }

      id = R.ViewId.separator_item_promo_referral;
      View promoSeparator = b_2.a(rootView, id);
      if (promoSeparator == null) {
        break missingId;
      }

      // The id is named seperator while the field is separator; the id is what must exist in the
      // layout.
      id = R.ViewId.seperator;
      View separator = b_2.a(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewId.tv_addresses;
      TextView addresses = b_2.a(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.ViewId.tv_app_version;
      TextView appVersion = b_2.a(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.ViewId.tv_boost_business;
      TextView boostBusiness = b_2.a(rootView, id);
      if (boostBusiness == null) {
        break missingId;
      }

      id = R.ViewId.tv_contact_us;
      TextView contactUs = b_2.a(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.ViewId.tv_help;
      TextView help = b_2.a(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.ViewId.tv_language;
      TextView language = b_2.a(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.ViewId.tv_logout;
      TextView logout = b_2.a(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.ViewId.tv_order_history;
      TextView orderHistory = b_2.a(rootView, id);
      if (orderHistory == null) {
        break missingId;
      }

      id = R.ViewId.tv_payments;
      TextView payments = b_2.a(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.ViewId.tv_points_history;
      TextView pointsHistory = b_2.a(rootView, id);
      if (pointsHistory == null) {
        break missingId;
      }

      id = R.ViewId.tv_privacy;
      TextView privacy = b_2.a(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.ViewId.tv_profile;
      TextView profile = b_2.a(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.ViewId.tv_promo_referral_subtext;
      TextView promoReferralSubtext = b_2.a(rootView, id);
      if (promoReferralSubtext == null) {
        break missingId;
      }

      id = R.ViewId.tv_promo_referral_text;
      TextView promoReferralText = b_2.a(rootView, id);
      if (promoReferralText == null) {
        break missingId;
      }

      id = R.ViewId.tv_tax_id;
      TextView taxId = b_2.a(rootView, id);
      if (taxId == null) {
        break missingId;
      }

      id = R.ViewId.tv_user_name;
      TextView userName = b_2.a(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.ViewId.tv_user_phone;
      TextView userPhone = b_2.a(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.ViewId.tv_wallet_balance;
      TextView walletBalance = b_2.a(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // The VeilLayout is required too; a layout without it fails here after all 32 other lookups
      // have succeeded.
      id = R.ViewId.veilContent;
      VeilLayout veilContent = b_2.a(rootView, id);
      if (veilContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a wrong root type surfaces as
      // ClassCastException after every child was found.
      return new FragmentMoreBinding((LinearLayout) rootView, boostBusinessContainer,
          promoReferralContainer, versionAndTaxContainer, walletContainer, renbeVoContainer,
          giftIcon, renbeVoAttention, moreProfileImage, moreText, profileContainer,
          referralCashbackCard, referralCashbackText, promoSeparator, separator, addresses,
          appVersion, boostBusiness, contactUs, help, language, logout, orderHistory, payments,
          pointsHistory, privacy, profile, promoReferralSubtext, promoReferralText, taxId,
          userName, userPhone, walletBalance, veilContent);
    }
    // getResourceName gives package:type/name, e.g. <package>:id/tv_wallet_balance, so the message
    // carries a readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
