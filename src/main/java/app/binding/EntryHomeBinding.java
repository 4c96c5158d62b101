/*
 * Binds the home entry screen by mapping a 17-slot view tree. Most slots go to the
 * MainActivityBinding superclass, and this class keeps two of its own: the FrameLayout in slot 2
 * and the included shimmer binding in slot 6. No variables or expressions are bound, so the work
 * is keeping the two included bindings in step. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's dirty flags and then forward to contentSection and
 * mboundView3. A change reported by the included header binding only marks the flags. Flag reads
 * and writes happen under a lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EntryHomeBinding extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final ViewDataBindingBase mboundView3;
    /**
     * Bit 0x1 is set when the header include reports a change, and bit 0x2 is set by
     * invalidateAll. The initial all-bits value never survives construction: field initializers
     * run after super returns, and the constructor then calls invalidateAll, which sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[] {"layout_entry_header"}, new int[] {5}, new int[] {tech.renlerex.shopx.R.layout.layout_entry_header});
        sIncludes.setIncludes(3, new String[] {"layout_entry_header_shimmer"}, new int[] {6}, new int[] {tech.renlerex.shopx.R.layout.layout_entry_header_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.renlerex.shopx.R.id.faraway_alert, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.layout_page_content, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.app_bar_layout, 8);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_content, 9);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_user_greeting, 10);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.recycler_view, 11);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.sections_list_loading_view, 12);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.view_location_stick, 13);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.layout_error, 14);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.error_view, 15);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.btn_jalrotia_reminder, 16);
    }

    public EntryHomeBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 17-element array indexed by slot; a
        // slot whose view is not found stays null.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EntryHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // One local field is observed, id 0, and onFieldChange routes it to the header binding.
        // Slot 4 is wrapped with RootOnlyBinding.bind only when that view exists, so a layout
        // without it passes null instead of failing.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (tech.renlerex.shopx.features.entryPoints.view.components.sideBtn.SideButton) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (tech.renlerex.shopx.features.entryPoints.view.components.main.EntryErrorView) bindings[15]
                , bindings[4] != null ? RootOnlyBinding.bind((android.view.View) bindings[4]) : null
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (SwitchOrderTypeBinding) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.ProgressBar) bindings[12]
                , (tech.renlerex.shopx.widgets.CustomSwipeRefreshLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
                , (tech.renlerex.shopx.features.entryPoints.view.components.main.LocationStickView) bindings[13]
        );
        // Clears the view tags that mapBindings read to place these views in their slots.
        this.collapsingToolbar.setTag(null);
        // Registers the included binding held in the superclass field contentSection as a child,
        // so its rebind requests go through this binding instead of being scheduled alone.
        setContainedBinding(this.contentSection);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 6 is the shimmer include. It is kept here and registered the same way, so both
        // included bindings rebind through this one.
        this.mboundView3 = (ViewDataBindingBase) bindings[6];
        setContainedBinding(this.mboundView3);
        this.swipeRefreshLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending 0x1 bit, since a full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        // The included bindings keep their own flags, so they are invalidated here too; otherwise
        // executeBindings would run them with nothing pending.
        contentSection.invalidateAll();
        mboundView3.invalidateAll();
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this flag read is locked. The included bindings are asked outside the lock, and
            // either one having work pending makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only one, matching the count of 1 passed to the superclass. Any
        // other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((SwitchOrderTypeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(SwitchOrderTypeBinding HeaderBinding, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is added; returning true makes the base class schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included bindings run, so a change marked while they
            // run stays set for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, within this pass.
        ViewDataBinding.executeBindingsOn(contentSection);
        ViewDataBinding.executeBindingsOn(mboundView3);
    }
}
