/*
 * Binds the unfollow promotion dialog layout to the fields declared by CustomDialogBinding, with
 * no data variables. The public constructor locates sixteen views with mapBindings, and the
 * private one hands them to the superclass by index. The dirty flag and executeBindings only
 * record that a pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class UnfollowPromoBinding extends CustomDialogBinding {
  
  @Nullable
  private static final IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  
  static {
    // Fifteen ids mapped to indices 1 to 15; index 0 is the only slot not listed, and it is cast
    // as the ConstraintLayout argument.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.unfollow_container, 1);
    viewsWithIds.put(R.id.scroll_view, 2);
    viewsWithIds.put(R.id.cover_image, 3);
    viewsWithIds.put(R.id.close, 4);
    viewsWithIds.put(tech.renlerex.shopx.R.id.title, 5);
    viewsWithIds.put(R.id.explain, 6);
    viewsWithIds.put(tech.renlerex.shopx.R.id.percent, 7);
    viewsWithIds.put(R.id.percent_text, 8);
    viewsWithIds.put(R.id.megaphone, 9);
    viewsWithIds.put(R.id.megaphone_text, 10);
    viewsWithIds.put(R.id.dismiss, 11);
    viewsWithIds.put(R.id.explore, 12);
    viewsWithIds.put(R.id.follow, 13);
    viewsWithIds.put(R.id.unfollow, 14);
    viewsWithIds.put(R.id.gotit, 15);
  }
  
  /**
   * Starts with every bit set so the new binding reports pending work until its first
   * executeBindings pass.
   */
  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags = -1L;
  
  public UnfollowPromoBinding(
      @NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // The count of 16 matches indices 0 to 15 used in the private constructor.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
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
      // Only one flag is used, since no variable is bound.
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
    return true;
  }
  
  @Override
  protected void executeBindings() {
    // Clearing the flag is all a pass does, which makes hasPendingBindings return false
    // afterwards.
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }
  
  private UnfollowPromoBinding(
      @NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root,
      final Object[] bindings
  ) {
    // The order of the casts must match the superclass constructor's parameters; each index comes
    // from viewsWithIds, for example bindings[4] is close and bindings[15] is gotit.
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[3],
        (Button) bindings[11],
        (TextView) bindings[6],
        (Button) bindings[12],
        (Button) bindings[13],
        (Button) bindings[15],
        (ConstraintLayout) bindings[0],
        (AppCompatImageView) bindings[9],
        (TextView) bindings[10],
        (AppCompatImageView) bindings[7],
        (TextView) bindings[8],
        (ScrollView) bindings[2],
        (TextView) bindings[5],
        (Button) bindings[14],
        (FrameLayout) bindings[1]
    );
    // Clears the tag that mapBindings used to find this view.
    this.contentContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
}
