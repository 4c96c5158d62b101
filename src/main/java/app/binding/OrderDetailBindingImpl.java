/*
 * Keeps the views of an order-detail bottom sheet in step with a CustomerTrackingViewModel. The
 * constructor looks up the 37 views of the layout once. The binding then observes 21 observable
 * fields of the view model and pushes their values into text, visibility, image and price setters.
 * Each observed field has a slot number and a bit in mDirtyFlags: a change callback only sets that
 * bit, and executeBindings later takes and clears the whole mask under the object lock, re-reads
 * just the fields whose bits are set and updates only the views that depend on them. Two bits
 * above the field bits stand for a new view model (0x200000) and a full refresh (0x400000), and
 * higher bits are set during a pass to record which way a boolean went.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;

import app.order.summary.BasketSummaryAdapter;
import app.analytics.ViewBindingsKt;
import app.modifiers.PickupOrder;
import tech.renlerex.shopx.R;
import tech.renlerex.shopx.ui.customView.OrderTrackingDeliveredByInfoCustomView;
import tech.renlerex.shopx.ui.customView.order_reward.OrderRewardSummaryView;
import adapters.TextBindingAdapter;
import store.CustomerTrackingViewModel;

/**
 * Extends OrderDetailsBottomSheetBinding, which declares the public view fields handed to its
 * constructor, and fills them with this layout's views. The class is also the single lock object
 * for every read and write of mDirtyFlags.
 */
public class OrderDetailBindingImpl extends OrderDetailsBottomSheetBinding  {

    /**
     * Always null, so mapBindings treats the layout as having no included sub-layouts to bind
     * separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 23 to 36 in the bindings array. mapBindings places each
        // view with one of these ids at its slot. Slots 0 to 22 are the views the layout itself
        // binds, so the numbers must match the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_shadow_background, 23);
        sViewsWithIds.put(R.id.bottomsheet_container, 24);
        sViewsWithIds.put(R.id.bottom_sheet_shadow, 25);
        sViewsWithIds.put(tech.renlerex.shopx.R.id.scrollView, 26);
        sViewsWithIds.put(R.id.ll_order_id, 27);
        sViewsWithIds.put(R.id.address_iv, 28);
        sViewsWithIds.put(R.id.iv_direction_icon, 29);
        sViewsWithIds.put(R.id.tv_get_direction_label, 30);
        sViewsWithIds.put(R.id.items_container, 31);
        sViewsWithIds.put(R.id.share_order_tvr, 32);
        sViewsWithIds.put(R.id.subtotal_container, 33);
        sViewsWithIds.put(R.id.tv_koinz_wallet, 34);
        sViewsWithIds.put(R.id.iv_wallet, 35);
        sViewsWithIds.put(R.id.orps_points, 36);
    }
    // views
    private final View mboundView2;
    /**
     * Views in slots 2 and 9 have no public field in the base class, so they are kept here.
     * executeBindings toggles the visibility of slot 2 and sets the image of slot 9.
     */
    private final AppCompatImageView mboundView9;
    /**
     * Created lazily on the first pass that binds a view model and then reused. Each later view
     * model is swapped into the same instance rather than creating a new listener.
     */
    private PresenterClickListener mPresenterClickListener;

