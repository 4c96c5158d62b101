/*
 * A data-binding wrapper over a layout that has no variables or expressions. Its twelve child
 * views are reached only through id lookups, and the binding pass does nothing but clear its dirty
 * flag. The constructor maps the view tree into a 13-slot array and hands the twelve child slots
 * to the RoadProgressLayoutBinding constructor. hasPendingBindings reports true from each
 * invalidateAll until the next executeBindings.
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

public class FollowersBannerBinding extends RoadProgressLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot. Slot 0 is the root and slots 1 to 12 follow the order listed here;
     * for example, btn_got_it lands in slot 10 and followers_banner in slot 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_buildings_pattern, 1);
        sViewsWithIds.put(R.id.points_progress_bar, 2);
        sViewsWithIds.put(R.id.v_line_separator, 3);
        // Written with the fully qualified R, which is the same class as the R imported above.
        sViewsWithIds.put(tech.renlerex.shopx.R.id.title, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.text, 5);
        sViewsWithIds.put(R.id.follow, 6);
        sViewsWithIds.put(R.id.follow_drawable, 7);
        sViewsWithIds.put(R.id.follow_text, 8);
        sViewsWithIds.put(R.id.unfollow, 9);
        sViewsWithIds.put(R.id.btn_got_it, 10);
        sViewsWithIds.put(R.id.civ_gift_image, 11);
        sViewsWithIds.put(R.id.followers_banner, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FollowersBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FollowersBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slot indexes jump around: the
        // button in slot 10 comes first and the separator view in slot 3 comes last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[10]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (tech.renlerex.shopx.ui.customView.RoadHorizontalProgressBar) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[9]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Within this class, this is the only non-zero value mDirtyFlags gets after
            // construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so clearing the flag under the lock is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
