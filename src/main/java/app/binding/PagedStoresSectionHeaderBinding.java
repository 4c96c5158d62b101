/*
 * View binding for a paged stores section header. inflate builds view_paged_stores_section_header,
 * and bind finds the map button and the title text under the ConstraintLayout root, or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class PagedStoresSectionHeaderBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnOpenMap;

  public final MaterialTextView tvTitle;

  private PagedStoresSectionHeaderBinding(ConstraintLayout rootView,
      MaterialButton btnOpenMap, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenMap = btnOpenMap;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PagedStoresSectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards means bind gets the header's own root.
    // If attachToParent is true and the parent is null, this fails at addView.
    View root = inflater.inflate(R.layout.view_paged_stores_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagedStoresSectionHeaderBinding bind(View rootView) {
    // Each lookup leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.btn_open_map;
      MaterialButton btnOpenMap = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMap == null) {
        break missingId;
      }

      // Reached only when btn_open_map was found, so a message naming tv_title means the button
      // exists but the title does not.
      id = R.id.tv_title;
      MaterialTextView tvTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after both lookups pass.
      return new PagedStoresSectionHeaderBinding((ConstraintLayout) rootView, btnOpenMap, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
