/*
 * Binds the checkout payment method layout, with containers for several payment options alongside
 * dimmed counterparts, check and type icons, card details and not-supported notices, to typed view
 * fields. inflate always inflates without attaching, adds the root to parent itself when asked,
 * and then hands the root to bind. bind looks up every required child by ID in a fixed order
 * inside a labelled block, and either builds the binding from all of them or throws with the
 * resource name of the first ID it could not find. The root must be a ConstraintLayout, because
 * bind casts it when it builds the instance.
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

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomViewCheckoutPaymentMethodRoundedCornerBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addCardContainer;

  @NonNull
  public final ConstraintLayout cashContainer;

  /**
   * Each dimmed container is a separate view with its own ID, distinct from the normal container
   * of the same option, and both are always bound.
   */
  @NonNull
  public final ConstraintLayout dimmedCardContainer;

  @NonNull
  public final ConstraintLayout dimmedCashContainer;

  @NonNull
  public final ConstraintLayout dimmedMyCardContainer;

  @NonNull
  public final ConstraintLayout myCardContainer;

  @NonNull
  public final ConstraintLayout walletContainer;

  @NonNull
  public final AppCompatImageView ivCardsIcon;

  @NonNull
  public final AppCompatImageView ivCashCheckIcon;

  @NonNull
  public final AppCompatImageView ivCashIcon;

  @NonNull
  public final AppCompatImageView ivDimmedCardsIcon;

  @NonNull
  public final AppCompatImageView ivDimmedCashIcon;

  @NonNull
  public final AppCompatImageView ivDimmedMyCardType;

  @NonNull
  public final AppCompatImageView ivMyCardCheckIcon;

  @NonNull
  public final AppCompatImageView ivMyCardType;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final AppCompatImageView ivWalletCheckIcon;

  @NonNull
  public final LinearLayout llPaymentMethodsContainer;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvCardExpireDate;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashNotSupported;

  @NonNull
  public final TextView tvChangeCard;

  @NonNull
  public final TextView tvDimmedAddCard;

  @NonNull
  public final TextView tvDimmedCardExpireDate;

  @NonNull
  public final TextView tvDimmedCardNumber;

  @NonNull
  public final TextView tvDimmedCash;

  @NonNull
  public final TextView tvDimmedChangeCard;

  /**
   * Typed MaterialTextView while the other texts are plain TextView, so the layout must declare
   * that class under this ID or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvError;

  @NonNull
  public final TextView tvKoinzWallet;

  @NonNull
  public final MaterialTextView tvMainTitle;

  @NonNull
  public final TextView tvOnlineNotSupported;

  @NonNull
  public final TextView tvWalletNotSupported;

  @NonNull
  public final TextView tvWalletValue;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private CustomViewCheckoutPaymentMethodRoundedCornerBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addCardContainer,
      @NonNull ConstraintLayout cashContainer, @NonNull ConstraintLayout dimmedCardContainer,
      @NonNull ConstraintLayout dimmedCashContainer,
      @NonNull ConstraintLayout dimmedMyCardContainer, @NonNull ConstraintLayout myCardContainer,
      @NonNull ConstraintLayout walletContainer, @NonNull AppCompatImageView ivCardsIcon,
      @NonNull AppCompatImageView ivCashCheckIcon, @NonNull AppCompatImageView ivCashIcon,
      @NonNull AppCompatImageView ivDimmedCardsIcon, @NonNull AppCompatImageView ivDimmedCashIcon,
      @NonNull AppCompatImageView ivDimmedMyCardType,
      @NonNull AppCompatImageView ivMyCardCheckIcon, @NonNull AppCompatImageView ivMyCardType,
      @NonNull AppCompatImageView ivWallet, @NonNull AppCompatImageView ivWalletCheckIcon,
      @NonNull LinearLayout llPaymentMethodsContainer, @NonNull TextView tvAddCard,
      @NonNull TextView tvCardExpireDate, @NonNull TextView tvCardNumber,
      @NonNull TextView tvCash, @NonNull TextView tvCashNotSupported,
      @NonNull TextView tvChangeCard, @NonNull TextView tvDimmedAddCard,
      @NonNull TextView tvDimmedCardExpireDate, @NonNull TextView tvDimmedCardNumber,
      @NonNull TextView tvDimmedCash, @NonNull TextView tvDimmedChangeCard,
      @NonNull MaterialTextView tvError, @NonNull TextView tvKoinzWallet,
      @NonNull MaterialTextView tvMainTitle, @NonNull TextView tvOnlineNotSupported,
      @NonNull TextView tvWalletNotSupported, @NonNull TextView tvWalletValue) {
    this.rootView = rootView;
    this.addCardContainer = addCardContainer;
    this.cashContainer = cashContainer;
    this.dimmedCardContainer = dimmedCardContainer;
    this.dimmedCashContainer = dimmedCashContainer;
    this.dimmedMyCardContainer = dimmedMyCardContainer;
    this.myCardContainer = myCardContainer;
    this.walletContainer = walletContainer;
    this.ivCardsIcon = ivCardsIcon;
    this.ivCashCheckIcon = ivCashCheckIcon;
    this.ivCashIcon = ivCashIcon;
    this.ivDimmedCardsIcon = ivDimmedCardsIcon;
    this.ivDimmedCashIcon = ivDimmedCashIcon;
    this.ivDimmedMyCardType = ivDimmedMyCardType;
    this.ivMyCardCheckIcon = ivMyCardCheckIcon;
    this.ivMyCardType = ivMyCardType;
    this.ivWallet = ivWallet;
    this.ivWalletCheckIcon = ivWalletCheckIcon;
    this.llPaymentMethodsContainer = llPaymentMethodsContainer;
    this.tvAddCard = tvAddCard;
    this.tvCardExpireDate = tvCardExpireDate;
    this.tvCardNumber = tvCardNumber;
    this.tvCash = tvCash;
    this.tvCashNotSupported = tvCashNotSupported;
    this.tvChangeCard = tvChangeCard;
    this.tvDimmedAddCard = tvDimmedAddCard;
    this.tvDimmedCardExpireDate = tvDimmedCardExpireDate;
    this.tvDimmedCardNumber = tvDimmedCardNumber;
    this.tvDimmedCash = tvDimmedCash;
    this.tvDimmedChangeCard = tvDimmedChangeCard;
    this.tvError = tvError;
    this.tvKoinzWallet = tvKoinzWallet;
    this.tvMainTitle = tvMainTitle;
    this.tvOnlineNotSupported = tvOnlineNotSupported;
    this.tvWalletNotSupported = tvWalletNotSupported;
    this.tvWalletValue = tvWalletValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CustomViewCheckoutPaymentMethodRoundedCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build LayoutParams of the
    // parent's type from the root's layout attributes, without adding the root yet.
    View root = inflater.inflate(R.layout.custom_view_checkout_payment_method_rounded_corner, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomViewCheckoutPaymentMethodRoundedCornerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing with the ID exists there.
      id = R.id.cv_add_card;
      ConstraintLayout addCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCardContainer == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several are missing: if both cv_cash
      // and tv_wallet_value are absent, the message names cv_cash, because the block breaks at the
      // first null.
      id = R.id.cv_cash;
      ConstraintLayout cashContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashContainer == null) {
        break missingId;
      }

      id = R.id.cv_dimmed_card;
      ConstraintLayout dimmedCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimmedCardContainer == null) {
        break missingId;
      }

      id = R.id.cv_dimmed_cash;
      ConstraintLayout dimmedCashContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimmedCashContainer == null) {
        break missingId;
      }

      id = R.id.cv_dimmed_my_card;
      ConstraintLayout dimmedMyCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimmedMyCardContainer == null) {
        break missingId;
      }

      id = R.id.cv_my_card;
      ConstraintLayout myCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (myCardContainer == null) {
        break missingId;
      }

      id = R.id.cv_wallet;
      ConstraintLayout walletContainer = ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      // From here the image views are looked up; the generic result is cast at each assignment, so
      // a view of another class under one of these IDs throws ClassCastException rather than
      // breaking out.
      id = R.id.iv_cards_icon;
      AppCompatImageView ivCardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardsIcon == null) {
        break missingId;
      }

      id = R.id.iv_cash_check_icon;
      AppCompatImageView ivCashCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_cash_icon;
      AppCompatImageView ivCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCashIcon == null) {
        break missingId;
      }

      id = R.id.iv_dimmed_cards_icon;
      AppCompatImageView ivDimmedCardsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDimmedCardsIcon == null) {
        break missingId;
      }

      id = R.id.iv_dimmed_cash_icon;
      AppCompatImageView ivDimmedCashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDimmedCashIcon == null) {
        break missingId;
      }

      id = R.id.iv_dimmed_my_card_type;
      AppCompatImageView ivDimmedMyCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivDimmedMyCardType == null) {
        break missingId;
      }

      id = R.id.iv_my_card_check_icon;
      AppCompatImageView ivMyCardCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardCheckIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_card_type;
      AppCompatImageView ivMyCardType = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardType == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_check_icon;
      AppCompatImageView ivWalletCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletCheckIcon == null) {
        break missingId;
      }

      // The only LinearLayout bound; like the containers before it, it must be a descendant of the
      // root, because the root itself is never matched by these lookups.
      id = R.id.ll_payment_methods_container;
      LinearLayout llPaymentMethodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethodsContainer == null) {
        break missingId;
      }

      // From here the text views are looked up, in the same order as their constructor parameters.
      id = R.id.tv_add_card;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_card_expire_date;
      TextView tvCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_not_supported;
      TextView tvCashNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvCashNotSupported == null) {
        break missingId;
      }

      id = R.id.tv_change_card;
      TextView tvChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_dimmed_add_card;
      TextView tvDimmedAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDimmedAddCard == null) {
        break missingId;
      }

      id = R.id.tv_dimmed_card_expire_date;
      TextView tvDimmedCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDimmedCardExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_dimmed_card_number;
      TextView tvDimmedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDimmedCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_dimmed_cash;
      TextView tvDimmedCash = ViewBindings.findChildViewById(rootView, id);
      if (tvDimmedCash == null) {
        break missingId;
      }

      id = R.id.tv_dimmed_change_card;
      TextView tvDimmedChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDimmedChangeCard == null) {
        break missingId;
      }

      // Cast to MaterialTextView at this assignment, unlike the plain TextView lookups around it.
      id = R.id.tv_error;
      MaterialTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_koinz_wallet;
      TextView tvKoinzWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvKoinzWallet == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      MaterialTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_not_supported;
      TextView tvOnlineNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineNotSupported == null) {
        break missingId;
      }

      id = R.id.tv_wallet_not_supported;
      TextView tvWalletNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNotSupported == null) {
        break missingId;
      }

      // Last lookup: passing its check means all 35 required views were found, and control reaches
      // the return instead of the code after the block.
      id = R.id.tv_wallet_value;
      TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout gets through every
      // lookup and then throws ClassCastException.
      return new CustomViewCheckoutPaymentMethodRoundedCornerBinding((ConstraintLayout) rootView,
          addCardContainer, cashContainer, dimmedCardContainer, dimmedCashContainer,
          dimmedMyCardContainer, myCardContainer, walletContainer, ivCardsIcon, ivCashCheckIcon,
          ivCashIcon, ivDimmedCardsIcon, ivDimmedCashIcon, ivDimmedMyCardType, ivMyCardCheckIcon,
          ivMyCardType, ivWallet, ivWalletCheckIcon, llPaymentMethodsContainer, tvAddCard,
          tvCardExpireDate, tvCardNumber, tvCash, tvCashNotSupported, tvChangeCard, tvDimmedAddCard,
          tvDimmedCardExpireDate, tvDimmedCardNumber, tvDimmedCash, tvDimmedChangeCard, tvError,
          tvKoinzWallet, tvMainTitle, tvOnlineNotSupported, tvWalletNotSupported, tvWalletValue);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full
    // "package:type/entry" name, so a missing cv_cash gives a message ending in ":id/cv_cash".
    String missingId = rootView.getResources().getResourceName(id);
    // The layout fails at bind time with the resource name, instead of a null field failing later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
