/*
 * Concrete binding for a card layout with a ConstraintLayout root, two icons, header and
 * description texts and a button, with no data variables. The public constructor maps the tree
 * into a six-slot array using the ids in sViewsWithIds. The private constructor casts those slots
 * and passes them to the parent constructor. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only binding state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.renlerex.shopx.R;

public class OrderWhatYouLoveBinding extends ExploreRestaurantsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot the view lands in; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.iv_delivery_icon, 1);
        sViewsWithIds.put(R.id.iv_pickup_icon, 2);
        sViewsWithIds.put(R.id.tv_order_what_you_love_header, 3);
        sViewsWithIds.put(R.id.tv_order_what_you_love_desc, 4);
        sViewsWithIds.put(R.id.btn_explore_restaurants, 5);
    }

    /**
     * A constructor for the binding instance.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view as a {@link View}.
     */
    public OrderWhatYouLoveBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // The count of 6 is the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    private OrderWhatYouLoveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The button from slot 5
        // comes first, and the description in slot 4 is passed before the header in slot 3.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the 1 set by invalidateAll, counts as pending until
            // executeBindings runs.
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
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

}
