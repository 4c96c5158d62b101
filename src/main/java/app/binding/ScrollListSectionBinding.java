/*
 * Binds a list section made of a ScrollListSectionHeaderView and a VeilRecyclerFrameView under a
 * ConstraintLayout root. inflate builds the section layout and passes its root to bind. bind finds
 * both custom children and throws with the resource name of whichever one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.features.entryPoints.view.components.scrollListSection.ScrollListSectionHeaderView;
import tech.renlerex.shopx.widgets.customVeilRecycler.VeilRecyclerFrameView;

public final class ScrollListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollListSectionHeaderView header;

  @NonNull
  public final VeilRecyclerFrameView storesRecycler;

  private ScrollListSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollListSectionHeaderView header,
      @NonNull VeilRecyclerFrameView storesRecycler) {
    this.rootView = rootView;
    this.header = header;
    this.storesRecycler = storesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_scroll_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      ScrollListSectionHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The view under rv_stores is exposed as storesRecycler, and it is only searched once header
      // has been found.
      id = R.id.rv_stores;
      VeilRecyclerFrameView storesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storesRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ScrollListSectionBinding((ConstraintLayout) rootView, header, storesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
