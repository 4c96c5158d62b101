package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import tech.renlerex.shopx.R;

/**
 * This layout has no binding variables. The views are fixed at construction and nothing is
 * recomputed.
 */
public class ListToolbarBinding extends ToolbarRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.i_2 INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.ViewId.toolbar, 1);
        VIEWS_WITH_IDS.put(R.ViewId.close, 2);
        VIEWS_WITH_IDS.put(R.ViewId.separator, 3);
        VIEWS_WITH_IDS.put(R.ViewId.recyclerView, 4);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public ListToolbarBinding(@NonNull f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.i0(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ListToolbarBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[2], (RecyclerView) bindings[4], (View) bindings[3], (MaterialToolbar) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // There is a single bit and no variables, so the bit only marks that a pass is
            // pending.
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
        // There is nothing to apply. The pass clears the pending bit so that Z() returns false
        // afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean r0(int variableId, @Nullable Object value) {
        // No variable id is handled here, and value is not used for any id.
        boolean variableSet = true;
        return variableSet;
    }

}
