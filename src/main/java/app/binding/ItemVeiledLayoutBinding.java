/*
 * View binding for item_veiled_layout, whose root view is itself the VeilLayout, so getRoot and
 * veilLayout return the same object. inflate always inflates unattached, adds the view to the
 * parent when asked, then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skydoves.androidveil.VeilLayout;

import androidx.viewbinding.ViewBinding;
import tech.renlerex.shopx.R;

public final class ItemVeiledLayoutBinding implements ViewBinding {
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final VeilLayout veilLayout;

  private ItemVeiledLayoutBinding(@NonNull VeilLayout rootView,
      @NonNull VeilLayout veilLayout) {
    this.rootView = rootView;
    this.veilLayout = veilLayout;
  }

  @Override
  @NonNull
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVeiledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_veiled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVeiledLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VeilLayout veilLayout = (VeilLayout) rootView;

    return new ItemVeiledLayoutBinding(veilLayout, veilLayout);
  }
}
