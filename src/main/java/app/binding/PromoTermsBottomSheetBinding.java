/*
 * Binds the bottom_sheet_promo_terms_and_conditions layout: a LinearLayout root holding three
 * promotion-term containers, five PromoDetailsTermCustomView rows, an expiry text, two separator
 * views and an okay text. The one-argument inflate delegates to the three-argument one with no
 * parent, and that one inflates the layout and passes its root to bind. bind looks up the twelve
 * children in a fixed order. It returns a binding holding all of them, or throws
 * NullPointerException naming the first ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.container.CashBackPromotionTermUiContainer;
import tech.renlerex.shopx.ui.container.DiscountPromotionTermUiContainer;
import tech.renlerex.shopx.ui.container.PromoMultiplierPromotionTermUiContainer;
import tech.renlerex.shopx.ui.customView.PromoDetailsTermCustomView;

public final class PromoTermsBottomSheetBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is non-null once bind returns, because bind never builds a binding with a
   * missing child.
   */
  @NonNull
  public final CashBackPromotionTermUiContainer containerCashBackPromotion;

  @NonNull
  public final DiscountPromotionTermUiContainer containerDiscountPromotion;

  @NonNull
  public final PromoMultiplierPromotionTermUiContainer containerTermMultiplierPromotion;

  @NonNull
  public final PromoDetailsTermCustomView customTermAvailableMethod;

  @NonNull
  public final PromoDetailsTermCustomView customTermExpiry;

  @NonNull
  public final PromoDetailsTermCustomView customTermMaxDiscountPromotion;

  @NonNull
  public final PromoDetailsTermCustomView customTermMinDiscountValue;

  @NonNull
  public final PromoDetailsTermCustomView customTermValidTimes;

  @NonNull
  public final MaterialTextView expiresAtTextView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View seperator1;

  @NonNull
  public final View seperator2;

  @NonNull
  public final TextView tvOkay;

  private PromoTermsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CashBackPromotionTermUiContainer containerCashBackPromotion,
      @NonNull DiscountPromotionTermUiContainer containerDiscountPromotion,
      @NonNull PromoMultiplierPromotionTermUiContainer containerTermMultiplierPromotion,
      @NonNull PromoDetailsTermCustomView customTermAvailableMethod,
      @NonNull PromoDetailsTermCustomView customTermExpiry,
      @NonNull PromoDetailsTermCustomView customTermMaxDiscountPromotion,
      @NonNull PromoDetailsTermCustomView customTermMinDiscountValue,
      @NonNull PromoDetailsTermCustomView customTermValidTimes,
      @NonNull MaterialTextView expiresAtTextView, @NonNull View seperator1,
      @NonNull View seperator2, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.containerCashBackPromotion = containerCashBackPromotion;
    this.containerDiscountPromotion = containerDiscountPromotion;
    this.containerTermMultiplierPromotion = containerTermMultiplierPromotion;
    this.customTermAvailableMethod = customTermAvailableMethod;
    this.customTermExpiry = customTermExpiry;
    this.customTermMaxDiscountPromotion = customTermMaxDiscountPromotion;
    this.customTermMinDiscountValue = customTermMinDiscountValue;
    this.customTermValidTimes = customTermValidTimes;
    this.expiresAtTextView = expiresAtTextView;
    this.seperator1 = seperator1;
    this.seperator2 = seperator2;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoTermsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoTermsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root, not parent; when a
    // parent is given it still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_promo_terms_and_conditions, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoTermsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block with id still set to the lookup that failed, skipping the
    // constructor call.
    missingId: {
      id = R.id.container_cash_back_promotion;
      // The generic lookup casts on assignment, so a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-ID path.
      CashBackPromotionTermUiContainer containerCashBackPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerCashBackPromotion == null) {
        break missingId;
      }

      // Lookup order decides the message: if both this ID and tv_okay are absent, only
      // container_discount_promotion is reported, because the break comes before tv_okay is tried.
      id = R.id.container_discount_promotion;
      DiscountPromotionTermUiContainer containerDiscountPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerDiscountPromotion == null) {
        break missingId;
      }

      id = R.id.container_term_multiplier_promotion;
      PromoMultiplierPromotionTermUiContainer containerTermMultiplierPromotion = ViewBindings.findChildViewById(rootView, id);
      if (containerTermMultiplierPromotion == null) {
        break missingId;
      }

      id = R.id.custom_term_available_method;
      PromoDetailsTermCustomView customTermAvailableMethod = ViewBindings.findChildViewById(rootView, id);
      if (customTermAvailableMethod == null) {
        break missingId;
      }

      id = R.id.custom_term_expiry;
      PromoDetailsTermCustomView customTermExpiry = ViewBindings.findChildViewById(rootView, id);
      if (customTermExpiry == null) {
        break missingId;
      }

      // These five rows share one class, so only the ID tells them apart; swapping two of these
      // IDs in the layout swaps the fields without any error.
      id = R.id.custom_term_max_discount_promotion;
      PromoDetailsTermCustomView customTermMaxDiscountPromotion = ViewBindings.findChildViewById(rootView, id);
      if (customTermMaxDiscountPromotion == null) {
        break missingId;
      }

      id = R.id.custom_term_min_discount_value;
      PromoDetailsTermCustomView customTermMinDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (customTermMinDiscountValue == null) {
        break missingId;
      }

      id = R.id.custom_term_valid_times;
      PromoDetailsTermCustomView customTermValidTimes = ViewBindings.findChildViewById(rootView, id);
      if (customTermValidTimes == null) {
        break missingId;
      }

      id = R.id.expiresAtTextView;
      MaterialTextView expiresAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (expiresAtTextView == null) {
        break missingId;
      }

      id = R.id.seperator1;
      View seperator1 = ViewBindings.findChildViewById(rootView, id);
      if (seperator1 == null) {
        break missingId;
      }

      id = R.id.seperator2;
      View seperator2 = ViewBindings.findChildViewById(rootView, id);
      if (seperator2 == null) {
        break missingId;
      }

      // Last lookup; passing it means all twelve children were found.
      id = R.id.tv_okay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new PromoTermsBottomSheetBinding((LinearLayout) rootView, containerCashBackPromotion,
          containerDiscountPromotion, containerTermMultiplierPromotion, customTermAvailableMethod,
          customTermExpiry, customTermMaxDiscountPromotion, customTermMinDiscountValue,
          customTermValidTimes, expiresAtTextView, seperator1, seperator2, tvOkay);
    }
    // Turns the numeric ID into a readable name for the message, such as
    // "tech.renlerex.shopx:id/tv_okay".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see an unchecked NullPointerException, so a layout missing any of these IDs fails at
    // bind time unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
