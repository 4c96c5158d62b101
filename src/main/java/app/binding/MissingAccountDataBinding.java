/*
 * Pure view binding for a missing-account-data bottom sheet, with no binding expressions. inflate
 * creates the layout and hands it to bind. bind looks up four required child views by id in a
 * fixed order and returns them wrapped in this object. If any view is absent, bind leaves the
 * labelled block and throws NullPointerException naming the first id that was not found.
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

/**
 * View binding for the missing account data bottom sheet layout.
 */
public final class MissingAccountDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView tvDescriptionMissingData;

  @NonNull
  public final TextView tvMainMissingData;

  private MissingAccountDataBinding(@NonNull RelativeLayout root, @NonNull Button btnOkay,
      @NonNull Button btnSkip, @NonNull TextView tvDescriptionMissingData,
      @NonNull TextView tvMainMissingData) {
    this.root = root;
    this.btnOkay = btnOkay;
    this.btnSkip = btnSkip;
    this.tvDescriptionMissingData = tvDescriptionMissingData;
    this.tvMainMissingData = tvMainMissingData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MissingAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so the parent only supplies layout parameters, then
    // attaches by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_missing_account_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingAccountDataBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was being
    // looked up. The code after the block then reports exactly that id.
    missingId: {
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

      id = R.id.tv_description_missing_data;
      TextView tvDescriptionMissingData = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMissingData == null) {
        break missingId;
      }

      id = R.id.tv_main_missing_data;
      TextView tvMainMissingData = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMissingData == null) {
        break missingId;
      }

      // Casts the root, so a root view that is not a RelativeLayout throws ClassCastException.
      return new MissingAccountDataBinding((RelativeLayout) rootView, btnOkay, btnSkip,
          tvDescriptionMissingData, tvMainMissingData);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // skip button is reported under btn_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
