/*
 * Wraps a layout whose root is itself a FragmentContainerView. inflate builds the layout and hands
 * it to bind, and bind exposes that one view both through getRoot and as container.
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

public final class CustomerOrderingContainerBinding implements ViewBinding {

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  private final FragmentContainerView root;

  private CustomerOrderingContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static CustomerOrderingContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerOrderingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then calls addView itself; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_ordering_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerOrderingContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is cast directly, so any other root type throws
    // ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new CustomerOrderingContainerBinding((FragmentContainerView) rootView, container);
  }
}
