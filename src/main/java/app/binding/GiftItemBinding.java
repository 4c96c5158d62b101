/*
 * Fills a gift card row from a GiftItemUiModel: the gift's image and name, the store's logo and
 * name, and an expiry date. setViewModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock, then writes the values
 * into the views. A null model, store or gift still updates the views, with null text and
 * placeholder images.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import app.analytics.ViewBindingsKt;
import app.foryou.GiftItemUiModel;
import androidx.appcompat.content.res.AppCompatResources;

import tech.renlerex.shopx.data.database.models.LoyaltyItem;
import tech.renlerex.shopx.data.database.models.Store;

import tech.renlerex.shopx.R;

public class GiftItemBinding extends ListItemGiftCardBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps views that are found by id, not by binding tag, to slots 6, 7 and 8 of the mapBindings
     * array. The private constructor reads these same slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.text_from, 7);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.reddem, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout root;

    /**
     * Starts with all bits set so the first pass binds everything. Bit 1 marks a new model and bit
     * 2 a full invalidation.
     */
    private long dirtyFlags = -1L;

    public GiftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are found through their binding tags, and 6 to 8 come
        // from sViewsWithIds.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        9,
                        sIncludes,
                        sViewsWithIds
                )
        );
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
        Store store = null;
        long expiresAt = 0L;
        LoyaltyItem gift = null;
        String storeImage = null;
        String storeName = null;
        synchronized (this) {
            // Because the flags are copied and cleared under the lock, a setViewModel that arrives
            // during binding sets a fresh bit and schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GiftItemUiModel giftItemUiModel = mViewModel;
        String image = null;
        String name = null;
        // Flags of 1, 2 or 3 each give a nonzero result when masked with 3, so any dirty state
        // rereads the whole model.
        if ((flags & 3L) != 0L) {
            if (giftItemUiModel != null) {
                store = giftItemUiModel.getStore();
                gift = giftItemUiModel.getGift();
                expiresAt = giftItemUiModel.getExpiresAt();
            }
            if (store != null) {
                storeImage = store.getStoreImage();
                storeName = store.getName();
            }
            if (gift != null) {
                image = gift.getImage();
                name = gift.getName();
            }
        }
        if ((flags & 3L) != 0L) {
            ViewBindingsKt.loadImageWithFallback(
                    avatarImage,
                    image,
                    null,
                    AppCompatResources.getDrawable(avatarImage.getContext(), tech.renlerex.shopx.R.drawable.ic_gift_placeholder),
                    null
            );
            TextBindingAdapter.setText(titleText, name);
            // The store logo loads with a null base and falls back to the store placeholder.
            ViewBindingsKt.loadImageWithBase(iconImage, storeImage, null, AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.store_logo_placeholder));

            TextBindingAdapter.setText(priceText, storeName);

            // expiresAt stays 0 when the model is null, and that 0 is still passed to
            // bindExpiryDate.
            ViewBindingsKt.bindExpiryDate(expiryText, expiresAt);

        }
    }

    @Override
    public void setViewModel(@Nullable GiftItemUiModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private GiftItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[6],
                (CircleImageView) bindings[1],
                (TextView) bindings[2],
                (Button) bindings[8],
                (CircleImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[3]
        );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root with this binding.
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.iconImage.setTag(null);
        this.priceText.setTag(null);
        this.expiryText.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the views are filled even before a model arrives.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Only variable id 9, the one setViewModel reports, is handled. null passes the cast, and
        // any other type throws ClassCastException.
        if (9 == variableId) {
            setViewModel((GiftItemUiModel) object);
        } else {
            handled = false;
        }
        return handled;
    }
}
