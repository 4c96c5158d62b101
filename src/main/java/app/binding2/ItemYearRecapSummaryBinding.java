/*
 * Wires twelve views of the summary page into ExpandedDetailBinding's fields: a close button, a
 * container, an image, an avatar, four LinearLayoutCompat sections, three text views and a
 * shareable wrapper. The public constructor asks mapBindings for a 13-slot array keyed by
 * sViewsWithIds. The private constructor casts the slots in the superclass's argument order. One
 * flag word then tracks whether a rebind is pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

/**
 * Binding of item_year_recap_summary (the year recap summary page): the concrete class behind
 * {@link ExpandedDetailBinding}, built by the yearrecap DataBinderMapperImpl. The layout declares no
 * variables.
 */
public class ItemYearRecapSummaryBinding extends ExpandedDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the mapped bindings array (slot 0 is the root)
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sharableView, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.secondLayout, 6);
        sViewsWithIds.put(R.id.footerText, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.thirdLayout, 9);
        sViewsWithIds.put(R.id.firstLayout, 10);
        sViewsWithIds.put(R.id.fourthLayout, 11);
        sViewsWithIds.put(R.id.closeButton, 12);
    }
    private final ConstraintLayout mRootLayout;

    public ItemYearRecapSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemYearRecapSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is not the slot order: closeButton is slot 12 but comes first, and
        // sharableView, slot 1, comes last.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[12],
              (LinearLayoutCompat) bindings[8], (AppCompatImageView) bindings[2],
              (ShapeableImageView) bindings[4], (LinearLayoutCompat) bindings[10],
              (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[9],
              (LinearLayoutCompat) bindings[11], (AppCompatTextView) bindings[3],
              (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7],
              (LinearLayoutCompat) bindings[1]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Instance field initializers run before this body, so mDirtyFlags is already all ones
        // here; invalidateAll narrows it to 1 and schedules the first rebind.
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
            // Any nonzero value, either the all-ones start or the 1 from invalidateAll, counts as
            // pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
     * Declared last, but Java still initializes it right after the superclass constructor returns
     * and before the constructor body runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
