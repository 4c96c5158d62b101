/*
 * Inflates or wraps the cashback row and looks up its one required text view. Both inflate
 * overloads end in bind, which checks the root and the child before building the binding.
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

/**
 * Binding of cashback_amount, the wallet cashback amount row of the bill summary. It is included by other layouts; the bill
 * summary writes the cashback text into termTitleText.
 */
public final class CashbackAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView termTitleText;

  private CashbackAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView termTitleText) {
    this.rootView = rootView;
    this.termTitleText = termTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent, then adds it by
    // hand. If attachToParent is true, parent must not be null, or the call fails at addView.
    View root = inflater.inflate(R.layout.cashback_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackAmountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id = R.id.term_title_text;
    // findChildViewById searches the root's children, not the root itself.
    TextView termTitleText = ViewBindings.findChildViewById(rootView, id);
    if (termTitleText == null) {
      // The message names the missing view by its full resource name, ending in
      // id/term_title_text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new CashbackAmountBinding((ConstraintLayout) rootView, termTitleText);
  }
}
