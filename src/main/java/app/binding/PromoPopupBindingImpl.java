/*
 * Binds the promo pop-up layout, whose views are fixed and have no binding expressions.
 * mapBindings fills a seven-slot array: slot 0 is the root and slots 1 to 6 come from the ID
 * table. The private constructor casts those slots into TimerCardBinding's fields. The dirty-flag
 * methods keep the rebind cycle running: invalidateAll raises a bit and requests a rebind, and
 * executeBindings only clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PromoPopupBindingImpl extends TimerCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6; the root takes slot 0, which is why mapBindings is told the array has
        // seven entries.
        sViewsWithIds.put(tech.renlerex.shopx.R.id.constraintLayoutDiscount, 1);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_header, 2);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_promo_title, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.btn_got_it, 4);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.koinz_timer, 5);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PromoPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }
    private PromoPopupBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Casts are listed in the superclass's parameter order rather than slot order. For
        // example, slot 4 (btn_got_it) is passed first as a MaterialButton, and a view of another
        // type there would throw ClassCastException.
        super(_bindingComponent, _root, 0
            , (com.google.android.material.button.MaterialButton) _bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
            , (tech.renlerex.shopx.design_system.customViews.timer.KoinzRoundedProgressTimer) _bindings[5]
            , (com.google.android.material.textview.MaterialTextView) _bindings[2]
            , (com.google.android.material.textview.MaterialTextView) _bindings[3]
            , (android.view.View) _bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts with every bit set, so this reports pending work until executeBindings() clears it.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flag with a single bit instead of OR-ing one in; that is enough because
            // no expression reads particular bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
