package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

/**
 * Binding for a gift item with no variables. The views are fixed at construction and o() has
 * nothing to update.
 */
public class GiftAddableItemBindingImpl extends GiftAddableItemBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots 1 to 6 match the constructor's casts. With the root in slot 0, the count passed
        // below is 7.
        VIEWS_WITH_IDS.put(R.ViewId.iv_gift_image, 1);
        VIEWS_WITH_IDS.put(R.ViewId.cv_actions, 2);
        VIEWS_WITH_IDS.put(R.ViewId.civ_plus_icon, 3);
        VIEWS_WITH_IDS.put(R.ViewId.tv_gift_name, 4);
        VIEWS_WITH_IDS.put(R.ViewId.tv_gift_points, 5);
        VIEWS_WITH_IDS.put(R.ViewId.iv_gift_points_icon, 6);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout root;

    public GiftAddableItemBindingImpl(@NonNull f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i0(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private GiftAddableItemBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 comes first and slot 1 third. A new view
        // must be matched by parameter position, not by slot number.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (CardView) bindings[2], (CircleImageView) bindings[1], (AppCompatImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        q0(root);
        d0();
    }

    @Override
    public boolean Z() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized(this) {
            // There are no variables, so this bit only marks that a pass is pending.
            dirtyFlags = 0x1L;
        }
        n0();
    }

    @Override
    protected boolean j0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void o() {
        // The pass applies nothing and only clears the pending bit, so Z() returns false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean r0(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

}
