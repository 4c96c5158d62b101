/*
 * Typed view holder for the layout inflated from
 * fragment_pay_remaining_amount_from_wallet_no_cards. inflate() builds it unattached, adds it to
 * the parent on request, and hands the root to bind(). bind() resolves seven child views by ID.
 * The first missing ID ends the search with a NullPointerException naming it, so a partially
 * filled binding is never returned. There is no one-argument inflate, so callers always pass a
 * parent, possibly null, and an attach flag.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tech.renlerex.shopx.R;

public final class WalletNoCardsBinding implements ViewBinding {
  /**
   * Nested layout holding the add-new-card controls; it is a child found by ID, separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clAddNewCard;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivVisa;

  @NonNull
  public final TextView tvAddNewCard;

  @NonNull
  public final TextView tvAddNewCardDesc;

  @NonNull
  public final TextView tvNoCardFound;

  @NonNull
  public final TextView tvRemainingValue;

  /**
   * Root returned by getRoot(). bind() casts the inflated root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private WalletNoCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddNewCard, @NonNull AppCompatImageView ivPlus,
      @NonNull AppCompatImageView ivVisa, @NonNull TextView tvAddNewCard,
      @NonNull TextView tvAddNewCardDesc, @NonNull TextView tvNoCardFound,
      @NonNull TextView tvRemainingValue) {
    this.rootView = rootView;
    this.clAddNewCard = clAddNewCard;
    this.ivPlus = ivPlus;
    this.ivVisa = ivVisa;
    this.tvAddNewCard = tvAddNewCard;
    this.tvAddNewCardDesc = tvAddNewCardDesc;
    this.tvNoCardFound = tvNoCardFound;
    this.tvRemainingValue = tvRemainingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletNoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pay_remaining_amount_from_wallet_no_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletNoCardsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing lookup's ID survives the break. For example, a
    // missing iv_visa stops the chain before any of the four text views is searched.
    int id;
    missingId: {
      id = R.id.cl_add_new_card;
      ConstraintLayout clAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (clAddNewCard == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_visa;
      AppCompatImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.tv_add_new_card;
      TextView tvAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCard == null) {
        break missingId;
      }

      id = R.id.tv_add_new_card_desc;
      TextView tvAddNewCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_no_card_found;
      TextView tvNoCardFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardFound == null) {
        break missingId;
      }

      id = R.id.tv_remaining_value;
      TextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view, which matches the @NonNull fields.
      return new WalletNoCardsBinding((ConstraintLayout) rootView, clAddNewCard, ivPlus, ivVisa,
          tvAddNewCard, tvAddNewCardDesc, tvNoCardFound, tvRemainingValue);
    }
    // getResourceName turns the numeric ID into its readable resource name. It throws
    // Resources.NotFoundException if the ID is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
