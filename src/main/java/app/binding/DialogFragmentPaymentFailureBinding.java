/*
 * Binds the payment-failure dialog layout, whose root is a LinearLayout. inflate builds the tree,
 * and bind finds the retry button, header text and title text, storing them with the root in a
 * holder. If any of the three is missing, bind throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class DialogFragmentPaymentFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tryAnotherPaymentButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView titleText;

  private DialogFragmentPaymentFailureBinding(@NonNull LinearLayout rootView,
      @NonNull Button tryAnotherPaymentButton, @NonNull TextView headerText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tryAnotherPaymentButton = tryAnotherPaymentButton;
    this.headerText = headerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_paymnet_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentFailureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run button, header, title, so when more than one view is absent only the first of
    // these is named in the exception.
    missingId: {
      id = R.id.btn_try_another_payment;
      Button tryAnotherPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherPaymentButton == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes last, after every child was found. A root that is not a LinearLayout
      // fails here with ClassCastException instead of the missing-view message.
      return new DialogFragmentPaymentFailureBinding((LinearLayout) rootView, tryAnotherPaymentButton,
          headerText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
