/*
 * Builds the paging footer row in code and exposes its three children for the adapter to drive.
 * There is no bind method, so a binding exists only for a row made by inflate. inflate creates a
 * padded vertical LinearLayout and adds the error text, spinner and retry button in that order. It
 * attaches the row only when asked and a parent is given.
 */
package databinding;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the paging footer row used by tech.renlerex.shopx.base.view.LoadStateAdapter: an error
 * text, a progress spinner and a retry button stacked in a vertical row. The project holds no layout
 * for this footer, so the row is built in code; all three children start hidden and the adapter's
 * bind sets their visibility from the load state.
 */
public final class LoadStateFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  private LoadStateFooterBinding(@NonNull LinearLayout root, @NonNull TextView errorMsg,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
    this.root = root;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row keeps the width and height set on it below and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadStateFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    LinearLayout row = new LinearLayout(inflater.getContext());
    row.setOrientation(LinearLayout.VERTICAL);
    row.setGravity(Gravity.CENTER_HORIZONTAL);
    // 8dp converted to pixels by the screen density and truncated. At density 2.75 this is 22
    // pixels; at 1.0 it is 8.
    int padding = (int) (8 * inflater.getContext().getResources().getDisplayMetrics().density);
    row.setPadding(padding, padding, padding, padding);
    // Full width, so CENTER_HORIZONTAL places the children in the middle of the list row.
    row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    TextView errorMsg = new TextView(inflater.getContext());
    errorMsg.setGravity(Gravity.CENTER_HORIZONTAL);
    errorMsg.setVisibility(View.GONE);
    ProgressBar progressBar = new ProgressBar(inflater.getContext());
    progressBar.setVisibility(View.GONE);
    Button retryButton = new Button(inflater.getContext());
    retryButton.setText(tech.renlerex.shopx.R.string.try_again);
    retryButton.setVisibility(View.GONE);

    // Template only; each child gets its own copy, so a later change to one child's params leaves
    // the others unchanged.
    LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    row.addView(errorMsg, new LinearLayout.LayoutParams(wrap));
    row.addView(progressBar, new LinearLayout.LayoutParams(wrap));
    row.addView(retryButton, new LinearLayout.LayoutParams(wrap));
    // Unlike CreditCardPaymentBinding.inflate, a null parent with attachToParent true is ignored
    // rather than throwing.
    if (attachToParent && parent != null) {
      parent.addView(row);
    }
    return new LoadStateFooterBinding(row, errorMsg, progressBar, retryButton);
  }
}
