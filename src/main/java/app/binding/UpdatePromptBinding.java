/*
 * Data binding implementation for a layout with a ShapeableImageView, two MaterialTextViews and a
 * MaterialButton, which are handed up to the superclass fields. It binds no variables or
 * expressions. Its dirty flags therefore only track whether a rebind is pending: invalidateAll
 * sets them and executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public class UpdatePromptBinding extends ButtonImageTextBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each view ID a slot in the array from mapBindings. Slot 0 is the root, hence a size
     * of five.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put( R.id.tv_title, 2);
        sViewsWithIds.put( R.id.tv_description, 3);
        sViewsWithIds.put(R.id.btn_update, 4);
    }

    private final ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    public UpdatePromptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
            sViewsWithIds));
  }

    private UpdatePromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order: the button
        // from slot 4 comes first, and slot 3 precedes slot 2.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (ShapeableImageView) bindings[1]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        this.mRootView = ( ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation; setRootTag then stores this binding on the
        // root view.
        this.mRootView.setTag(null);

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
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          return true;
  }

    @Override
    protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
