/*
 * Binds a CountState.StoreUiModel, supplied as the promo variable, to a store row: logo image,
 * name, tags, and two views whose visibility follows the delivery and pickup statuses. setPromo
 * stores the model, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock. When bit 0x1 or 0x2 is set, it reads the model and pushes the
 * values to the views. A status counts as active only when it equals service_enabled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import adapters.ViewPropertyAdapter;
import app.analytics.ViewBindingsKt;
import app.store.ui.CountState;
import androidx.appcompat.content.res.AppCompatResources;
import tech.renlerex.shopx.R;

public class ServiceStatusItemBinding extends ApplicablePromoRestaurantsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ServiceStatusItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ServiceStatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
        this.restaurantImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 means the promo changed. Either bit
                // makes executeBindings update all views, so 0x2 alone is enough here.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id of the promo
        if (25 == variableId) {
            setPromo((CountState.StoreUiModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable CountState.StoreUiModel promo) {
        // The model is written before the flag is set, so the rebind that requestRebind schedules
        // reads the new value.
        this.promo = promo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners observing property 25 on this binding that the promo has changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A setPromo that arrives during a bind
        // then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountState.StoreUiModel promo = this.promo;
        boolean promoIsDeliveryActive = false;
        String promoDeliveryStatus = null;
        // The mask 0x3 covers both the promo bit and the full-refresh bit.
        long promoDirtyFlags = dirtyFlags & 0x3L;
        float dateTextPadding;
        String promoName;
        String promoTags;
        String promoLogo;
        boolean promoIsPickupActive;
        if (promoDirtyFlags != 0) {
            String promoPickupStatus;
            // A null promo leaves all strings null and both statuses inactive, so the row shows
            // the fallback logo and hides both status views.
            if (promo != null) {
                promoDeliveryStatus = promo.getDeliveryStatus();
                promoName = promo.getName();
                promoTags = promo.getTags();
                promoLogo = promo.getLogo();
                promoPickupStatus = promo.getPickupStatus();
            } else {
                promoPickupStatus = null;
                promoName = null;
                promoTags = null;
                promoLogo = null;
            }
            // Example: a delivery status of service_enabled gives true, so amountText is shown and
            // dateText gets R.dimen._16px. Null or any other value gives false, which hides
            // amountText and uses R.dimen._0px.
            if (promoDeliveryStatus != null) {
                promoIsDeliveryActive = promoDeliveryStatus.equals("service_enabled");
            }
            if (promoDirtyFlags != 0) {
                dirtyFlags |= promoIsDeliveryActive ? 0x8L : 0x4L;
            }
            promoIsPickupActive = false;
            // Pickup is tested the same way and controls only whether dateText is visible.
            if (promoPickupStatus != null) {
                promoIsPickupActive = promoPickupStatus.equals("service_enabled");
            }
            dateTextPadding = this.dateText.getResources().getDimension(promoIsDeliveryActive ? R.dimen._16px : R.dimen._0px);
        } else {
            // These defaults never reach the views, because the updates below use the same 0x3
            // test that skipped this branch.
            dateTextPadding = 0.0F;
            promoName = null;
            promoTags = null;
            promoLogo = null;
            promoIsPickupActive = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // empty_store_logo is passed to loadImage with the logo string, which is null when
            // promo is null.
            ViewBindingsKt.loadImage(this.restaurantImage, promoLogo,
                    AppCompatResources.getDrawable(this.restaurantImage.getContext(), R.drawable.empty_store_logo), null, null, false);
            TextBindingAdapter.setText(this.titleText, promoName);
            TextBindingAdapter.setText(this.subtitleText, promoTags);
            ViewBindingsKt.setViewVisible(this.amountText, promoIsDeliveryActive);
            // The dimension chosen from the delivery status goes to dateText whether or not the
            // pickup status makes it visible.
            ViewPropertyAdapter.applyDimension(this.dateText, dateTextPadding);
            ViewBindingsKt.setViewVisible(this.dateText, promoIsPickupActive);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object mObj, int fieldId) {
        return false;
    }
    private long dirtyFlags = 0xffffffffffffffffL;
}
