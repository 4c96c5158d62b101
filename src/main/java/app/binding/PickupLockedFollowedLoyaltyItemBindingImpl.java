/*
 * Concrete binding for the followed loyalty row. setItem stores a LoyaltyBasketItem, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then loads the inner item's image into the
 * avatar, its name into the subtitle and its points into the price view. A null basket item or
 * inner LoyaltyItem yields a null image and name and 0 points, so the row is reset rather than
 * skipped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import app.analytics.ViewBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public class PickupLockedFollowedLoyaltyItemBindingImpl extends PickupLockedFollowedLoyaltyItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the description is mapped by id. The constructor also reads slots 1 to 3, which
        // mapBindings fills from the views' binding tags.
        sViewsWithIds.put(R.id.tv_loyalty_item_description, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PickupLockedFollowedLoyaltyItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PickupLockedFollowedLoyaltyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the description, becomes the base titleView. Slot 2 becomes subtitleView, which
        // executeBindings fills with the item name.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is handled. The cast throws ClassCastException for a non-null value
        // that is not a LoyaltyBasketItem.
        if (33 == variableId) {
            setItem((LoyaltyBasketItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LoyaltyBasketItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemPoints = 0;
        java.lang.String otherImage = null;
        java.lang.String itemName = null;
        LoyaltyBasketItem item = this.item;
        LoyaltyItem material = null;

        // Mask 3 covers both the item bit 0x1 and the invalidate-all bit 0x2, so the views update
        // after either setItem or invalidateAll. With neither bit set, nothing is read or written.
        long dirtyFlagsWithNull = dirtyFlags & 3L;
        if (dirtyFlagsWithNull != 0) {

            if (item != null) {
                // read LoyaltyBasketItem.getItem()
                material = item.getItem();
            }

            if (material != null) {
                // read LoyaltyItem.getPoints()
                itemPoints = material.getPoints();

                // read LoyaltyItem.getImage()
                otherImage = material.getImage();

                // read LoyaltyItem.getName()
                itemName = material.getName();
            }
        }
        if (dirtyFlagsWithNull != 0) {

            // The image value goes to loadImageWithBase with a fixed base string and the gift
            // placeholder, which is looked up again on every pass.
            ViewBindingsKt.loadImageWithBase(this.avatar, otherImage, "https://api.example/", AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.ic_gift_item_placeholder));

            TextBindingAdapter.setText(this.subtitleView, itemName);

            // Points are passed as a plain int, which is 0 when there is no item.
            ViewBindingsKt.bindTextResource(this.priceView, itemPoints);
        }
    }
}