    /**
     * Walks the root view hierarchy once via mapBindings into an array of 37 entries and passes it
     * on. Every view lookup therefore happens before any binding runs.
     */
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to super is the number of observable slots the base class must track, matching
     * cases 0 to 20 in onFieldChange. The array entries are cast to their view types in the order
     * the base-class constructor expects; a wrong index here would fail with a ClassCastException
     * at inflation time.
     */
    private OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[28]
            , (TextView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[25]
            , (View) bindings[23]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[21]
            , (OrderTrackingDeliveredByInfoCustomView) bindings[3]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[31]
            , (RecyclerView) bindings[8]
            , (AppCompatImageView) bindings[29]
            , (AppCompatImageView) bindings[35]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[1]
            , (OrderRewardSummaryView) bindings[36]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (NestedScrollView) bindings[26]
            , (TextView) bindings[32]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[34]
            , (TextView) bindings[10]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            );
        // Clearing the tags of the bound views drops the markers left in the layout for
        // mapBindings to find, so later tag-based lookups see plain views.
        this.orderIdText.setTag(null);
        this.statusText.setTag(null);
        this.toolbarTitle.setTag(null);
        this.coordinatorRoot.setTag(null);
        this.sectionOne.setTag(null);
        this.sectionTwo.setTag(null);
        this.sectionThree.setTag(null);
        this.deliveredByInfo.setTag(null);
        this.rewardContainer.setTag(null);
        this.etaText.setTag(null);
        this.itemsList.setTag(null);
        // These two views are read from the array only after super returns, because the base class
        // has no parameter for them.
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.totalContainer.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.subtotalText.setTag(null);
        this.deliveryFeeText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.cancelText.setTag(null);
        this.reorderText.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the
        // inflated view.
        setRootTag(root);
        // Forces the first full pass. Before the first frame, mDirtyFlags already holds its
        // initial value of -1, and invalidateAll replaces it with the single refresh bit.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // marks all 21 observed fields and the view model as dirty
        synchronized(this) {
            // 0x400000 is part of every mask tested in executeBindings (they all contain
            // 0x600000), so setting just this bit makes every block read its field and update its
            // views.
            mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock used by the writers, so a flag set by a change callback on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observable slot N to the handler that sets bit 1<<N. For example
        // slot 6 sets 0x40 and slot 20 sets 0x100000. Slot numbers come from the
        // updateRegistration calls in executeBindings. Any slot outside 0 to 20 returns false, so
        // no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangePickupFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDeliveryFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOrderIdLabel((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSubtotal((ObservableField<BigDecimal>) object, fieldId);
            case 4 :
                return onChangeAddressText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVisibility((ObservableInt) object, fieldId);
            case 6 :
                return onChangeShippingFee((ObservableField<BigDecimal>) object, fieldId);
            case 7 :
                return onChangeShowPickup((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDeliveryText((ObservableField) object, fieldId);
            case 9 :
                return onChangeIsPickupAvailable((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeOrderIdText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeWalletLabel((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeTrackingLabel((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeShowWallet((ObservableInt) object, fieldId);
            case 14 :
                return onChangeRewardAmount((ObservableField<BigDecimal>) object, fieldId);
            case 15 :
                return onChangePaymentMethod((ObservableField<PickupOrder>) object, fieldId);
            case 16 :
                return onChangeHasDiscount((ObservableBoolean) object, fieldId);
            case 17 :
                return onChangePaymentMessage((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeWalletAmount((ObservableField<BigDecimal>) object, fieldId);
            case 19 :
                return onChangeDiscountAmount((ObservableField<BigDecimal>) object, fieldId);
            case 20 :
                return onChangeGrandTotal((ObservableField<BigDecimal>) object, fieldId);
        }
        // Returning false tells the base class that nothing was marked dirty, so it skips
        // requesting a rebind.
        return false;
    }
    /**
     * Handles slot 0, which executeBindings registers to viewModel.isPickup(); the bit 0x1 then
     * drives the address label and the three visibility toggles bound at the end of the pass.
     */
    private boolean onChangePickupFlag(ObservableBoolean ViewModelPickupFlag, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean, ObservableInt and
        // ObservableField raise on set(); other ids are ignored and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2; in executeBindings the delivery flag decides both whether the delivery text
     * and whether the payment message are shown.
     */
    private boolean onChangeDeliveryFlag(ObservableBoolean ViewModelDeliveryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderIdLabel(ObservableField<String> ViewModelOrderIdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtotal(ObservableField<BigDecimal> ViewModelSubtotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressText(ObservableField<String> ViewModelAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShippingFee(ObservableField<BigDecimal> ViewModelShippingFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowPickup(ObservableBoolean ViewModelShowPickup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 can be registered twice per pass, once in the main block and again in the
     * delivery-text branch, with the same observable, so one change still sets just 0x100.
     */
    private boolean onChangeDeliveryText(ObservableField<String> ViewModelDeliveryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is registered in executeBindings to the same isPickup() observable as slot 0, but its
     * bit 0x200 only drives the visibility of rewardContainer.
     */
    private boolean onChangeIsPickupAvailable(ObservableBoolean ViewModelIsPickupAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderIdText(ObservableField<String> ViewModelOrderIdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletLabel(ObservableField<String> ViewModelWalletLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackingLabel(ObservableField<String> ViewModelTrackingLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowWallet(ObservableInt ViewModelShowWallet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRewardAmount(ObservableField<BigDecimal> ViewModelRewardAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds a PickupOrder whose payment method string decides whether sectionTwo is
     * visible.
     */
    private boolean onChangePaymentMethod(ObservableField<PickupOrder> ViewModelPaymentMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasDiscount(ObservableBoolean ViewModelHasDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentMessage(ObservableField<String> ViewModelPaymentMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletAmount(ObservableField<BigDecimal> ViewModelWalletAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscountAmount(ObservableField<BigDecimal> ViewModelDiscountAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrandTotal(ObservableField<BigDecimal> ViewModelGrandTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside one lock means a change arriving during this
        // pass sets a fresh bit and causes another pass, rather than being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        CustomerTrackingViewModel viewModel = mViewModel;
        // The variables below start unset and each branch assigns every one it owns, so each has a
        // value whether or not its field was dirty.
        BigDecimal grandTotalValue = null;
        ObservableField<String> viewModelDeliveryText = null;
        boolean showPickupValue;
        ObservableField<String> viewModelPaymentMessage;
        BigDecimal discountAmountValue;
        BigDecimal subtotalValue;
        BigDecimal shippingFeeValue;
        String walletLabelValue;
        String trackingLabelValue;
        BigDecimal rewardAmountValue;
        boolean showWalletLabel;
        BigDecimal walletAmountValue;
        boolean deliveryFlagValue;
        String addressTextValue;
        int paymentIconValue;
        BasketSummaryAdapter itemsAdapter;
        int showWalletValue;
        String paymentMethod;
        String addressLabelText;
        PresenterClickListener clickListener;
        boolean notPickup;
        boolean pickupFlagValue;
        boolean isKoinzWallet;
        String orderIdLabelValue;
        boolean hasDiscountValue;
        boolean showDeliveryContainer;
        String deliveryTextValue;
        String paymentMessageValue;
        String currencyValue;
        // 0x7fffff covers the 21 field bits plus the view-model and refresh bits; if none are set,
        // every value falls to the defaults in the else branch.
        if ((0x7fffffL & dirtyFlags) != 0L) {
            // 0x600001 is the pickup bit together with the view-model and refresh bits; the same
            // pattern (field bit | 0x600000) is used for every field below.
            long pickupDirty = dirtyFlags & 0x600001L;
            if (pickupDirty != 0L) {
                ObservableBoolean pickupFlag;
                if (viewModel != null) {
                    pickupFlag = viewModel.isPickup();
                } else {
                    pickupFlag = null;
                }
                // Each updateRegistration moves the listener for that slot to the observable just
                // read, or removes it when the read gave null. A view model swapped in later is
                // therefore watched instead of the old one.
                updateRegistration(0, pickupFlag);
                if (pickupFlag != null) {
                    pickupFlagValue = pickupFlag.get();
                } else {
                    pickupFlagValue = false;
                }
                // Records which branch was taken: 16777216 (0x1000000) when pickup is true,
                // 8388608 (0x800000) when false. These bits are only read within this pass,
                // because the field keeps the mask cleared above.
                if (pickupDirty != 0L) {
                    dirtyFlags |= pickupFlagValue ? 16777216L : 8388608L;
                }
                // Chooses the label string resource by pickup state, loaded through the resources
                // of orderIdText, the same view that receives it.
                addressLabelText = orderIdText.getResources()
                        .getString(pickupFlagValue ? R.string.pickup_from : R.string.address);
                notPickup = !pickupFlagValue;
            } else {
                addressLabelText = null;
                pickupFlagValue = false;
                notPickup = false;
            }
            // 0x620102 joins the delivery bit with the payment-message bit 0x20000 and the
            // delivery-text bit 0x100, since both visibility results below need the delivery flag.
            if ((dirtyFlags & 0x620102L) != 0L) {
                ObservableBoolean deliveryFlag;
                if (viewModel != null) {
                    deliveryFlag = viewModel.getDeliveryFlag();
                } else {
                    deliveryFlag = null;
                }
                updateRegistration(1, deliveryFlag);
                if (deliveryFlag != null) {
                    deliveryFlagValue = deliveryFlag.get();
                } else {
                    deliveryFlagValue = false;
                }
                // Sets 0x4000000 when delivery is true, which makes the payment-message block
                // after this section re-read the message and test whether it is empty; 0x2000000
                // marks the false case.
                if ((dirtyFlags & 0x620002L) != 0L) {
                    if (deliveryFlagValue) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Sets 0x40000000 when delivery is true so the delivery-text block below checks
                // its text; 0x20000000 marks the false case.
                if ((dirtyFlags & 0x600102L) != 0L) {
                    if (deliveryFlagValue) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            } else {
                deliveryFlagValue = false;
            }
            if ((dirtyFlags & 0x600004L) != 0L) {
                ObservableField<String> orderIdLabel;
                if (viewModel != null) {
                    orderIdLabel = viewModel.getOrderIdLabel();
                } else {
                    orderIdLabel = null;
                }
                updateRegistration(2, orderIdLabel);
                if (orderIdLabel != null) {
                    orderIdLabelValue = orderIdLabel.get();
                } else {
                    orderIdLabelValue = null;
                }
            } else {
                orderIdLabelValue = null;
            }
            // The listener and adapter are bound only when a view model is set or a full refresh
            // is pending; with a null view model both become null and are cleared from the views.
            if ((dirtyFlags & 0x600000L) != 0L && viewModel != null) {
                PresenterClickListener presenterClickListener = mPresenterClickListener;
                if (presenterClickListener == null) {
                    // Created once and kept in mPresenterClickListener; withPresenter swaps in the
                    // current view model on each such pass.
                    presenterClickListener = new PresenterClickListener();
                    mPresenterClickListener = presenterClickListener;
                }
                // Returns null when the view model is null, which would remove the click listener;
                // here the view model was already checked non-null.
                clickListener = presenterClickListener.withPresenter(viewModel);
                itemsAdapter = viewModel.getItemsAdapter();
            } else {
                clickListener = null;
                itemsAdapter = null;
            }
            if ((dirtyFlags & 0x600408L) != 0L) {
                ObservableField<BigDecimal> subtotal;
                if (viewModel != null) {
                    subtotal = viewModel.getSubtotal();
                } else {
                    subtotal = null;
                }
                updateRegistration(3, subtotal);
                if (subtotal != null) {
                    subtotalValue = subtotal.get();
                } else {
                    subtotalValue = null;
                }
            } else {
                subtotalValue = null;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                ObservableField<String> addressTextField;
                if (viewModel != null) {
                    addressTextField = viewModel.getAddressText();
                } else {
                    addressTextField = null;
                }
                updateRegistration(4, addressTextField);
                if (addressTextField != null) {
                    addressTextValue = addressTextField.get();
                } else {
                    addressTextValue = null;
                }
            } else {
                addressTextValue = null;
            }
            // paymentIcon is an ObservableInt; with no view model it falls back to 0, which is
            // passed on to setImageRes as is.
            if ((dirtyFlags & 0x600020L) != 0L) {
                ObservableInt paymentIcon;
                if (viewModel != null) {
                    paymentIcon = viewModel.getPaymentIcon();
                } else {
                    paymentIcon = null;
                }
                updateRegistration(5, paymentIcon);
                if (paymentIcon != null) {
                    paymentIconValue = paymentIcon.get();
                } else {
                    paymentIconValue = 0;
                }
            } else {
                paymentIconValue = 0;
            }
            if ((dirtyFlags & 0x600440L) != 0L) {
                ObservableField<BigDecimal> shippingFee;
                if (viewModel != null) {
                    shippingFee = viewModel.getShippingFee();
                } else {
                    shippingFee = null;
                }
                updateRegistration(6, shippingFee);
                if (shippingFee != null) {
                    shippingFeeValue = shippingFee.get();
                } else {
                    shippingFeeValue = null;
                }
            } else {
                shippingFeeValue = null;
            }
            if ((dirtyFlags & 0x600080L) != 0L) {
                ObservableBoolean showPickup;
                if (viewModel != null) {
                    showPickup = viewModel.getShowPickup();
                } else {
                    showPickup = null;
                }
                updateRegistration(7, showPickup);
                if (showPickup != null) {
                    showPickupValue = showPickup.get();
                } else {
                    showPickupValue = false;
                }
            } else {
                showPickupValue = false;
            }
            if ((dirtyFlags & 0x600100L) != 0L) {
                if (viewModel != null) {
                    viewModelDeliveryText = viewModel.getDeliveryText();
                } else {
                    viewModelDeliveryText = null;
                }
                updateRegistration(8, viewModelDeliveryText);
                if (viewModelDeliveryText != null) {
                    deliveryTextValue = viewModelDeliveryText.get();
                } else {
                    deliveryTextValue = null;
                }
            } else {
                deliveryTextValue = null;
                viewModelDeliveryText = null;
            }
            // Reads isPickup() again under slot 9 and negates it: pickup true gives false, and a
            // missing observable counts as not pickup, giving true.
            if ((dirtyFlags & 0x600200L) != 0L) {
                ObservableBoolean pickupFlag;
                if (viewModel != null) {
                    pickupFlag = viewModel.isPickup();
                } else {
                    pickupFlag = null;
                }
                updateRegistration(9, pickupFlag);
                showDeliveryContainer = !(pickupFlag != null ? pickupFlag.get() : false);
            } else {
                showDeliveryContainer = false;
            }
            // 0x7c4448 joins the currency bit 0x400 with every price field bit (0x8, 0x40, 0x4000,
            // 0x40000, 0x80000, 0x100000), so currency is re-read whenever any price is
            // re-formatted. Example: a currency change alone sets 0x400, which matches the masks
            // of all six price setters below, so every price text is redrawn.
            if ((dirtyFlags & 0x7c4448L) != 0L) {
                ObservableField<String> currency;
                if (viewModel != null) {
                    currency = viewModel.getCurrency();
                } else {
                    currency = null;
                }
                updateRegistration(10, currency);
                if (currency != null) {
                    currencyValue = currency.get();
                } else {
                    currencyValue = null;
                }
            } else {
                currencyValue = null;
            }
            // walletLabel and showWallet are read together because cancelText's formatted text
            // needs both values.
            if ((dirtyFlags & 0x602800L) != 0L) {
                ObservableField<String> walletLabel;
                ObservableInt showWallet;
                if (viewModel != null) {
                    walletLabel = viewModel.getWalletLabel();
                    showWallet = viewModel.getShowWallet();
                } else {
                    showWallet = null;
                    walletLabel = null;
                }
                updateRegistration(11, walletLabel);
                updateRegistration(13, showWallet);
                if (walletLabel != null) {
                    walletLabelValue = walletLabel.get();
                } else {
                    walletLabelValue = null;
                }
                if (showWallet != null) {
                    showWalletValue = showWallet.get();
                } else {
                    showWalletValue = 0;
                }
                // Visibility is true only when a showWallet-related bit is dirty and the value is
                // non-zero. If just the label changed (0x800), this is false, but then the
                // visibility setter under mask 0x602000 does not run, so the view keeps its
                // previous state.
                if ((dirtyFlags & 0x602000L) != 0L && showWalletValue != 0) {
                    showWalletLabel = true;
                } else {
                    showWalletLabel = false;
                }
            } else {
                walletLabelValue = null;
                showWalletValue = 0;
                showWalletLabel = false;
            }
            if ((dirtyFlags & 0x601000L) != 0L) {
                ObservableField<String> trackingLabel;
                if (viewModel != null) {
                    trackingLabel = viewModel.getTrackingLabel();
                } else {
                    trackingLabel = null;
                }
                updateRegistration(12, trackingLabel);
                if (trackingLabel != null) {
                    trackingLabelValue = trackingLabel.get();
                } else {
                    trackingLabelValue = null;
                }
            } else {
                trackingLabelValue = null;
            }
            if ((dirtyFlags & 0x604400L) != 0L) {
                ObservableField<BigDecimal> rewardAmount;
                if (viewModel != null) {
                    rewardAmount = viewModel.getRewardAmount();
                } else {
                    rewardAmount = null;
                }
                updateRegistration(14, rewardAmount);
                if (rewardAmount != null) {
                    rewardAmountValue = rewardAmount.get();
                } else {
                    rewardAmountValue = null;
                }
            } else {
                rewardAmountValue = null;
            }
            // Kept in a local because this flag is reused at the end to decide whether
            // sectionTwo's visibility is rebound.
            long paymentDirty = dirtyFlags & 0x608000L;
            if (paymentDirty != 0L) {
                ObservableField<PickupOrder> order;
                if (viewModel != null) {
                    order = viewModel.getPaymentMethod();
                } else {
                    order = null;
                }
                updateRegistration(15, order);
                PickupOrder orderValue;
                if (order != null) {
                    orderValue = order.get();
                } else {
                    orderValue = null;
                }
                if (orderValue != null) {
                    paymentMethod = orderValue.getPaymentMethod();
                } else {
                    paymentMethod = null;
                }
                if (paymentMethod != null) {
                    // Compares against a literal; a null PickupOrder or a null method both leave
                    // the result false.
                    isKoinzWallet = paymentMethod.equals("koinz_wallet");
                } else {
                    isKoinzWallet = false;
                }
                // Records the outcome: 0x10000000 when the first literal matched, otherwise
                // 0x8000000, which enables the second literal comparison after this block.
                if (paymentDirty != 0L) {
                    if (isKoinzWallet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                paymentMethod = null;
                isKoinzWallet = false;
            }
            if ((dirtyFlags & 0x610000L) != 0L) {
                ObservableBoolean hasDiscount;
                if (viewModel != null) {
                    hasDiscount = viewModel.getHasDiscount();
                } else {
                    hasDiscount = null;
                }
                updateRegistration(16, hasDiscount);
                if (hasDiscount != null) {
                    hasDiscountValue = hasDiscount.get();
                } else {
                    hasDiscountValue = false;
                }
            } else {
                hasDiscountValue = false;
            }
            // Both the message observable and its value are kept, so the later empty-check can
            // reuse them when no view model is set.
            if ((dirtyFlags & 0x620000L) != 0L) {
                if (viewModel != null) {
                    viewModelPaymentMessage = viewModel.getPaymentMessage();
                } else {
                    viewModelPaymentMessage = null;
                }
                updateRegistration(17, viewModelPaymentMessage);
                if (viewModelPaymentMessage != null) {
                    paymentMessageValue = viewModelPaymentMessage.get();
                } else {
                    paymentMessageValue = null;
                }
            } else {
                paymentMessageValue = null;
                viewModelPaymentMessage = null;
            }
            if ((dirtyFlags & 0x640400L) != 0L) {
                ObservableField<BigDecimal> walletAmount;
                if (viewModel != null) {
                    walletAmount = viewModel.getWalletAmount();
                } else {
                    walletAmount = null;
                }
                updateRegistration(18, walletAmount);
                if (walletAmount != null) {
                    walletAmountValue = walletAmount.get();
                } else {
                    walletAmountValue = null;
                }
            } else {
                walletAmountValue = null;
            }
            if ((dirtyFlags & 0x680400L) != 0L) {
                ObservableField<BigDecimal> discountAmount;
                if (viewModel != null) {
                    discountAmount = viewModel.getDiscountAmount();
                } else {
                    discountAmount = null;
                }
                updateRegistration(19, discountAmount);
                if (discountAmount != null) {
                    discountAmountValue = discountAmount.get();
                } else {
                    discountAmountValue = null;
                }
            } else {
                discountAmountValue = null;
            }
            // grandTotalValue keeps its null initial value when the view model or field is
            // missing; setPriceText then receives null.
            if ((dirtyFlags & 0x700400L) != 0L) {
                ObservableField<BigDecimal> grandTotal;
                if (viewModel != null) {
                    grandTotal = viewModel.getGrandTotal();
                } else {
                    grandTotal = null;
                }
                updateRegistration(20, grandTotal);
                if (grandTotal != null) {
                    grandTotalValue = grandTotal.get();
                }
            }
        } else {
            // No field or view-model bit is dirty, so every value takes its default; none of the
            // setters below run either, since each one tests a mask that is clear.
            orderIdLabelValue = null;
            clickListener = null;
            addressTextValue = null;
            paymentMethod = null;
            itemsAdapter = null;
            addressLabelText = null;
            deliveryTextValue = null;
            paymentMessageValue = null;
            viewModelPaymentMessage = null;
            grandTotalValue = null;
            currencyValue = null;
            discountAmountValue = null;
            trackingLabelValue = null;
            walletAmountValue = null;
            rewardAmountValue = null;
            walletLabelValue = null;
            subtotalValue = null;
            shippingFeeValue = null;
            hasDiscountValue = false;
            showDeliveryContainer = false;
            isKoinzWallet = false;
            pickupFlagValue = false;
            notPickup = false;
            deliveryFlagValue = false;
            showWalletValue = 0;
            showWalletLabel = false;
            showPickupValue = false;
            paymentIconValue = 0;
        }
        boolean deliveryTextNotEmpty;
        // Runs only when the delivery flag was true in this pass, so the text emptiness check is
        // skipped entirely for non-delivery orders.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            // Re-reads through the view model when there is one, otherwise falls back to the
            // observable captured earlier; registering slot 8 again keeps the same listener.
            ObservableField<String> deliveryText = viewModel != null ? viewModel.getDeliveryText() : viewModelDeliveryText;
            updateRegistration(8, deliveryText);
            if (deliveryText != null) {
                deliveryTextValue = deliveryText.get();
            }
            // A null text counts as not empty: null gives false inside, which is negated to true.
            // Example: "" gives isEmpty() true, so the result is false.
            deliveryTextNotEmpty = !(deliveryTextValue != null ? deliveryTextValue.isEmpty() : false);
        } else {
            deliveryTextNotEmpty = false;
        }
        boolean paymentMessageNotEmpty;
        // Mirrors the delivery-text check for the payment message and is gated by the 0x4000000
        // bit set when delivery is true.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            ObservableField<String> paymentMessage = viewModel != null ? viewModel.getPaymentMessage() : viewModelPaymentMessage;
            updateRegistration(17, paymentMessage);
            if (paymentMessage != null) {
                paymentMessageValue = paymentMessage.get();
            }
            // Same null rule as the delivery text: a null message yields true, an empty string
            // yields false.
            paymentMessageNotEmpty = !(paymentMessageValue != null ? paymentMessageValue.isEmpty() : false);
        } else {
            paymentMessageNotEmpty = false;
        }
        boolean isKoinzWalletOnline;
        // Tested only in the branch where the first literal did not match, since 0x8000000 is set
        // only then; otherwise the second literal is never compared.
        if ((dirtyFlags & 0x8000000L) != 0L && paymentMethod != null) {
            isKoinzWalletOnline = paymentMethod.equals("koinz_wallet_online_general");
        } else {
            isKoinzWalletOnline = false;
        }
        long deliveryMessageDirty = dirtyFlags & 0x620002L;
        boolean showPaymentMessage;
        if (deliveryMessageDirty != 0L) {
            // Shown only when delivery is true and the message is non-empty (or null, by the rule
            // above).
            showPaymentMessage = !deliveryFlagValue ? false : paymentMessageNotEmpty;
        } else {
            showPaymentMessage = false;
        }
        long paymentDirty = dirtyFlags & 0x608000L;
        // sectionTwo is visible when either payment literal matched. It is only computed when the
        // payment bit is dirty, and is otherwise unused.
        boolean showWalletContainer = paymentDirty != 0L ? isKoinzWallet ? true : isKoinzWalletOnline : false;
        long deliveryTextDirty = dirtyFlags & 0x600102L;
        // The delivery text is visible only when delivery is true and the text passed the
        // emptiness check.
        boolean showDeliveryText = deliveryTextDirty != 0L ? !deliveryFlagValue ? false : deliveryTextNotEmpty : false;
        // batch finished
        if ((dirtyFlags & 0x600001L) != 0L) {
            // Everything under the pickup bit: the label text, sectionOne shown for pickup, and
            // deliveredByInfo plus mboundView2 shown for the opposite case.
            TextBindingAdapter.setText(this.orderIdText, addressLabelText);
            ViewBindingsKt.setViewVisible(this.sectionOne, pickupFlagValue);
            ViewBindingsKt.setViewVisible(this.deliveredByInfo, notPickup);
            ViewBindingsKt.setViewVisible(this.mboundView2, notPickup);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            TextBindingAdapter.bindText(this.statusText, orderIdLabelValue);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            TextBindingAdapter.setText(this.toolbarTitle, addressTextValue);
        }
        if ((dirtyFlags & 0x600000L) != 0L) {
            // The same listener instance serves every pass. Clicking sectionOne calls
            // onGetDirectionClick on the view model captured in it.
            this.sectionOne.setOnClickListener(clickListener);
            this.itemsList.setAdapter(itemsAdapter);
        }
        // Uses the payment mask saved above, so visibility is rebound together with a change of
        // payment method or view model.
        if (paymentDirty != 0L) {
            ViewBindingsKt.setViewVisible(this.sectionTwo, showWalletContainer);
        }
        if ((0x610000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setViewVisible(this.sectionThree, hasDiscountValue);
        }
        if ((0x600200L & dirtyFlags) != 0L) {
            ViewBindingsKt.setViewVisible(this.rewardContainer, showDeliveryContainer);
        }
        // Every price setter gets its amount plus the shared currency value, so a currency change
        // alone redraws all six.
        if ((0x700400L & dirtyFlags) != 0L) {
            ViewBindingsKt.setPriceText(this.etaText, grandTotalValue, currencyValue);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            ViewBindingsKt.setImageRes(this.mboundView9, paymentIconValue);
        }
        if ((0x600080L & dirtyFlags) != 0L) {
            ViewBindingsKt.setViewVisible(this.totalContainer, showPickupValue);
        }
        if ((0x680400L & dirtyFlags) != 0L) {
            ViewBindingsKt.setPriceText(this.priceText, discountAmountValue, currencyValue);
        }
        if ((0x601000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.discountText, trackingLabelValue);
        }
        // subtotalText gets two bindings: visibility from the delivery flag and text check, and
        // its text from the delivery text under 0x100. They are separate because their masks
        // differ.
        if (deliveryTextDirty != 0L) {
            ViewBindingsKt.setViewVisible(this.subtotalText, showDeliveryText);
        }
        // Can run even when delivery is false, so the text is updated while the view stays hidden.
        if ((0x600100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.subtotalText, deliveryTextValue);
        }
        if (deliveryMessageDirty != 0L) {
            ViewBindingsKt.setViewVisible(this.deliveryFeeText, showPaymentMessage);
        }
        if ((0x620000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.deliveryFeeText, paymentMessageValue);
        }
        if ((0x640400L & dirtyFlags) != 0L) {
            ViewBindingsKt.setPriceText(this.taxText, walletAmountValue, currencyValue);
        }
        if ((0x604400L & dirtyFlags) != 0L) {
            ViewBindingsKt.setPriceText(this.totalText, rewardAmountValue, currencyValue);
        }
        // Visibility depends only on showWallet (0x2000); the text below also depends on the label
        // (0x800).
        if ((0x602000L & dirtyFlags) != 0L) {
            ViewBindingsKt.setViewVisible(this.cancelText, showWalletLabel);
        }
        // Receives the raw showWallet int along with the label, not only the derived boolean.
        if ((0x602800L & dirtyFlags) != 0L) {
            ViewBindingsKt.setFormattedText(this.cancelText, showWalletValue, walletLabelValue);
        }
        if ((dirtyFlags & 0x600408L) != 0L) {
            ViewBindingsKt.setPriceText(this.reorderText, subtotalValue, currencyValue);
        }
        if ((dirtyFlags & 0x600440L) != 0L) {
            // The shipping fee uses setPriceOrFree rather than setPriceText, unlike the other five
            // amounts.
            ViewBindingsKt.setPriceOrFree(this.footerText, shippingFeeValue, currencyValue);
        }
    }

    @Override
    public void setViewModel(CustomerTrackingViewModel viewModel) {
        // The field is written outside the lock, while the dirty bit is set inside it, before the
        // rebind is requested.
        mViewModel = viewModel;
        synchronized(this) {
            // 0x200000 is part of every mask, so a new view model re-reads and re-registers all 21
            // observables on the next pass.
            mDirtyFlags |= 0x200000L;
        }
        // 31 is the binding variable id for the view model; the same number is checked in
        // setVariable.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 31 is accepted; any other id returns false and changes nothing.
        if (31 == variableId) {
            setViewModel((CustomerTrackingViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model for the click listener; the binding calls withPresenter on every
         * pass that binds a view model.
         */
        private CustomerTrackingViewModel value;
        public PresenterClickListener withPresenter(CustomerTrackingViewModel value) {
            this.value = value;
            // Returns null for a null view model so the view gets no listener, and otherwise
            // returns this same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onGetDirectionClick, using whichever
            // view model the last withPresenter call stored.
            this.value.onGetDirectionClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;
}
