/*
 * Binds a layout whose root view is itself a Chip, so the binding holds only that root and exposes
 * no child views; inflate builds the layout and hands it to bind, which casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;

import tech.renlerex.shopx.R;

public final class CancellationReasonChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private CancellationReasonChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationReasonChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while the returned view
    // stays the chip itself; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cancellation_reason_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationReasonChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CancellationReasonChipBinding((Chip) rootView);
  }
}
