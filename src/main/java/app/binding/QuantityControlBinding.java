/*
 * Holds title, quantity and subtitle and recomputes only the views that depend on whichever
 * variable changed. setVariable routes numeric ids to the three setters. Each setter ORs in its
 * bit and requests a rebind, and executeBindings takes and clears the flags under the lock before
 * it computes. The quantity drives which of two icons is shown. Title and quantity fill one
 * formatted string. The subtitle fills the other text and controls whether that text is visible.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.analytics.ViewBindingsKt;
import adapters.TextBindingAdapter;
import tech.renlerex.shopx.R;

/**
 * Binds title, quantity and subtitle to two texts and two icons. Each setter marks its own dirty
 * bit, and the next executeBindings() pass touches only the views that depend on the bits set.
 */
public class QuantityControlBinding extends CustomViewItemAddedQuantityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Only these two views are listed by id. Slots 1 to 4 hold the other views, whose tags the
        // constructor clears below.
        VIEWS_WITH_IDS.put(R.id.iv_increment_quantity, 5);
        VIEWS_WITH_IDS.put(R.id.barrier_decrement_remove, 6);
    }

    /**
     * Bits are 0x1 title, 0x2 quantity, 0x4 subtitle and 0x8 full rebind from invalidateAll. Starting at -1
     * keeps every bit set until the first pass.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public QuantityControlBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slot 0, slots 1 to 4, and slots 5 and 6 listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private QuantityControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.iconFirst.setTag(null);
        this.iconThird.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Runs after the tags are set up, so the first pass sees the full-rebind bit and writes
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // This assigns rather than ORs. 0x8 is inside all three masks used in executeBindings(), so the next
            // pass rewrites every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during the
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        java.lang.Integer quantity = this.mQuantity;
        java.lang.String subtitle = this.subtitle;
        java.lang.String quantityTextViewQuantityTitle = null;
        boolean visibilityContinue = false;
        boolean quantityIsNotOne = false;
        int quantityInt0 = 0;
        boolean quantityIsAtMostOne = false;

        // 0xb is title, quantity or full rebind, each of which changes the formatted string.
        if ((dirtyFlags & 0xbL) != 0) {

            // The string is formatted from quantity and then title as they stand. A null in either
            // one goes into the format arguments as null.
            quantityTextViewQuantityTitle = this.subtitleText.getResources().getString(R.string.quantity_string, quantity, title);

            if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null quantity into 0. For null, both checks below come out
                // true, so both icons are shown.
                quantityInt0 = ViewDataBinding.safeUnbox(quantity);
                // Worked values: for quantity 1, iconFirst is hidden and iconThird is shown. For
                // quantity 3, iconFirst is shown and iconThird is hidden. For 0 or below, both are
                // shown.
                if (quantityInt0 != 1) {
                    quantityIsNotOne = true;
                } else {
                    quantityIsNotOne = false;
                }

                if (quantityInt0 <= 1) {
                    quantityIsAtMostOne = true;
                } else {
                    quantityIsAtMostOne = false;
                }
            }
        }

        // 0xc is subtitle or full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            visibilityContinue = subtitle != null;
        }

        // 0xa is quantity or full rebind. For example, after only setTitle (flags 0x1), the pass
        // skips both icons.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setViewVisible(this.iconFirst, quantityIsNotOne);
            ViewBindingsKt.setViewVisible(this.iconThird, quantityIsAtMostOne);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // titleText shows the subtitle variable, not the title. The title only appears inside
            // the formatted string in subtitleText.
            TextBindingAdapter.setText(this.titleText, subtitle);

            // titleText is hidden whenever the subtitle is null.
            ViewBindingsKt.setViewVisible(this.titleText, visibilityContinue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextBindingAdapter.setText(this.subtitleText, quantityTextViewQuantityTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The ids 17, 21 and 1 match the values each setter passes to notifyPropertyChanged.
        if (17 == variableId) {
            setTitle((String) value);
        }
        else if (21 == variableId) {
            setQuantity((Integer) value);
        }
        else if (1 == variableId) {
            setSubtitle((String) value);
        }
        else {
            // An id that is not recognised leaves every field unchanged and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR-ing lets several setters stack up before one pass. For example, setTitle followed
            // by setQuantity gives 0x3. That rewrites the string and both icons but leaves
            // titleText untouched.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // The field is stored before the bit is set, so the pass that clears the bit reads the new
        // value.
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable Integer Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
