/*
 * Binds an image and a text label from an already inflated layout whose root is a
 * ConstraintLayout. bind checks the image first and the label second, and throws on the first one
 * missing, naming its resource ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.renlerex.shopx.R;

public final class ThinkingShopyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivThinkingShopy;

  @NonNull
  public final TextView tvPayVisitLabel;

  private ThinkingShopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivThinkingShopy, @NonNull TextView tvPayVisitLabel) {
    this.rootView = rootView;
    this.ivThinkingShopy = ivThinkingShopy;
    this.tvPayVisitLabel = tvPayVisitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThinkingShopyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup uses the constant directly; id is assigned only inside the failure branch,
      // just before the break.
      AppCompatImageView ivThinkingShopy = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_thinking_shopy);
      if (ivThinkingShopy == null) {
        id = R.id.iv_thinking_shopy;
        break missingId;
      }

      TextView tvPayVisitLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_pay_visit_label);
      if (tvPayVisitLabel == null) {
        id = R.id.tv_pay_visit_label;
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout root has
      // a different type.
      return new ThinkingShopyBinding((ConstraintLayout) rootView, ivThinkingShopy, tvPayVisitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
