/*
 * Concrete binding for a layout with a ConstraintLayout root, an image and a text view, tying them
 * to the inherited fields without any data variables. The public constructor maps the view tree
 * into a three-slot array: slot 0 is the root, and slots 1 and 2 are the views listed in
 * sViewsWithIds. The private constructor casts those slots and passes them up. A single dirty flag
 * tracks whether a rebind is pending: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and nothing else is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class FlagNameBinding extends CountryFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the mapped array: flagImageView goes to bindings[1] and name to
        // bindings[2].
        sViewsWithIds.put(R.id.flagImageView, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    /**
     * A constructor for the binding instance.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view as a {@link View}.
     */
    public FlagNameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // The count of 3 is one slot for the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                3, sIncludes, sViewsWithIds));
    }

    private FlagNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Set to non-zero at once; invalidateAll below then sets it to 1 and requests the first
        // binding pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the local field count is 0), so no change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables. With only a default branch, any id returns true and the value is
        // ignored.
        switch (variableId) {
            default:
                return true;
        }
    }

}
