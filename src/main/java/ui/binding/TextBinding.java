/*
 * Binds an existing root that holds one MaterialTextView, keeping the root as an uncast View;
 * there is no inflate.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class TextBinding implements ViewBinding {

  private final View rootView;

  public final MaterialTextView text;

  private TextBinding(View rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TextBinding bind(View rootView) {
    int id;
    missingId: {
      // The text field is found under the subtitleText id; if no child has it, the
      // NullPointerException below names that id.
      id = R.id.subtitleText;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TextBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
