/*
 * Binds the missing-data popup layout, whose root is a RelativeLayout, giving typed access to an
 * okay button, a skip button and a message text. inflate produces the view tree and always returns
 * through bind. bind checks the three required ids in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class FragmentMissingDataPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView missingDataMessage;

  /**
   * Only bind calls this constructor, and only after confirming every view exists.
   */
  private FragmentMissingDataPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOkay, @NonNull Button btnSkip, @NonNull TextView missingDataMessage) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.btnSkip = btnSkip;
    this.missingDataMessage = missingDataMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMissingDataPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingDataPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_missing_data_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingDataPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order okay, skip, message. If both buttons are missing, the error names
      // btn_okay.
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.missing_data_message;
      TextView missingDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (missingDataMessage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new FragmentMissingDataPopupBinding((RelativeLayout) rootView, btnOkay, btnSkip,
          missingDataMessage);
    }
    // Reached only through a break; id is the value assigned just before the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
