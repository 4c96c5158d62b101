/*
 * Binds the entry header, a LinearLayout root around one SwitchOrderTypeView, to
 * SwitchOrderTypeBinding. Nothing is bound to data, so the dirty flag only tracks the single pass
 * that the constructor requests. The flag starts at -1, invalidateAll sets it to 0x1, and
 * executeBindings sets it to 0. After that, hasPendingBindings is false until the next
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.features.entryPoints.view.components.main.SwitchOrderTypeView;

public class EntryHeaderBindingImpl extends SwitchOrderTypeBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views with IDs
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // This is slot 1 of the bindings array. Slot 0 is the root, so mapBindings below is asked
        // for 2 slots.
        viewsWithIds.put(R.id.view_switch_order_type, 1);
    }

    // Root layout of this binding
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public EntryHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(
                bindingComponent,
                rootView,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        rootView,
                        2,
                        includes,
                        viewsWithIds
                )
        );
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every id as accepted, though nothing is stored, since executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object variable, int fieldId) {
        // The super call registers zero local fields, so no observable field can trigger this.
        return false;
    }

    private EntryHeaderBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View rootView,
            @NonNull Object[] viewDataBinding
    ) {
        super(
                bindingComponent,
                rootView,
                0,
                (SwitchOrderTypeView) viewDataBinding[1]
        );

        // Root layout
        this.rootLayout = (LinearLayout) viewDataBinding[0];
        // Clears the tag that mapBindings matched; setRootTag then attaches this binding to the
        // root under its own key.
        this.rootLayout.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }
}
