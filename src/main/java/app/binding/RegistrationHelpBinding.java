/*
 * Holds the cancel and contact buttons and the two labels of the registration help popup, under a
 * RelativeLayout root. The one-argument inflate defers to the three-argument form with no parent,
 * which builds the layout and passes its root to bind. bind resolves the four children in order
 * and throws on the first one absent, so a returned binding never has a null field.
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

public final class RegistrationHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final TextView tvHelpInstructions;

  @NonNull
  public final TextView tvMainLabel;

  private RegistrationHelpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContactUs, @NonNull TextView tvHelpInstructions,
      @NonNull TextView tvMainLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContactUs = btnContactUs;
    this.tvHelpInstructions = tvHelpInstructions;
    this.tvMainLabel = tvMainLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the caller must place getRoot()
    // in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root that bind expects. parent is
    // only used when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_registration_help_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the thrown message names the first absent child. With
    // both buttons found and tv_help_instructions missing, tv_main_label is never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_contact_us;
      Button btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.tv_help_instructions;
      TextView tvHelpInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpInstructions == null) {
        break missingId;
      }

      id = R.id.tv_main_label;
      TextView tvMainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMainLabel == null) {
        break missingId;
      }

      return new RegistrationHelpBinding((RelativeLayout) rootView, btnCancel, btnContactUs,
          tvHelpInstructions, tvMainLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
