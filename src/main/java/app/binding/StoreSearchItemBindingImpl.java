package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.analytics.ViewBindingsKt;
import adapters.TextBindingAdapter;
import app.explore.StoreUiModel;
import app.util2.CommonUtils;

import tech.renlerex.shopx.R;

public class StoreSearchItemBindingImpl extends StoreSearchItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_BINDING = null;

    private static final SparseIntArray SPARSE_IDS = new SparseIntArray();
    static {
        // Views found by id take indexes 4 to 9 of the bindings array. Indexes 0 to 3 are the
        // views whose tags the constructor resets. The 10 passed to mapBindings is the array length.
        SPARSE_IDS.put(R.id.cl_image_and_logo, 4);
        SPARSE_IDS.put(R.id.tv_num_of_followers, 5);
        SPARSE_IDS.put(R.id.cl_follow, 6);
        SPARSE_IDS.put(R.id.iv_follow_icon, 7);
        SPARSE_IDS.put(R.id.tv_follow, 8);
        SPARSE_IDS.put(R.id.follow_group, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings reports pending work until executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public StoreSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDED_BINDING, SPARSE_IDS));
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
            // Bit 2 requests a full rebind. Since o masks with 3, it is handled the same way as a
            // model change.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreUiModel storeModel = this.mStoreModel;

        String arName = null;
        String storeImage = null;
        String coverString = null;
        String enName = null;
        String bg = null;
        String name = null;
        android.graphics.drawable.Drawable bgDrawable = null;

        // Example: after invalidateAll the flags are 2, and setStoreModel adds 1 to give 3. Both 2&3 and 3&3
        // are nonzero, so either one triggers the image and text updates.
        long dirtyFlagsForData = dirtyFlags & 3;

        if (dirtyFlagsForData != 0) {
            // With a null model, every source string stays null and the two helpers below still
            // run with nulls.
            if (storeModel != null) {
                arName = storeModel.getArName();
                storeImage = storeModel.getStoreImage();
                coverString = storeModel.getCoverImage();
                enName = storeModel.getEnName();
                bg = storeModel.getBackgroundColor();
            }
            name = CommonUtils.selectLocalizedText(enName, arName);
            bgDrawable = CommonUtils.createColorDrawable(bg);
        }
        // These calls sit outside the null check, so a null model still reaches the views.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingsKt.loadImage(bannerImage, coverString, null, bgDrawable, null, false);
            ViewBindingsKt.loadImageOrHide(avatarImage, storeImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.store_logo_placeholder), 0, false);
            TextBindingAdapter.bindText(addressText, name);
        }
    }

    @Override
    public void setStoreModel(StoreUiModel storeModel) {
        // The model is stored before the flag is raised, so a pass started by this call reads the
        // new value. 25 is the same id matched in setVariable.
        this.mStoreModel = storeModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    private StoreSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Each index must match SPARSE_IDS and the tagged views. Swapping the two
        // ShapeableImageView entries still compiles but binds the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
        this.bannerImage.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        // invalidateAll runs last, so every field is assigned before any rebind it leads to.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 25 is handled. Every other id is reported as not set.
        if (25 == variableId) {
            setStoreModel((StoreUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
