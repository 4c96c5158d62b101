/*
 * Binds the promo-details term layout. inflate builds it from its resource, and bind finds the
 * icon, title and description views inside the ConstraintLayout root. It then keeps them with the
 * root in a holder whose fields are fixed once built. Only the three-argument inflate exists here,
 * so callers must always supply a parent argument, which may be null when not attaching.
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

public final class CustomPromoDetailsTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView termIconView;

  @NonNull
  public final TextView termDescriptionText;

  @NonNull
  public final TextView termTitleText;

  private CustomPromoDetailsTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView termIconView, @NonNull TextView termDescriptionText,
      @NonNull TextView termTitleText) {
    this.rootView = rootView;
    this.termIconView = termIconView;
    this.termDescriptionText = termDescriptionText;
    this.termTitleText = termTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPromoDetailsTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout parameters
    // for that container, while the addView call below decides whether to attach it. With
    // attachToParent true and a null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_promo_details_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPromoDetailsTermBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run icon, then description, then title. The first null breaks out with its id, so
    // later views are not searched at all.
    missingId: {
      id = R.id.iv_term;
      AppCompatImageView termIconView = ViewBindings.findChildViewById(rootView, id);
      if (termIconView == null) {
        break missingId;
      }

      id = R.id.tv_term_desc;
      TextView termDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (termDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_term_title;
      TextView termTitleText = ViewBindings.findChildViewById(rootView, id);
      if (termTitleText == null) {
        break missingId;
      }

      return new CustomPromoDetailsTermBinding((ConstraintLayout) rootView, termIconView,
          termDescriptionText, termTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
