/*
 * Connects a MotionLayout-rooted screen to the typed fields inherited from MotionTabBinding, with
 * no bound variables or expressions. Construction maps eighteen slots, the MotionLayout root at
 * slot 0 and seventeen id-keyed views at 1 through 17, and passes them to the parent constructor.
 * It then invalidates all. executeBindings has nothing to write and only clears the dirty flags,
 * so a pending pass just resets state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LandingBinding extends MotionTabBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for the
   * root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(tech.renlerex.shopx.R.id.logo, 1);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.help, 2);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.translate, 3);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.view_pager, 4);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tab_layout_landing, 5);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.enter_phone, 6);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.cl_login_phone_number, 7);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.iv_close, 8);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.enter_phone_text, 9);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.view, 10);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.verify_hint, 11);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.ll_country_code_container, 12);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.btn_country_code, 13);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_country_code, 14);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.phone_edit_text, 15);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.start, 16);
    sViewsWithIds.put(tech.renlerex.shopx.R.id.terms_conditions, 17);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x1, the single
   * flag this binding uses.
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
        mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
    }

  @Override
    protected void executeBindings() {
    // With no expressions to evaluate, a pass only clears the flags; hasPendingBindings then
    // reports false until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  public LandingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is one more than the highest slot registered above, which leaves room for the root at
    // slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private LandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class declared for that id, or construction throws
    // ClassCastException. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.hbb20.CountryCodePicker) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.EditText) bindings[15]
        , (android.widget.Button) bindings[16]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (android.view.View) bindings[10]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.motionLayout.setTag(null);
    // setRootTag stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts no variables: it returns true for any id and stores nothing.
    boolean __variableSet = true;
    return __variableSet;
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
