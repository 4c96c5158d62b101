/*
 * Binds a gift celebration layout to the fields of CardDetailBinding and loads the gift image into
 * the avatar view. setVariable with id 25, or setGiftItem directly, stores the state object in the
 * inherited viewModel field, sets dirty bit 0x1 and schedules a rebind. executeBindings then reads
 * the image from that object and passes it, with a placeholder drawable, to
 * ViewBindingsKt.loadImageOrHide. The avatar is the only view driven by an expression; the other
 * views are found by id and exposed unchanged.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ViewBindingsKt;
import app.uimodel.ViewModelState;

import androidx.appcompat.content.res.AppCompatResources;

import tech.renlerex.shopx.R;

public class GiftCelebrationBinding extends CardDetailBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen ids map to slots 2 to 17. Slot 0 is the root layout, and slot 1, absent from
        // this map, is the avatar, which mapBindings fills through the view's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dismiss, 2);
        sViewsWithIds.put(R.id.koinz_timer, 3);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.container, 4);
        sViewsWithIds.put(R.id.lottieView, 5);
        sViewsWithIds.put(R.id.iv_illustration, 6);
        sViewsWithIds.put(R.id.mt_celebration, 7);
        sViewsWithIds.put(R.id.mt_store_name, 8);
        sViewsWithIds.put(R.id.from_to_container, 9);
        sViewsWithIds.put(R.id.mt_from, 10);
        sViewsWithIds.put(R.id.mt_name, 11);
        sViewsWithIds.put(R.id.mt_to, 12);
        sViewsWithIds.put(R.id.iv_two_friends, 13);
        sViewsWithIds.put(R.id.mt_two_friends, 14);
        sViewsWithIds.put(R.id.dotted_line, 15);
        sViewsWithIds.put(R.id.btn_choose_friends, 16);
        sViewsWithIds.put(R.id.tv_terms_and_conditions, 17);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GiftCelebrationBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private GiftCelebrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in CardDetailBinding's parameter order, not slot order; slot 16 comes first,
        // for example. The local field count is 0 because nothing here is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (tech.renlerex.shopx.design_system.customViews.timer.KoinzRoundedProgressTimer) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            );
        // The avatar was found by its tag, so the tag is cleared once it has been read.
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 and the 0x1 bit from setGiftItem are the two bits that executeBindings tests
                // with mask 0x3.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 25 is the id for the gift item; any other id returns false and leaves the state
        // unchanged.
        if (25 == variableId) {
            setGiftItem((ViewModelState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setGiftItem call during binding
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelState giftItem = viewModel;
        java.lang.String giftItemImage = null;

        // Either bit triggers the load. After setGiftItem the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no state object the image stays null, and null is passed on.
                if (giftItem != null) {
                    // read giftItem.image
                    giftItemImage = giftItem.getImage();
                }


                // The placeholder drawable is resolved again from the avatar's context on every
                // pass; the trailing 0 and false are passed as they are.
                ViewBindingsKt.loadImageOrHide(this.avatarImage, giftItemImage, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_no_logo_placeholder), 0, false);
        }
    }

    public void setGiftItem(@androidx.annotation.Nullable ViewModelState giftItem) {
        this.viewModel = giftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 25 that setVariable accepts, so observers see this variable change.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * All bits start set until the constructor's invalidateAll resets the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
