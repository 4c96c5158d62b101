/*
 * Binds a store-as-story item to a StoryUiModel through data binding. setData stores the model,
 * marks it dirty and requests a rebind; executeBindings later copies the store name, image and
 * seen state into the views. Changes are tracked in mDirtyFlags, which is read and cleared under a
 * lock. The views come from mapBindings in the public constructor and are handed to the superclass
 * by index.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.analytics.ViewBindingsKt;
import app.stories.model.StoryUiModel;

import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.renlerex.shopx.R;

public class RedDotItemBinding extends StoreAsStoryBinding {
    
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    static {
        viewsWithIds = new SparseIntArray();
        // red_dot is located by its id and stored at index 4; the remaining indices 0 to 3 are
        // filled from view tags.
        viewsWithIds.put(R.id.red_dot, 4);
    }
    
    /**
     * Starts at -1, every bit set, so a fresh binding reports pending work; bit 1 marks a new data
     * value and bit 2 a full invalidation.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;
    
    public RedDotItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @SuppressWarnings("SwitchIntDef")
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @SuppressWarnings("boxing")
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if(27 == variableId) {
            setData((StoryUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @SuppressWarnings("boxing")
    @Override
    public void setData(@Nullable final StoryUiModel data) {
        this.data = data;
        // Sets bit 1 under the same lock executeBindings uses to read and clear the flags.
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        String dataStoreName = null;
        String dataStoreImage = null;
        long dirtyFlags = 0;
        boolean dataSeen = false;
        Drawable drawableGetDrawableStoryContainerGetContextRCDrawableCircleBorderShapePrimary = null;
        
        // Takes and clears the flags in one step, so a setData arriving during this pass leaves a
        // fresh bit for the next one.
        synchronized(this) {
            // Read dirty flags in the current thread.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Local variables to hold the data fields.
        final StoryUiModel localData = this.data;
        
        // Mask 3 covers both the data bit and the invalidation bit, so either setData or
        // invalidateAll leads to a full update.
        if((dirtyFlags & 3) != 0) {
            if(null != localData) {
                dataStoreName = localData.getStoreName();
                dataSeen = localData.getSeen();
                dataStoreImage = localData.getStoreImage();
            } else {
                // With null data, name and image stay null and seen is false, so the primary
                // border is chosen.
                dataSeen = false;
            }
            
            if((dirtyFlags & 3) != 0) {
                if(dataSeen) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Seen stories get a grey border, unseen ones the primary colour.
            if(dataSeen) {
                drawableGetDrawableStoryContainerGetContextRCDrawableCircleBorderShapePrimary =
                        AppCompatResources.getDrawable(bottomContainer.getContext(),
                                R.drawable.circle_border_shape_grey);
            } else {
                drawableGetDrawableStoryContainerGetContextRCDrawableCircleBorderShapePrimary =
                        AppCompatResources.getDrawable(bottomContainer.getContext(),
                                R.drawable.circle_border_shape_primary);
            }
        }
        
        // Example: after setData with a model whose seen is true, the flags read 1, 1 & 3 is
        // non-zero, and the grey border, store name and image are applied together.
        if((dirtyFlags & 3) != 0) {
            ViewBindingsKt.loadImageOrHide(this.avatarView, dataStoreImage,
                    AppCompatResources.getDrawable(avatarView.getContext(),
                            R.drawable.ic_no_logo_placeholder), 0, false);
            ViewBindingAdapter.setBackground(this.bottomContainer,
                    drawableGetDrawableStoryContainerGetContextRCDrawableCircleBorderShapePrimary);
            TextViewBindingAdapter.setText(this.nameText, dataStoreName);
        }
    }
    
    private RedDotItemBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings
    ) {
        // Casts each array slot to the type the superclass expects; index 4 is the view found by
        // the red_dot id.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4],
                (CircleImageView) bindings[2], (ConstraintLayout) bindings[1],
                (MaterialTextView) bindings[3], (ConstraintLayout) bindings[0]
        );
        // Clears the tags mapBindings used to locate these four views.
        this.avatarView.setTag(null);
        this.bottomContainer.setTag(null);
        this.storyContainer.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets flag 2 and requests the first rebind, so the views are filled even if setData is
        // never called.
        invalidateAll();
    }
}
