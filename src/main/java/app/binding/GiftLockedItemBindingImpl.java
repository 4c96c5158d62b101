/*
 * Binds the locked-gift item layout. It finds the gift image, name, points text and points icon
 * once, hands them to the base binding, and binds no data afterwards. mapBindings locates the
 * views through the id table below. The constructor then starts the dirty-flag cycle:
 * invalidateAll marks the binding dirty, requestRebind schedules executeBindings, and that call
 * only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public class GiftLockedItemBindingImpl extends GiftLockedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root itself, so the
     * slots run 1 to 4 and mapBindings is asked for 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_gift_image, 1);
        sViewsWithIds.put(R.id.tv_gift_name, 2);
        sViewsWithIds.put(R.id.tv_gift_points, 3);
        sViewsWithIds.put(R.id.iv_gift_points_icon, 4);
    }

    @NonNull
    private final ConstraintLayout layoutRoot;

    private long mDirtyFlags = -1L;

    public GiftLockedItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GiftLockedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order, not by index: the points icon at
        // slot 4 comes before the two text views at slots 2 and 3.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
