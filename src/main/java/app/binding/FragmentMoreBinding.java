/*
 * Binds the more screen layout, a LinearLayout root holding 33 required child views: profile,
 * wallet, gift inbox, referral, version and tax parts, many text views and a VeilLayout. inflate
 * builds the layout unattached, adds it to the parent only when asked, and passes the root to
 * bind. bind looks up every child by id in turn and either returns a binding with all 33 set or
 * throws, naming the first id it could not find; the private constructor only stores what bind
 * found.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

/**
 * Instances come only from bind, so every public field holds a found, non-null view, and the
 * fields are final.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it to LinearLayout only after all children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout boostBusinessContainer;

  /**
   * Field names do not always follow their ids: this one comes from R.id.cl_item_promo_referral,
   * and versionAndTaxContainer from R.id.cl_version_and_tax_container.
   */
  @NonNull
  public final ConstraintLayout promoReferralContainer;

  @NonNull
  public final ConstraintLayout versionAndTaxContainer;

  /**
   * Filled from R.id.cl_wallet.
   */
  @NonNull
  public final ConstraintLayout walletContainer;

  /**
   * Filled from R.id.gift_inbox_container and typed LinearLayout, unlike the ConstraintLayout
   * containers above it.
   */
  @NonNull
  public final LinearLayout giftInboxContainer;

  /**
   * Filled from R.id.iv_gift_icon; the view there must be a ShapeableImageView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView giftIcon;

  /**
   * Filled from R.id.iv_gift_inbox_attention; its view must be an AppCompatImageView or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView giftInboxAttention;

  /**
   * Filled from R.id.iv_more_profile; the view there must be a CircleImageView from the
   * circleimageview library, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView moreProfileImage;

  /**
   * Filled from R.id.more_tv, so the field and id names differ.
   */
  @NonNull
  public final TextView moreText;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final MaterialCardView referralCashbackCard;

  /**
   * Typed as MaterialTextView, narrower than the plain TextView of the other text fields, so the
   * view at R.id.referral_cashback_tv must be a MaterialTextView or a subclass.
   */
  @NonNull
  public final MaterialTextView referralCashbackText;

  /**
   * Plain View fields such as this and separator accept any view class, so bind cannot fail on
   * their type; this one comes from R.id.separator_item_promo_referral and separator from
   * R.id.seperator.
   */
  @NonNull
  public final View promoSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView addresses;

  /**
   * Filled from R.id.tv_app_version; bind requires it like every other view, since this binding
   * has no optional entries.
   */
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

  /**
   * Found by R.id.veilContent, the only camel case id in this binding; it must be a VeilLayout
   * from the androidveil library.
   */
  @NonNull
  public final VeilLayout veilContent;

  /**
   * Takes 34 views in the same order as the fields, and bind passes them by position, so adding a
   * view means changing the field, this list and the call in bind together.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout boostBusinessContainer,
      @NonNull ConstraintLayout promoReferralContainer,
      @NonNull ConstraintLayout versionAndTaxContainer, @NonNull ConstraintLayout walletContainer,
      @NonNull LinearLayout giftInboxContainer, @NonNull ShapeableImageView giftIcon,
      @NonNull AppCompatImageView giftInboxAttention, @NonNull CircleImageView moreProfileImage,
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
    this.rootView = rootView;
    this.boostBusinessContainer = boostBusinessContainer;
    this.promoReferralContainer = promoReferralContainer;
    this.versionAndTaxContainer = versionAndTaxContainer;
    this.walletContainer = walletContainer;
    this.giftInboxContainer = giftInboxContainer;
    this.giftIcon = giftIcon;
    this.giftInboxAttention = giftInboxAttention;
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

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own LinearLayout; addView then attaches it by
    // hand, which throws if attachToParent is true and parent is null.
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
    // Lookups run in alphabetical order of id name and stop at the first failure, so only one
    // missing view is reported per call; if several are missing, each shows up in turn as the
    // earlier ones are restored.
    missingId: {
      id = R.id.boost_business_container;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails at
      // this first lookup and reports R.id.boost_business_container.
      ConstraintLayout boostBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostBusinessContainer == null) {
        break missingId;
      }

      id = R.id.cl_item_promo_referral;
      ConstraintLayout promoReferralContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoReferralContainer == null) {
        break missingId;
      }

      id = R.id.cl_version_and_tax_container;
      ConstraintLayout versionAndTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionAndTaxContainer == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      id = R.id.gift_inbox_container;
      LinearLayout giftInboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftInboxContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      // The result is cast to ShapeableImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of the missing view error.
      ShapeableImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_inbox_attention;
      AppCompatImageView giftInboxAttention = ViewBindings.findChildViewById(rootView, id);
      if (giftInboxAttention == null) {
        break missingId;
      }

      id = R.id.iv_more_profile;
      CircleImageView moreProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (moreProfileImage == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.referral_cashback_card;
      MaterialCardView referralCashbackCard = ViewBindings.findChildViewById(rootView, id);
      if (referralCashbackCard == null) {
        break missingId;
      }

      id = R.id.referral_cashback_tv;
      MaterialTextView referralCashbackText = ViewBindings.findChildViewById(rootView, id);
      if (referralCashbackText == null) {
        break missingId;
      }

      id = R.id.separator_item_promo_referral;
      View promoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (promoSeparator == null) {
        break missingId;
      }

      id = R.id.seperator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_addresses;
      TextView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.tv_boost_business;
      TextView boostBusiness = ViewBindings.findChildViewById(rootView, id);
      if (boostBusiness == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // If tv_logout is absent, the 20 lookups before it succeed, id is left as R.id.tv_logout and
      // the break sends control to the error below.
      id = R.id.tv_logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_order_history;
      TextView orderHistory = ViewBindings.findChildViewById(rootView, id);
      if (orderHistory == null) {
        break missingId;
      }

      id = R.id.tv_payments;
      TextView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.tv_points_history;
      TextView pointsHistory = ViewBindings.findChildViewById(rootView, id);
      if (pointsHistory == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.tv_promo_referral_subtext;
      TextView promoReferralSubtext = ViewBindings.findChildViewById(rootView, id);
      if (promoReferralSubtext == null) {
        break missingId;
      }

      id = R.id.tv_promo_referral_text;
      TextView promoReferralText = ViewBindings.findChildViewById(rootView, id);
      if (promoReferralText == null) {
        break missingId;
      }

      id = R.id.tv_tax_id;
      TextView taxId = ViewBindings.findChildViewById(rootView, id);
      if (taxId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // This is the last lookup; reaching the next statement means all 33 views were found.
      id = R.id.veilContent;
      VeilLayout veilContent = ViewBindings.findChildViewById(rootView, id);
      if (veilContent == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      return new FragmentMoreBinding((LinearLayout) rootView, boostBusinessContainer,
          promoReferralContainer, versionAndTaxContainer, walletContainer, giftInboxContainer,
          giftIcon, giftInboxAttention, moreProfileImage, moreText, profileContainer,
          referralCashbackCard, referralCashbackText, promoSeparator, separator, addresses,
          appVersion, boostBusiness, contactUs, help, language, logout, orderHistory, payments,
          pointsHistory, privacy, profile, promoReferralSubtext, promoReferralText, taxId,
          userName, userPhone, walletBalance, veilContent);
    }
    // getResourceName turns id into its full name, the package followed by id/tv_logout in the
    // case above, and that name is appended to the message of the NullPointerException thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
