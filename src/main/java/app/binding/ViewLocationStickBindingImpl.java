/*
 * Connects the location-stick layout's views to ViewLocationStickBinding without any variables or
 * expressions. The public constructor has the data-binding library collect the views into an array
 * by id. The private constructor casts each slot into the superclass's fields. One dirty-flag word
 * tracks whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public class ViewLocationStickBindingImpl extends ViewLocationStickBinding {
  
  @Nullable
  private static final IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  
  static {
    // Maps each view id to its slot in the array built by mapBindings; slot 0 is kept for the
    // root, so the ids start at 1.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ic_order_type, 1);
    viewsWithIds.put(R.id.tv_order_type, 2);
    viewsWithIds.put(R.id.btn_location, 3);
    viewsWithIds.put(R.id.tv_location, 4);
    viewsWithIds.put(R.id.ic_dropdown, 5);
    viewsWithIds.put(R.id.search, 6);
  }
  
  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout frameLayout;
  
  public ViewLocationStickBindingImpl(
      @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The size 7 is the root slot plus the six ids in viewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @SuppressWarnings("SwitchIntDef")
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
  
  @SuppressWarnings("boxing")
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    // Reports every variable id as set and ignores the value, because nothing in the layout is
    // bound to a variable.
    return true;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
  
  private ViewLocationStickBindingImpl(
      @NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root,
      final Object[] bindings
  ) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3],
        (ImageView) bindings[5],
        (ImageView) bindings[1],
        (CircleImageView) bindings[6],
        (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[2]
    );
    this.frameLayout = (FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
}
