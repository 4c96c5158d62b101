/*
 * Binds the intro page's root ConstraintLayout and its next and close buttons to
 * CharacterIntroBinding. mapBindings fills a three-slot array from sViewsWithIds, and the private
 * constructor casts slots 1 and 2 into the superclass's button fields. The flag word is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.CharacterIntroBinding;
import tech.renlerex.shopx.R;

/**
 * Binding of item_year_review (the year review intro page): the concrete class behind
 * {@link CharacterIntroBinding}, built by the yearrecap DataBinderMapperImpl. The layout declares
 * no variables.
 */
public class ItemYearReviewBinding extends CharacterIntroBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array (slot 0 is the root)
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nextButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }
    private final ConstraintLayout mRootLayout;

    public ItemYearReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is root slot 0 plus nextButton and closeButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemYearReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatImageButton) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once the array is built; setRootTag then records this binding on
        // the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything, so setting a variable never changes
        // what is shown.
        return true;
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

    /**
     * All ones at creation, so a new binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
