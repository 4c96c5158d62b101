/*
 * View binding for the products_sticky_header layout: a LinearLayout root with one header text.
 * bind looks up the text by id and throws NullPointerException naming the id if it is absent.
 * inflate loads the layout, adds it to the parent when asked, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.renlerex.shopx.R;

public final class StickyHeaderBinding implements androidx.viewbinding.ViewBinding {
  public final TextView headerText;

  private final LinearLayout rootLayout;

  private StickyHeaderBinding(LinearLayout rootLayout, TextView headerText) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
  }

  /**
   * Only one lookup is made, so a failure always reports sticky_header_text. The labeled block
   * keeps the same shape as the other view bindings.
   */
  public static StickyHeaderBinding bind(View root) {
    int id;
    missingId:  {
      id = R.id.sticky_header_text;
      TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (headerText == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new StickyHeaderBinding((LinearLayout) root, headerText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static StickyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
        // Inflation never attaches directly, so the bound view is the header's own root. addView
        // runs only when attachToParent is true, and throws if parent is null.
        View view = inflater.inflate(R.layout.products_sticky_header, parent, false);
              if (attachToParent) {
          parent.addView(view);
        }
        return bind(view);
      }

  @Override
  public LinearLayout getRoot() {
    return this.rootLayout;
  }
}
