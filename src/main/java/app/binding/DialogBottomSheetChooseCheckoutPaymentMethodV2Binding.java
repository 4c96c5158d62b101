/*
 * Binds the payment-method chooser bottom sheet layout. bind looks up the add-card row, its icon,
 * the scroll container, the list and the two labels under the ConstraintLayout root, then builds a
 * holder that gives callers direct access to them. The root itself is exposed twice, through
 * getRoot and through containerLayout, because bind takes containerLayout from the root rather
 * than from a child lookup.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class DialogBottomSheetChooseCheckoutPaymentMethodV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addNewCardLayout;

  /**
   * Same object as rootView: bind sets it by casting the root, not by an id lookup, so it can
   * never be missing and has no null check.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView addNewLocationIcon;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView dataRecyclerView;

  @NonNull
  public final TextView chooseCardDescriptionLabel;

  @NonNull
  public final TextView chooseCardLabel;

  private DialogBottomSheetChooseCheckoutPaymentMethodV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addNewCardLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull AppCompatImageView addNewLocationIcon, @NonNull NestedScrollView contentScrollView,
      @NonNull RecyclerView dataRecyclerView, @NonNull TextView chooseCardDescriptionLabel,
      @NonNull TextView chooseCardLabel) {
    this.rootView = rootView;
    this.addNewCardLayout = addNewCardLayout;
    this.containerLayout = containerLayout;
    this.addNewLocationIcon = addNewLocationIcon;
    this.contentScrollView = contentScrollView;
    this.dataRecyclerView = dataRecyclerView;
    this.chooseCardDescriptionLabel = chooseCardDescriptionLabel;
    this.chooseCardLabel = chooseCardLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetChooseCheckoutPaymentMethodV2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens through addView, so
    // bind receives the dialog layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_choose_checkout_payment_method_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetChooseCheckoutPaymentMethodV2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When a lookup fails, id holds that view's id. For example, with cl_add_new_card present and
    // nsv_content absent, the icon lookup passes, the break happens at nsv_content, and the
    // message names nsv_content.
    missingId: {
      id = R.id.cl_add_new_card;
      ConstraintLayout addNewCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardLayout == null) {
        break missingId;
      }

      // The cast comes after the first lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining lookups. The same reference is later
      // passed both as the root and as containerLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_add_new_location;
      AppCompatImageView addNewLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (addNewLocationIcon == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_choose_card_description_label;
      TextView chooseCardDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_choose_card_label;
      TextView chooseCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardLabel == null) {
        break missingId;
      }

      return new DialogBottomSheetChooseCheckoutPaymentMethodV2Binding(containerLayout,
          addNewCardLayout, containerLayout, addNewLocationIcon, contentScrollView, dataRecyclerView,
          chooseCardDescriptionLabel, chooseCardLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
