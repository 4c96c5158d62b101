/*
 * Connects sixteen views of the promo card to the fields of WhatsNextPromoBinding, among them its
 * containers, texts, a progress bar, an error text, a reminder button and a rounded progress
 * timer. Construction runs in two steps. First, mapBindings collects the views by id into an
 * array. Then the private constructor casts each slot and passes it up, clears the root's tag and
 * marks everything dirty. After that, invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and read one flag word.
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

/**
 * Binds the promo card layout with no variables or expressions. It only passes the views to
 * WhatsNextPromoBinding and keeps the pending-binding flags.
 */
public class WhatsNextPromoBindingImpl extends WhatsNextPromoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers decide which array entry each cast below reads; for example,
    // btn_remind_me_later is slot 14, so bindings[14] is the first view passed up.
    sViewsWithIds.put(R.id.cl_container, 1);
    sViewsWithIds.put(R.id.iv_discount, 2);
    sViewsWithIds.put(R.id.iv_chevron_right, 3);
    sViewsWithIds.put(R.id.tv_header, 4);
    sViewsWithIds.put(R.id.tv_sub_header, 5);
    sViewsWithIds.put(R.id.cl_promo_container, 6);
    sViewsWithIds.put(R.id.tv_teaser, 7);
    sViewsWithIds.put(R.id.tv_promo, 8);
    sViewsWithIds.put(R.id.tv_promo_title, 9);
    sViewsWithIds.put(R.id.tv_people_redeemed_count, 10);
    sViewsWithIds.put(R.id.group_promo_content, 11);
    sViewsWithIds.put(R.id.progress_bar, 12);
    sViewsWithIds.put(R.id.tv_error, 13);
    sViewsWithIds.put(R.id.btn_remind_me_later, 14);
    sViewsWithIds.put(R.id.koinz_timer, 15);
    sViewsWithIds.put(R.id.view, 16);
  }

  /**
   * All ones at creation, so the binding reads as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final ConstraintLayout rootLayout2;

  public WhatsNextPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the root slot plus the sixteen mapped ids; bindingComponent may be null here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private WhatsNextPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.textview.MaterialTextView) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.Group) bindings[11]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
      , (tech.renlerex.shopx.design_system.customViews.timer.KoinzRoundedProgressTimer) bindings[15]
      , (android.widget.ProgressBar) bindings[12]
      , (com.google.android.material.textview.MaterialTextView) bindings[13]
      , (com.google.android.material.textview.MaterialTextView) bindings[4]
      , (com.google.android.material.textview.MaterialTextView) bindings[10]
      , (com.google.android.material.textview.MaterialTextView) bindings[8]
      , (com.google.android.material.textview.MaterialTextView) bindings[9]
      , (com.google.android.material.textview.MaterialTextView) bindings[5]
      , (com.google.android.material.textview.MaterialTextView) bindings[7]
      , (android.view.View) bindings[16]
      );
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, so the first rebind is scheduled only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because no observable fields are registered (the count passed up is
    // 0), so every change report is ignored.
    switch (localFieldId) {
    }
    return false;
  }
}
