/*
 * Gives typed access to the views of the bottom_sheet_checkout_payment_cvv layout. Both inflate
 * overloads end in bind: the one-argument form passes no parent and no attachment, and the
 * three-argument form inflates detached and adds the view to the parent on request. bind treats
 * the root itself as container, then looks up six children by id in order. It throws a
 * NullPointerException naming the first one missing.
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
import tech.renlerex.shopx.ui.customView.CustomEditText;

/**
 * This class contains all view-based reference to the layout resource 'bottom_sheet_checkout_payment_cvv'
 * for easy and type-safe access.
 *
 */
public final class CheckoutPaymentCvvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomEditText cvvInput;

  @NonNull
  public final AppCompatImageView cvvIllustration;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView mainLabel;

  private CheckoutPaymentCvvBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull CustomEditText cvvInput,
      @NonNull AppCompatImageView cvvIllustration, @NonNull TextView confirmText,
      @NonNull TextView cvvLabel, @NonNull TextView descriptionLabel, @NonNull TextView mainLabel) {
    this.root = root;
    this.container = container;
    this.cvvInput = cvvInput;
    this.cvvIllustration = cvvIllustration;
    this.confirmText = confirmText;
    this.cvvLabel = cvvLabel;
    this.descriptionLabel = descriptionLabel;
    this.mainLabel = mainLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no parent to derive layout params from, so the root's own
   * layout attributes are not applied to it here.
   */
  @NonNull
  public static CheckoutPaymentCvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentCvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. Attachment, when requested, goes through addView, so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_checkout_payment_cvv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentCvvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root view itself, cast without a lookup, so container and getRoot()
      // return the same ConstraintLayout. A root of another type throws ClassCastException before
      // any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, and id is updated before each one. A null result, say for
      // iv_cvv_illustration, leaves that id in place for the error message.
      id = R.id.et_cvv;
      CustomEditText cvvInput = ViewBindings.findChildViewById(rootView, id);
      if (cvvInput == null) {
        break missingId;
      }

      id = R.id.iv_cvv_illustration;
      AppCompatImageView cvvIllustration = ViewBindings.findChildViewById(rootView, id);
      if (cvvIllustration == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_cvv_label;
      TextView cvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_label;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      return new CheckoutPaymentCvvBinding((ConstraintLayout) rootView, container, cvvInput,
          cvvIllustration, confirmText, cvvLabel, descriptionLabel, mainLabel);
    }
    // getResourceName expands the int id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
