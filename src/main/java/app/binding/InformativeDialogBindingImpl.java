/*
 * Binds the informative dialog layout: a single animation view, a pair of images in their own
 * container, a title, a description, and a button with its text. mapBindings fills a nine-slot
 * array from the id table, and the constructor hands slots 1 to 8 to the base binding. The binding
 * holds no variables, so each rebind that invalidateAll schedules only clears the dirty flag in
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class InformativeDialogBindingImpl extends InformativeDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the order of the ids below; slot 0 is kept for the root layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_single_image, 1);
    sViewsWithIds.put(R.id.img_double_image_container, 2);
    sViewsWithIds.put(R.id.img_double_image_first, 3);
    sViewsWithIds.put(R.id.img_double_image_second, 4);
    sViewsWithIds.put(R.id.informativeDialogTitleTV, 5);
    sViewsWithIds.put(R.id.informativeDialogDescriptionTV, 6);
    sViewsWithIds.put(R.id.informativeDialogButtonContainer, 7);
    sViewsWithIds.put(R.id.informativeDialogButtonText, 8);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout2;

  public InformativeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private InformativeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the base constructor's order. The double-image container (slot 2) and its
    // two images come first, the single image (slot 1) after them, and the title (slot 5) last.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
      , (com.airbnb.lottie.LottieAnimationView) bindings[1]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      );
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag before setRootTag records this binding on the view passed in.
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}
