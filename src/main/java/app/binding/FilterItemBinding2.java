/*
 * Binds a filter item layout to a FilterItemUiModel. Setting the filter marks a dirty bit and
 * schedules a rebind; executeBindings later reads the model's image, selection state and title and
 * writes them into the icon, the root background and the title text. Dirty bits live in
 * mDirtyFlags and are guarded by synchronizing on this. Bit 0x1 means the filter changed and bit
 * 0x2 means everything was invalidated; either one triggers the full update.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.UiText;
import app.analytics.ViewBindingsKt;
import app.entrypoints.FilterItemUiModel;

import tech.renlerex.shopx.R;

public class FilterItemBinding2 extends FilterItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set so hasPendingBindings reports true before the first pass;
   * invalidateAll in the constructor then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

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
        mDirtyFlags = 0x2L;
    }

    requestRebind();
  }

  @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
    }

  @Override
    protected void executeBindings() {
    // Copies and clears the flags under the lock before any work. A setFilter call arriving during
    // this pass sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FilterItemUiModel _lFilter = this.mFilter;

    String _readicon = null;
    Drawable _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable = null;
    boolean _readIsSelected = false;
    UiText getDummyTitle = null;
    String _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable_getDummyTitleResolveTitleTypeCharSequence = null;
    // Mask 0x3 covers both the filter-changed and the invalidate-all bits; when neither is set,
    // nothing below is recomputed or written.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null filter the image and title stay null and selection stays false. The image
        // helper then receives null, the root gets the default background and the title gets null
        // text.
        if (_lFilter != null) {
          _readicon = _lFilter.getImage();
          _readIsSelected = _lFilter.isSelected();
          getDummyTitle = _lFilter.getTitle();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(_readIsSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // Example: a filter whose isSelected() is true gets selected_filter_background, loaded
        // through AppCompatResources with the root view's context; false gets
        // default_filter_background.
        if(_readIsSelected) {
          _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selected_filter_background);
        }
        else {
          _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.default_filter_background);
        }
      // The title is a UiText and is resolved against the root's context only when present;
      // otherwise the text stays null.
      if(getDummyTitle != null) {
        _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable_getDummyTitleResolveTitleTypeCharSequence = getDummyTitle.resolve(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // All three views are written together whenever either bit was set, even if only one model
      // value changed.
      ViewBindingsKt.loadImageWithPlaceholder(this.filterIcon, _readicon, null);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterTitle, _abc_app_DrawableCompat_DrawableCompat_getDrawable_vTextstrchrivView_mContextR_drawable_selected_filter_background_drawable_default_filter_backgroundDrawable_getDummyTitleResolveTitleTypeCharSequence);
    }
  }
  public FilterItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * mapBindings allocated three slots. Slot 0 is the root ConstraintLayout, slot 1 the icon
   * ImageView and slot 2 the title TextView, matching the casts below.
   */
  private FilterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.filterIcon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.filterTitle.setTag(null);
    setRootTag(root);
    // Invalidating at the end of construction schedules a first executeBindings pass even if
    // setFilter is never called.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean __variableSet = true;
    // Variable id 8 is the filter, the same id setFilter passes to notifyPropertyChanged. Any
    // other id returns false so the caller knows it was not applied.
    if (8 == variableId) {
      setFilter((FilterItemUiModel) variable);
      __variableSet = true;
    }
    else {
      __variableSet = false;
    }
    return __variableSet;
  }

  @Override
  public void setFilter(@Nullable FilterItemUiModel Filter) {
    // The field is written outside the lock and only the dirty bit is synchronized; requestRebind
    // defers the view updates to executeBindings.
    this.mFilter = Filter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  /* flag mapping
      flag 0 (0x1L): filter
      flag 1 (0x2L): null
      flag 2 (0x4L): filter.isSelected ? @drawable/selected_filter_background : @drawable/default_filter_background
      flag 3 (0x8L): filter.isSelected ? @drawable/selected_filter_background : @drawable/default_filter_background
    flag mapping end*/
}
