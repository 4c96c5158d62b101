/*
 * Wraps the scroll_view layout, whose only bound view is its root ScrollView; inflate builds it
 * and bind casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import tech.renlerex.shopx.R;

public final class ScrollViewBinding implements ViewBinding {

  private final ScrollView rootView;

  private ScrollViewBinding(ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollViewBinding bind(View rootView) {
    // With no child lookups there is nothing else to reject a null root, so it is checked
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ScrollView fails here with ClassCastException.
    return new ScrollViewBinding((ScrollView) rootView);
  }
}
