/*
 * View binding for a loyalty item annotation row. It has no inflate method, so it can only wrap a
 * view inflated elsewhere. bind requires one text child and fails with that child's resource name
 * if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class LoyaltyItemAnnotationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView annotationText;

  private LoyaltyItemAnnotationBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView annotationText) {
    this.root = root;
    this.container = container;
    this.annotationText = annotationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoyaltyItemAnnotationBinding bind(@NonNull View rootView) {
    // The root itself is reused as container, so both fields point to the same LinearLayout; the
    // cast fails if the root is not one.
    LinearLayout container = (LinearLayout) rootView;

    // With a single required child, no labelled block is needed; the check and the error sit
    // inline.
    int id = R.id.tv_basket_loyalty_item_annotation_points;
    TextView annotationText = ViewBindings.findChildViewById(rootView, id);
    if (annotationText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LoyaltyItemAnnotationBinding((LinearLayout) rootView, container, annotationText);
  }
}
