/*
 * Fills a pickup redeemable row from a LoyaltyBasketItem with the wrapped loyalty item's image,
 * name and points. setItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and writes the values into the views. A
 * null basket item, or one with no inner item, leaves null text, zero points and the placeholder
 * image.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import app.analytics.ViewBindingsKt;
import androidx.appcompat.content.res.AppCompatResources;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.models.LoyaltyBasketItem;

public class LoyaltyItemBinding extends PickupRedeemableRowBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_loyalty_item_description, 4);
        sViewsWithIds.put(R.id.tv_add_gift, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * All bits are set at the start so the first pass binds everything. setItem sets bit 1 and
     * invalidateAll sets bit 2.
     */
    private long dirtyFlags = -1L;

    public LoyaltyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are found through binding tags, and 4 and 5 come from
        // sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        6,
                        sIncludes,
                        sViewsWithIds
                ));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        LoyaltyItem loyaltyItem = null;
        String image = null;
        String name = null;
        int points = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock lets a setItem that arrives during
            // binding schedule its own later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoyaltyBasketItem loyaltyBasketItem = item;
        // Flags of 1, 2 or 3 each give a nonzero result when masked with 3, so every dirty state
        // rereads the item.
        if ((flags & 3L) != 0L) {
            if (loyaltyBasketItem != null) {
                loyaltyItem = loyaltyBasketItem.getItem();
            }
            if (loyaltyItem != null) {
                points = loyaltyItem.getPoints();
                image = loyaltyItem.getImage();
                name = loyaltyItem.getName();
            }
        }
        if ((flags & 3L) != 0L) {

            // Loads the image against a fixed base address, with the gift item placeholder as the
            // fallback.
            ViewBindingsKt.loadImageWithBase(
                    avatarImage,
                    image,
                    "https://api.example/",
                    AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_gift_item_placeholder)
            );

            // The name is written into expiryText and the points into statusText, whatever those
            // view names suggest.
            TextBindingAdapter.setText(expiryText, name);
            // points stays 0 when there is no item, and that 0 is still passed to
            // bindTextResource.
            ViewBindingsKt.bindTextResource(statusText, points);
        }
    }

    @Override
    public void setItem(@Nullable LoyaltyBasketItem item) {
        // The item is written before the dirty bit is set, so the scheduled pass reads the new
        // item.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }


    private LoyaltyItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the order 1, 5, 4, 2, 3. The superclass parameter order, not the
        // slot number, decides which field each view lands in.
        super(component, root, 0,
                (CircleImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );
        this.avatarImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.expiryText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Only id 33, the one setItem reports, is handled. null is accepted, and any other type
        // fails the cast.
        if (33 == variableId) {
            setItem((LoyaltyBasketItem) object);
        } else {
            handled = false;
        }
        return handled;
    }
}
