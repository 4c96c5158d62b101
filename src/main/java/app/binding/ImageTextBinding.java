/*
 * Binds a position number to a title text view using data binding's dirty-flag scheme. setPosition
 * stores the number and sets bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings later copies and clears the flags under the instance lock. If either bit was
 * set, it unboxes the position and passes it to ViewBindingsKt.setFormattedText for titleText. The
 * constructor maps three views from the tree, hands the image and title views to
 * PagerLayoutBinding, and schedules a first binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.analytics.ViewBindingsKt;

import tech.renlerex.shopx.R;

public class ImageTextBinding extends PagerLayoutBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    // Views with IDs
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Places the view with id image in slot 2 of the array that mapBindings returns. The
        // constructor reads slots 0 and 1 as the root and the title.
        viewsWithIds.put(R.id.image, 2);
    }

    // Root layout of this binding
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2.
     * executeBindings resets it to 0, which is the value hasPendingBindings tests for.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps exactly three views, matching the highest slot (2) read from the array.
     */
    public ImageTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(
                bindingComponent,
                rootView,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        rootView,
                        3,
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
            // Assigns the value rather than OR-ing it, so any pending 0x1 is discarded. The 0x3
            // test in executeBindings still covers the case through this bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized (this) {
            // Uses OR, so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id, 28, that setVariable accepts, so observers of that property are told
        // about the change.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        int positionInt = 0;
        Integer position = this.mPosition;

        // Example: after the constructor only, dirty is 0x2, and 0x2 & 0x3 equals 2, so the title
        // is set. With dirty 0, nothing is updated.
        boolean positionTemp = (dirty & 0x3L) != 0;
        if (positionTemp) {
            // A null position unboxes to 0. The first binding with no setPosition call therefore
            // formats 0 into the title.
            positionInt = ViewDataBinding.safeUnbox(position);
        }

        if (positionTemp) {
            ViewBindingsKt.setFormattedText(titleText, positionInt, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (28 == variableId) {
            // The value must be an Integer or null, or this throws ClassCastException. Any other
            // id returns false so the caller can tell the variable is not handled here.
            setPosition((Integer) value);
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int index, @Nullable Object variable, int fieldId) {
        // Always returns false. The constructor declares zero local observable fields, so no field
        // change can mark this binding dirty.
        return false;
    }

    private ImageTextBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View rootView,
            @NonNull Object[] viewDataBinding
    ) {
        super(
                bindingComponent,
                rootView,
                0,
                (AppCompatImageView) viewDataBinding[2],
                (MaterialTextView) viewDataBinding[1]
        );

        // Root layout
        this.rootLayout = (ConstraintLayout) viewDataBinding[0];
        // Clears the tag this view was found by. The same is done for titleText below.
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        // Links the root to this binding so the binding can be looked up from the root view.
        setRootTag(rootView);
        // Schedules a first bind, so the title is formatted even if setPosition is never called.
        invalidateAll();
    }
}
