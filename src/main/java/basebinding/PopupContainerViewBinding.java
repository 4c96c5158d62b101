/*
 * Concrete binding behind PopUpBinding. A static id map tells mapBindings where the Lottie
 * animation view and the container FrameLayout go. The constructor hands those two views to the
 * PopUpBinding constructor, ties the binding to the root and requests a first rebind. mDirtyFlags
 * is the only state and is read and written under the binding's lock. executeBindings just clears
 * it, because the layout declares no variables.
 */
package basebinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import databinding.PopUpBinding;
import tech.renlerex.shopx.R;

/**
 * Binding of popup_conatiner_view: the concrete class behind {@link PopUpBinding}, built by the
 * base module's DataBinderMapperImpl. The layout declares no variables.
 */
public class PopupContainerViewBinding extends PopUpBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array (slot 0 is the root)
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 1);
        // Slots 1 and 2 must match the casts in the private constructor; a changed index would
        // hand the wrong view to PopUpBinding.
        sViewsWithIds.put(R.id.popUpContainer, 2);
    }

    public PopupContainerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two views with ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PopupContainerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container FrameLayout (slot 2) comes before the animation view (slot 1), in the
        // order the PopUpBinding constructor takes them.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (LottieAnimationView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the binding dirty; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings run clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to bit 0 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
