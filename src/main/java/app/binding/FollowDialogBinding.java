/*
 * Concrete data binding for a follow dialog layout that has no bound variables. The public
 * constructor runs ViewDataBinding.mapBindings over the root to fill a ten-slot array. Slot 0 is
 * the root, and sViewsWithIds maps nine view IDs to slots 1 through 9. The private constructor
 * casts those slots to the superclass's view types, passes them on, and marks everything dirty.
 * Because setVariable, onFieldChange and executeBindings bind nothing, mDirtyFlags only records
 * whether a rebind pass is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

public class FollowDialogBinding extends FollowStoreDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. The slots must match the casts in the
     * private constructor; for example, followDialogTitleTV at 4 is cast as the TextView from
     * bindings[4].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_double_image_container, 1);
        sViewsWithIds.put(R.id.img_double_image_first, 2);
        sViewsWithIds.put(R.id.img_double_image_second, 3);
        sViewsWithIds.put(R.id.followDialogTitleTV, 4);
        sViewsWithIds.put(R.id.followDialogDescriptionTV, 5);
        sViewsWithIds.put(R.id.followDialogFollowButtonContainer, 6);
        sViewsWithIds.put(R.id.followButtonPlusImage, 7);
        sViewsWithIds.put(R.id.followButtonFollowText, 8);
        sViewsWithIds.put(R.id.followDialogDismissButtonContainer, 9);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FollowDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 is one more than the highest index in sViewsWithIds (9), leaving slot
        // 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FollowDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[8], (ShapeableImageView) bindings[7],
                (TextView) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[6],
                (TextView) bindings[4], (ConstraintLayout) bindings[1], (ShapeableImageView) bindings[2],
                (ShapeableImageView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag attaches this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since this layout has no variable
        // feeding its views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there is no observable field whose change could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated. Clearing the flags only lets hasPendingBindings() report that nothing is pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
