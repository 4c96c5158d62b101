/*
 * Wraps a layout whose root is itself a FragmentContainerView, exposing that root both through
 * getRoot and as storeCatalogContainer. No child lookup happens: bind only checks for null and
 * casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import tech.renlerex.shopx.R;

/** The binding class. */
public final class StoreMenuContainerBinding implements ViewBinding {
  @NonNull private final FragmentContainerView rootView;

  @NonNull public final FragmentContainerView storeCatalogContainer;

  private StoreMenuContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView storeCatalogContainer) {
    this.rootView = rootView;
    // The same object as rootView.
    this.storeCatalogContainer = storeCatalogContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMenuContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMenuContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the container itself; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_store_menu_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMenuContainerBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, since the annotation does not stop a null argument at
    // run time. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so a root of any other type fails here with a
    // ClassCastException.
    FragmentContainerView storeCatalogContainer = (FragmentContainerView) rootView;

    return new StoreMenuContainerBinding((FragmentContainerView) rootView, storeCatalogContainer);
  }
}
