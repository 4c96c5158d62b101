/*
 * Shows a Branch in a row. The branch location goes into the branchName view, whose visibility
 * call gets whether that location is non-null, and the branch name goes into the branchDetail
 * view. Setters record what changed in dirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes a snapshot of the flags, clears them and pushes the values to the
 * views. A full invalidation and a branch change lead to the same three view updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.ViewBindingsKt;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.Branch;

public class BranchInfoBinding extends ShopBranchItemBinding
 {
  /**
   * The layout has no included layouts, so mapBindings receives null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * Maps the phone icon's ID to slot 3 of the array that mapBindings fills. The constructor passes
   * that slot to the superclass as the image view.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_phone_icon, 3);
  }
  private final ConstraintLayout root;

  // bit 0 (0x1): branch changed, bit 1 (0x2): full rebind requested
  private long dirtyFlags = -1L;
  public BranchInfoBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a four-slot array from the root. Slot 0 becomes the root ConstraintLayout,
    // and slots 1 to 3 go to the superclass views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BranchInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.branchName.setTag(null);
    this.branchDetail.setTag(null);
    setRootTag(root);
    // Sets the full-rebind flag, so the first binding pass writes every view even before any
    // branch is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending branch bit is replaced by the full-rebind bit.
        // Nothing is lost, because executeBindings tests both bits together with 0x3.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the variable ID for branch. Any other ID is ignored, and false tells the caller this
    // layout does not hold that variable.
    if (4 == variableId) {
      setBranch((Branch) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBranch(Branch Branch) {
    // The field is set before the dirty bit, so the rebind requested below reads the new branch.
    this.mBranch = Branch;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock. A setter that runs during this pass then
      // sets a fresh bit and gets its own rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String branchNameValue = null;
    java.lang.String branchLocation = null;
    boolean branchLocationNotNull = false;
    Branch branch = this.mBranch;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null branch leaves both strings null. Both text views then get null text, and the
            // visibility call gets false.
            if (branch != null) {
                // read branch.name
                branchNameValue = branch.getName();
                // read branch.location
                branchLocation = branch.getLocation();
            }


            // read (branch.location != null)
            branchLocationNotNull = (branchLocation) != (null);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: for a branch named X with a null location, branchName gets null text and
        // setViewVisible gets false, while branchDetail shows X.
        TextViewBindingAdapter.setText(this.branchName, branchLocation);
        ViewBindingsKt.setViewVisible(this.branchName, branchLocationNotNull);
        TextViewBindingAdapter.setText(this.branchDetail, branchNameValue);
    }
  }
}
