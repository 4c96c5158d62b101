/*
 * Binds a store card's logo and name to a StoreUiModel. setViewModel stores the model and sets a
 * dirty bit, and the framework later runs executeBindings. That method reads the store name and
 * logo and pushes them to the title text and the image loader. Two dirty bits are used, one for a
 * new model and one for a full invalidation. Both are guarded by a lock on this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.analytics.ViewBindingsKt;
import app.stories.model.StoreUiModel;

public class ImageCardBinding extends ExploreStoreItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the imageCard ID is listed, in slot 3; mapBindings fills slots 0 to 2 from the views'
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView imageView;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView titleView;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(tech.renlerex.shopx.R.id.imageCard, 3);
    }

    public ImageCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: root, image, title and the card handed to the superclass.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        4,
                        includes,
                        viewsWithIds
                )
        );
    }

    private ImageCardBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                view,
                0,
                (com.google.android.material.card.MaterialCardView) bindings[3]
        );

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings read to locate this view.
        this.root.setTag(null);

        this.imageView = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.imageView.setTag(null);

        this.titleView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.titleView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; executeBindings tests the mask 3, so this alone
            // triggers a full refresh.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        StoreUiModel model;

        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setViewModel call landing after
            // it sets bit 1 again and causes another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        model = viewModel;

        String title = null;
        String imageUrl = null;

        // Example: after construction and one setViewModel call, dirty is 2 | 1 = 3, so both
        // values are read; with a null model they stay null and are still passed on below.
        if ((dirty & 3L) != 0L && model != null) {
            title = model.getStoreName();
            imageUrl = model.getStoreLogo();
        }

        if ((dirty & 3L) != 0L) {
            var errorDrawable =
                    AppCompatResources.getDrawable(
                            imageView.getContext(),
                            tech.renlerex.shopx.R.drawable.empty_store_logo
                    );

            ViewBindingsKt.loadImageOrHide(
                    imageView,
                    imageUrl,
                    errorDrawable,
                    0,
                    false
            );

            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public void setViewModel(@Nullable StoreUiModel viewModel) {
        // The viewModel field is inherited; it is set before the dirty bit so the next pass reads
        // the new model.
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // Uses the same variable ID that setVariable matches below.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (25 == variableId) {
            setViewModel((StoreUiModel) variable);
            return true;
        }
        return false;
    }
}
