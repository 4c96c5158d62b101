/*
 * Gives typed access to the text_item layout: a root ConstraintLayout, an inner ConstraintLayout
 * found under textItemContent, and a MaterialTextView. inflate builds the layout and passes its
 * root to bind. bind looks up the inner layout and then the text view, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class TextItemBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final MaterialTextView textView;

  private TextItemBinding(ConstraintLayout rootView, ConstraintLayout content,
      MaterialTextView textView) {
    this.rootView = rootView;
    this.content = content;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching happens below only on request, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textItemContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textView;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // content is the looked-up child, not the root; the root is cast here, after both lookups
      // succeed.
      return new TextItemBinding((ConstraintLayout) rootView, content, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
