/*
 * Binds the promotion multiplier term layout, exposing its four required child views as fields;
 * inflate always ends in bind, which throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ContainerPromoMultiplierTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the iv prefix, the view bound here is a ConstraintLayout, and bind assigns it as one.
   */
  @NonNull
  public final ConstraintLayout ivTerm;

  @NonNull
  public final TextView tvMultiplier;

  @NonNull
  public final TextView tvTermDesc;

  @NonNull
  public final TextView tvTermTitle;

  private ContainerPromoMultiplierTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ivTerm, @NonNull TextView tvMultiplier,
      @NonNull TextView tvTermDesc, @NonNull TextView tvTermTitle) {
    this.rootView = rootView;
    this.ivTerm = ivTerm;
    this.tvMultiplier = tvMultiplier;
    this.tvTermDesc = tvTermDesc;
    this.tvTermTitle = tvTermTitle;
  }

  /**
   * Returns the inflated root itself, never the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPromoMultiplierTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching, when asked, happens separately
    // so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.container_promo_multiplier_promotion_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_term, tv_multiplier, tv_term_desc and tv_term_title in that order; the first
   * missing one breaks out of the block and leaves its id for the error message.
   */
  @NonNull
  public static ContainerPromoMultiplierTermBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_term;
      ConstraintLayout ivTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivTerm == null) {
        break missingId;
      }

      id = R.id.tv_multiplier;
      TextView tvMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplier == null) {
        break missingId;
      }

      id = R.id.tv_term_desc;
      TextView tvTermDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTermDesc == null) {
        break missingId;
      }

      id = R.id.tv_term_title;
      TextView tvTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ContainerPromoMultiplierTermBinding((ConstraintLayout) rootView, ivTerm,
          tvMultiplier, tvTermDesc, tvTermTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
