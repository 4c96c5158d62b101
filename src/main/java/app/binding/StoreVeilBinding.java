/*
 * Binds a section header layout wrapped in a VeilLayout to one SectionHeaderUiModel, using the
 * view fields declared by ScrollSectionHeaderBinding. All five views come from binding tags, so no
 * id table is used, and the constructor clears those tags and marks the binding dirty.
 * setSectionData stores the model, sets bit 1 and requests a rebind. executeBindings then resolves
 * the model's UiText values against the root's context before pushing them and the icon URL into
 * the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.androidveil.VeilLayout;

import app.entrypoints5.SectionHeaderUiModel;
import app.analytics.UiText;
import app.analytics.ViewBindingsKt;

public class StoreVeilBinding extends ScrollSectionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because every one of the five slots is filled from tags, not from plain ids.
        sViewsWithIds = null;
    }

    /**
     * Bit 1 means sectionData changed and bit 2 means a full rebind; starting at -1 marks all
     * bits.
     */
    private long mDirtyFlags = -1L;

    public StoreVeilBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreVeilBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (VeilLayout) bindings[0],
                (ShapeableImageView) bindings[1],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);
        this.veilLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass updates every view even with no model set.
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable; other ids return false, and a value of another class throws
        // ClassCastException at the cast.
        if (29 == variableId) {
            setSectionData((SectionHeaderUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSectionData(@Nullable SectionHeaderUiModel value) {
        this.sectionData = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the lock setSectionData uses, so a model set during this pass
        // triggers another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionHeaderUiModel sectionData = this.sectionData;
        UiText descriptionUiText = null;
        String descriptionString = null;
        boolean showSeeAll = false;
        String sectionIconUrl = null;
        UiText titleUiText = null;
        String titleString = null;

        // Mask 3 covers bit 1 and bit 2, so either a new model or invalidateAll reaches the
        // updates below.
        if ((dirtyFlags & 3L) != 0) {
            // A null model leaves every value null or false, and both UiText resolves are skipped.
            if (sectionData != null) {
                descriptionUiText = sectionData.getDesc();
                showSeeAll = sectionData.getHasSeeAll();
                sectionIconUrl = sectionData.getIconUrl();
                titleUiText = sectionData.getTitle();
            }
            if (descriptionUiText != null) {
                // Each UiText is turned into a String with the root view's context; a null UiText
                // leaves its string null.
                descriptionString = descriptionUiText.resolve(getRoot().getContext());
            }
            if (titleUiText != null) {
                titleString = titleUiText.resolve(getRoot().getContext());
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            // Pairings as written: the description string goes to titleText, getHasSeeAll to
            // subtitleText's visibility, and the title string to actionText.
            ViewBindingsKt.loadImageOrHide(this.imageView, sectionIconUrl, null, 0, false);
            ViewBindingsKt.setTextOrHide(this.titleText, descriptionString);
            ViewBindingsKt.setViewVisible(this.subtitleText, showSeeAll);
            TextViewBindingAdapter.setText(this.actionText, titleString);
        }
    }
}
