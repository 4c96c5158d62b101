/*
 * Maps six views found by id in a gift item layout into GiftAddableFollowedSingleItemBinding, and
 * binds no data. mapBindings fills a seven-slot array with the root at slot 0. The constructor
 * hands slots 1 to 6 to the base class, keeps the ConstraintLayout root, and requests one pass
 * that only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public class GiftAddableFollowedItemBindingImpl extends GiftAddableFollowedSingleItemBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;


    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot that mapBindings writes that view to.
        sViewsWithIds.put( R.id.iv_gift_image, 1);
        sViewsWithIds.put( R.id.cv_actions, 2);
        sViewsWithIds.put( R.id.civ_plus_icon, 3);
        sViewsWithIds.put( R.id.tv_gift_name, 4);
        sViewsWithIds.put( R.id.tv_gift_points, 5);
        sViewsWithIds.put( R.id.iv_gift_points_icon, 6);
    }

    private final ConstraintLayout mRootView;

    private long mDirtyFlags = -1L;

    public GiftAddableFollowedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
        sViewsWithIds));
  }

    private GiftAddableFollowedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. Slot 3, civ_plus_icon, comes
    // first and slot 1, iv_gift_image, third, so a reordered id table needs these indices changed
    // too.
    super(bindingComponent, root, 0
          
          , (AppCompatImageView) bindings[3]
          , (CardView) bindings[2]
          , (CircleImageView) bindings[1]
          , (AppCompatImageView) bindings[6]
          , (TextView) bindings[4]
          , (TextView) bindings[5]
          );
        this.mRootView = ( ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean hasPendingBindings() {
    synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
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
          // Accepts any id; nothing reads the value.
          return true;
  }

    @Override
    protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
