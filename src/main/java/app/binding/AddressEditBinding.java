/*
 * Binds a delivery-address form to a DeliveryAddressViewModel: sixteen observable fields of the
 * model are mirrored into the form's views, and text typed into six of the inputs is copied back
 * into the model. A change to one field sets its bit in mDirtyFlags through onFieldChange, and
 * setViewModel sets a whole-model bit. The binding library then runs executeBindings, which takes
 * and clears those bits under the object lock and updates only the views whose bits are set.
 * Clicks go through small reusable listener classes that forward to methods on the current model.
 * The constructor ends with invalidateAll, so the first pass binds every view.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import address.delivery.edit.DeliveryAddressViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tech.renlerex.shopx.R;
import app.analytics.ViewBindingsKt;

/**
 * The suppression covers the casts in onFieldChange from Object to ObservableField<String> or
 * ObservableBoolean. Each cast is correct only while a local id carries the same observable type
 * that executeBindings registers for it.
 */
@SuppressWarnings("unchecked")
public class AddressEditBinding extends FragmentAddressFormBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expressions to fixed slots 20 through 40 of the
     * bindings array, so the private constructor can fetch them by index. Every slot number here
     * must stay below the 41 slots requested from mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_location_header, 20);
        sViewsWithIds.put(R.id.scroll_view, 21);
        sViewsWithIds.put(R.id.forwardIcon, 22);
        sViewsWithIds.put(R.id.editLocation, 23);
        sViewsWithIds.put(R.id.tv_city, 24);
        sViewsWithIds.put(R.id.tv_area, 25);
        sViewsWithIds.put(R.id.tv_neighborhood, 26);
        sViewsWithIds.put(R.id.tv_street, 27);
        sViewsWithIds.put(R.id.tv_building, 28);
        sViewsWithIds.put(R.id.tv_floor, 29);
        sViewsWithIds.put(R.id.tv_apartment, 30);
        sViewsWithIds.put(R.id.tv_additional_info, 31);
        sViewsWithIds.put(R.id.view_divider_line2, 32);
        sViewsWithIds.put(R.id.tv_phone_number, 33);
        sViewsWithIds.put(R.id.view_divider_line3, 34);
        sViewsWithIds.put(R.id.companyGroup, 35);
        sViewsWithIds.put(R.id.companySwitchConstraint, 36);
        sViewsWithIds.put(R.id.iv_company, 37);
        sViewsWithIds.put(R.id.tv_company, 38);
        sViewsWithIds.put(R.id.tv_company_name, 39);
        sViewsWithIds.put(R.id.fl_save, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private PickerTwoClickListener mPickerTwoClickListener;
    /**
     * One instance is shared by formLayout and infoIcon; executeBindings creates it lazily and
     * retargets it whenever the model is bound again.
     */
    @Nullable
    private MapClickListener mMapClickListener;
    /**
     * Created on the first pass that has a model, then reused; setValue only swaps the model it
     * forwards to.
     */
    @Nullable
    private PickerThreeClickListener mPickerThreeClickListener;
    @Nullable
    private PickerOneClickListener mPickerOneClickListener;
    @Nullable
    private CancelClickListener mCancelClickListener;
    /**
     * Attached to footerLayout, and recreated or retargeted only when the submitEnabled block
     * runs.
     */
    @Nullable
    private SaveClickListener mSaveClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mAddressLine1Callback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    // Runs after each text change in firstNameInput, once a full rebind has
                    // attached it with setTextWatcher. The model is read at call time, so the
                    // callback always writes to the model that is current when the user types.
                    DeliveryAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
                    // Converts the view's current text to a String before it is stored.
                    String addressLine1Value = TextViewBindingAdapter
                            .getTextString(firstNameInput);
                    // With no model, or a model whose moreInfo field is null, the typed text is
                    // dropped and nothing is written.
                    if (viewModel != null) {
                        ObservableField<String> viewModelMoreInfo = viewModel.getMoreInfo();
                        if (viewModelMoreInfo != null) {
                            // Setting the field fires onFieldChange for local id 0 and sets bit
                            // 0x1, which leads to setText on firstNameInput. setText leaves the
                            // view alone when the text is already equal, and that stops the
                            // two-way loop.
                            viewModelMoreInfo.set(addressLine1Value);
                        }
                    }
                }
            };
    /**
     * Two-way path from lastNameInput into the model's apartment field. The resulting change sets
     * bit 0x2000 and flows back to lastNameInput, where the equal text ends the cycle.
     */
    private InverseBindingListener mAddressLine2Callback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    DeliveryAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
                    String addressLine2Value = TextViewBindingAdapter
                            .getTextString(lastNameInput);
                    if (viewModel != null) {
                        ObservableField<String> viewModelApartment = viewModel.getApartment();
                        if (viewModelApartment != null) {
                            viewModelApartment.set(addressLine2Value);
                        }
                    }
                }
            };
    /**
     * Two-way path from emailInput into the model's building field. The write sets bit 0x800,
     * which leads back to setText on emailInput.
     */
    private InverseBindingListener mCityCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    DeliveryAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
                    String cityValue = TextViewBindingAdapter
                            .getTextString(emailInput);
                    if (viewModel != null) {
                        ObservableField<String> viewModelBuilding = viewModel.getBuilding();
                        if (viewModelBuilding != null) {
                            viewModelBuilding.set(cityValue);
                        }
                    }
                }
            };
    /**
     * Two-way path from cityInput into the model's companyName field. The write sets bit 0x4,
     * which leads back to setText on cityInput.
     */
    private InverseBindingListener mAreaCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    DeliveryAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
                    String areaValue = TextViewBindingAdapter
                            .getTextString(cityInput);
                    if (viewModel != null) {
                        ObservableField<String> viewModelCompanyName = viewModel.getCompanyName();
                        if (viewModelCompanyName != null) {
                            viewModelCompanyName.set(areaValue);
                        }
                    }
                }
            };
    /**
     * Two-way path from postalCodeInput into the model's floor field. The write sets bit 0x1000,
     * which leads back to setText on postalCodeInput.
     */
    private InverseBindingListener mStreetCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    DeliveryAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
                    String streetValue = TextViewBindingAdapter
                            .getTextString(postalCodeInput);
                    if (viewModel != null) {
                        ObservableField<String> viewModelFloor = viewModel.getFloor();
                        if (viewModelFloor != null) {
                            viewModelFloor.set(streetValue);
                        }
                    }
                }
            };
    /**
     * Two-way path from notesInput into the model's street field. The write sets bit 0x2, which
     * leads back to setText on notesInput.
     */
    private InverseBindingListener mPhoneCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    DeliveryAddressViewModel viewModel = AddressEditBinding.this.mViewModel;
                    String phoneValue = TextViewBindingAdapter
                            .getTextString(notesInput);
                    if (viewModel != null) {
                        ObservableField<String> viewModelStreet = viewModel.getStreet();
                        if (viewModelStreet != null) {
                            viewModelStreet.set(phoneValue);
                        }
                    }
                }
            };
    // one bit per observed field (0x1..0x8000), 0x10000 for the view model, 0x20000 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills 41 slots: tagged bound views take the low
     * slots and the views listed in sViewsWithIds take slots 20 to 40. The filled array is handed
     * to the private constructor.
     */
    public AddressEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 given to super is the number of local observable slots, matching the ids 0 to 15 that
     * onFieldChange dispatches and updateRegistration uses. Adding an observed field means raising
     * this number. Each cast reads a fixed slot, so a slot holding a different view type fails
     * with a ClassCastException.
     */
    private AddressEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.Barrier) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[13]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[12]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[7]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[10]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[6]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[17]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[11]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[8]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[14]
                , (tech.renlerex.shopx.ui.customView.CustomTextInputEditText) bindings[9]
                , (android.widget.FrameLayout) bindings[40]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[21]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[15]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[34]
        );
        // Clears the tags that mapBindings used to find these bound views, so the tags no longer
        // hold binding markers.
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.formLayout.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.postalCodeInput.setTag(null);
        this.districtInput.setTag(null);
        this.countryInput.setTag(null);
        this.notesInput.setTag(null);
        this.searchIcon.setTag(null);
        this.infoIcon.setTag(null);
        // Slot 0 is the root ConstraintLayout; this class keeps it only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.suffixText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, which binds every view and
        // attaches the watchers and focus bindings that are set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20000 alone already matches every block mask
                // in executeBindings. For example, 0x20000 & 0x30001 is nonzero, so firstNameInput
                // is refreshed too.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a scheduled pass has not run yet; the read uses the same
            // lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts, for the view model. Any other id
        // returns false, so the caller knows the variable was not set here.
        if (31 == variableId) {
            setViewModel((address.delivery.edit.DeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable address.delivery.edit.DeliveryAddressViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass triggered below reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10000 is part of every block mask (0x30000 | field bit), so every field is
            // read again from the new model and registered again.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies anyone observing this binding that variable 31 changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id that executeBindings passed to updateRegistration, not by
        // field meaning. For example, id 12 is registered to the model's floor field, so a floor
        // change ends in onChangeStreet and sets bit 0x1000. Returning true makes the library
        // schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddressLine1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCompanyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNeighborhood((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCheckFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSwitchFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeFlagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeExtraFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeFlagToggle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeStreet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAddressLine2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeAdditionalInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is registered to the model's moreInfo field. Only fieldId 0 sets bit 0x1; any
     * other property id returns false and causes no rebind.
     */
    private boolean onChangeAddressLine1(androidx.databinding.ObservableField<java.lang.String> AddressLine1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is registered to the model's street field; bit 0x2 refreshes notesInput.
     */
    private boolean onChangePhone(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered to the model's companyName field; bit 0x4 refreshes cityInput.
     */
    private boolean onChangeArea(androidx.databinding.ObservableField<java.lang.String> Area, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is registered to the model's snapshotLink field. Bit 0x8 reloads the infoIcon
     * image and, through mask 0x30108, also recomputes the shimmer visibility.
     */
    private boolean onChangeCompanyName(androidx.databinding.ObservableField<java.lang.String> CompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered to the model's city field; bit 0x10 refreshes addressInput.
     */
    private boolean onChangeNeighborhood(androidx.databinding.ObservableField<java.lang.String> Neighborhood, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered to the model's isCompany flag. Bit 0x20 updates the visibility of
     * headerLayout and the checked state of toggleSwitch.
     */
    private boolean onChangeCheckFlag(androidx.databinding.ObservableBoolean CheckFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is registered to the model's useSubDistrictId flag; bit 0x40 picks the strings
     * shown in suffixText and statusText.
     */
    private boolean onChangeSwitchFlag(androidx.databinding.ObservableBoolean SwitchFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is registered to the model's phoneNumber field; bit 0x80 refreshes countryInput.
     */
    private boolean onChangeFlagText(androidx.databinding.ObservableField<java.lang.String> FlagText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is registered to the model's mapVisible flag. Bit 0x100 updates the visibility of
     * formLayout and infoIcon, and of the shimmer.
     */
    private boolean onChangeExtraFlag(androidx.databinding.ObservableBoolean ExtraFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is registered to the model's submitEnabled flag; bit 0x200 restyles footerLayout
     * and suffixText and sets whether the footer is clickable.
     */
    private boolean onChangeFlagToggle(androidx.databinding.ObservableBoolean FlagToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is registered to the model's isEditing flag; bit 0x400 enables or disables the
     * three picker inputs.
     */
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 is registered to the model's building field; bit 0x800 refreshes emailInput.
     */
    private boolean onChangeCity(androidx.databinding.ObservableField<java.lang.String> City, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 is registered to the model's floor field; bit 0x1000 refreshes postalCodeInput.
     */
    private boolean onChangeStreet(androidx.databinding.ObservableField<java.lang.String> Street, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 is registered to the model's apartment field; bit 0x2000 refreshes
     * lastNameInput.
     */
    private boolean onChangeAddressLine2(androidx.databinding.ObservableField<java.lang.String> AddressLine2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 is registered to the model's subDistrict field; bit 0x4000 refreshes
     * districtInput.
     */
    private boolean onChangeAdditionalInfo(androidx.databinding.ObservableField<java.lang.String> AdditionalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 is registered to the model's district field; bit 0x8000 refreshes phoneInput.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A field that changes while
        // the views are being set therefore adds a fresh bit and schedules another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block in this pass sees the same model even if
        // setViewModel runs at the same time.
        DeliveryAddressViewModel viewModel = this.mViewModel;
        String viewModelStreetGet;
        boolean viewModelMapVisibleGet;
        int suffixTextColor;
        String viewModelDistrictGet;
        PickerThreeClickListener pickerThreeClickListener;
        String viewModelSubDistrictGet;
        SaveClickListener saveClickListener;
        boolean viewModelIsCompanyGet;
        String viewModelFloorGet;
        Function1<Editable, Unit> viewModelOnTextChanged;
        boolean viewModelSubmitEnabledGet;
        PickerOneClickListener pickerOneClickListener;
        CancelClickListener cancelClickListener;
        Function2<Boolean, Boolean, Unit> viewModelOnCompanyCheckedChange;
        String statusTextValue;
        String viewModelCityGet;
        String viewModelCompanyNameGet;
        Drawable footerLayoutBackground;
        String viewModelBuildingGet;
        PickerTwoClickListener pickerTwoClickListener;
        MapClickListener mapClickListener;
        String viewModelMoreInfoGet;
        ObservableField<String> viewModelSnapshotLink;
        String suffixTextValue;
        String viewModelPhoneNumberGet;
        String viewModelApartmentGet;
        String viewModelSnapshotLinkGet;
        boolean viewModelIsEditingGet;

        // 0x3ffff covers all eighteen bits from 0x1 to 0x20000. With none set, the else branch
        // below only fills the locals with defaults, and the later per-view checks all fail.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Each block's mask is 0x30000 plus its own bit. A new model, a full rebind or a
            // change to that one field runs the block. For example, dirtyFlags 0x1 gives 0x1 &
            // 0x30001 = 0x1, so moreInfo is read again.
            if ((dirtyFlags & 0x30001L) != 0) {
                ObservableField<String> viewModelMoreInfo = null;
                if (viewModel != null) {
                    viewModelMoreInfo = viewModel.getMoreInfo();
                }
                // Moves slot 0's listener to the field that is current now, so fields of a
                // replaced model stop dirtying this binding. A null field leaves the slot
                // unregistered.
                updateRegistration(0, viewModelMoreInfo);
                if (viewModelMoreInfo != null) {
                    viewModelMoreInfoGet = viewModelMoreInfo.get();
                } else {
                    viewModelMoreInfoGet = null;
                }
            } else {
                viewModelMoreInfoGet = null;
            }

            if ((dirtyFlags & 0x30002L) != 0) {
                ObservableField<String> viewModelStreet = null;
                if (viewModel != null) {
                    viewModelStreet = viewModel.getStreet();
                }
                updateRegistration(1, viewModelStreet);
                if (viewModelStreet != null) {
                    viewModelStreetGet = viewModelStreet.get();
                } else {
                    viewModelStreetGet = null;
                }
            } else {
                viewModelStreetGet = null;
            }

            if ((dirtyFlags & 0x30004L) != 0) {
                ObservableField<String> viewModelCompanyName = null;
                if (viewModel != null) {
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                updateRegistration(2, viewModelCompanyName);
                if (viewModelCompanyName != null) {
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                } else {
                    viewModelCompanyNameGet = null;
                }
            } else {
                viewModelCompanyNameGet = null;
            }

            // Bit 0x400 or a model change also rebuilds the three picker listeners, because their
            // clickability follows isEditing.
            if ((dirtyFlags & 0x30400L) != 0) {
                ObservableBoolean viewModelIsEditing;
                if (viewModel != null) {
                    if (mPickerTwoClickListener == null) {
                        mPickerTwoClickListener = new PickerTwoClickListener();
                    }
                    // The model is non-null here, so setValue returns the cached instance pointed
                    // at this model.
                    pickerTwoClickListener = mPickerTwoClickListener.setValue(viewModel);
                    if (mPickerThreeClickListener == null) {
                        mPickerThreeClickListener = new PickerThreeClickListener();
                    }
                    pickerThreeClickListener = mPickerThreeClickListener.setValue(viewModel);
                    if (mPickerOneClickListener == null) {
                        mPickerOneClickListener = new PickerOneClickListener();
                    }
                    pickerOneClickListener = mPickerOneClickListener.setValue(viewModel);
                    viewModelIsEditing = viewModel.isEditing();
                } else {
                    pickerThreeClickListener = null;
                    pickerOneClickListener = null;
                    viewModelIsEditing = null;
                    pickerTwoClickListener = null;
                }
                updateRegistration(10, viewModelIsEditing);
                // A missing flag counts as false, which leaves the three picker inputs disabled
                // and not clickable.
                viewModelIsEditingGet = viewModelIsEditing != null ? viewModelIsEditing.get() : false;
            } else {
                pickerThreeClickListener = null;
                pickerOneClickListener = null;
                viewModelIsEditingGet = false;
                pickerTwoClickListener = null;
            }

            // These values depend only on the model itself, not on any observed field, so only a
            // new model or a full rebind refreshes them. With no model, all four are null and the
            // views lose their listeners.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                if (mMapClickListener == null) {
                    mMapClickListener = new MapClickListener();
                }
                mapClickListener = mMapClickListener.setValue(viewModel);
                // Function values taken from the model; they are passed on to the input
                // text-change and switch check-change bindings further down.
                viewModelOnTextChanged = viewModel.getOnTextChanged();
                viewModelOnCompanyCheckedChange = viewModel.getOnCheckedChange();
                if (mCancelClickListener == null) {
                    mCancelClickListener = new CancelClickListener();
                }
                cancelClickListener = mCancelClickListener.setValue(viewModel);
            } else {
                cancelClickListener = null;
                mapClickListener = null;
                viewModelOnTextChanged = null;
                viewModelOnCompanyCheckedChange = null;
            }

            // The field reference is kept outside the block so the snapshot-emptiness check
            // further down can reuse it when there is no model.
            if ((dirtyFlags & 0x30008L) != 0) {
                if (viewModel != null) {
                    viewModelSnapshotLink = viewModel.getSnapshotLink();
                } else {
                    viewModelSnapshotLink = null;
                }
                updateRegistration(3, viewModelSnapshotLink);
                if (viewModelSnapshotLink != null) {
                    viewModelSnapshotLinkGet = viewModelSnapshotLink.get();
                } else {
                    viewModelSnapshotLinkGet = null;
                }
            } else {
                viewModelSnapshotLink = null;
                viewModelSnapshotLinkGet = null;
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                ObservableField<String> viewModelCity = null;
                if (viewModel != null) {
                    viewModelCity = viewModel.getCity();
                }
                updateRegistration(4, viewModelCity);
                if (viewModelCity != null) {
                    viewModelCityGet = viewModelCity.get();
                } else {
                    viewModelCityGet = null;
                }
            } else {
                viewModelCityGet = null;
            }

            if ((dirtyFlags & 0x30020L) != 0) {
                ObservableBoolean viewModelIsCompany = null;
                if (viewModel != null) {
                    viewModelIsCompany = viewModel.isCompany();
                }
                updateRegistration(5, viewModelIsCompany);
                if (viewModelIsCompany != null) {
                    viewModelIsCompanyGet = viewModelIsCompany.get();
                } else {
                    viewModelIsCompanyGet = false;
                }
            } else {
                viewModelIsCompanyGet = false;
            }

            // The mask is kept in a local because the same test guards the branch-bit recording
            // below.
            long useSubDistrictIdDirty = dirtyFlags & 0x30040L;
            if (useSubDistrictIdDirty != 0) {
                ObservableBoolean viewModelUseSubDistrictId = null;
                if (viewModel != null) {
                    viewModelUseSubDistrictId = viewModel.getUseSubDistrictId();
                }
                updateRegistration(6, viewModelUseSubDistrictId);
                boolean viewModelUseSubDistrictIdGet;
                if (viewModelUseSubDistrictId != null) {
                    viewModelUseSubDistrictIdGet = viewModelUseSubDistrictId.get();
                } else {
                    viewModelUseSubDistrictIdGet = false;
                }
                // Bits above 0x20000 are set only on this local copy, never in mDirtyFlags; they
                // record which branch this pass took.
                if (useSubDistrictIdDirty != 0) {
                    if (viewModelUseSubDistrictIdGet) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // When useSubDistrictId is true, suffixText shows add_new_address and statusText
                // shows add_new_address. When it is false, they show save_address and
                // edit_address.
                Resources suffixTextResources = suffixText.getResources();
                if (viewModelUseSubDistrictIdGet) {
                    suffixTextValue = suffixTextResources.getString(R.string.add_new_address);
                } else {
                    suffixTextValue = suffixTextResources.getString(R.string.save_address);
                }
                Resources statusTextResources;
                int statusTextRes;
                if (viewModelUseSubDistrictIdGet) {
                    statusTextResources = statusText.getResources();
                    statusTextRes = R.string.add_new_address;
                } else {
                    statusTextResources = statusText.getResources();
                    statusTextRes = R.string.edit_address;
                }
                statusTextValue = statusTextResources.getString(statusTextRes);
            } else {
                statusTextValue = null;
                suffixTextValue = null;
            }

            if ((dirtyFlags & 0x30080L) != 0) {
                ObservableField<String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateRegistration(7, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                } else {
                    viewModelPhoneNumberGet = null;
                }
            } else {
                viewModelPhoneNumberGet = null;
            }

            // The mask includes the snapshot bit 0x8 as well as mapVisible's 0x100, because the
            // shimmer depends on both values.
            long mapVisibleDirty = dirtyFlags & 0x30108L;
            if (mapVisibleDirty != 0) {
                ObservableBoolean viewModelMapVisible = null;
                if (viewModel != null) {
                    viewModelMapVisible = viewModel.getMapVisible();
                }
                updateRegistration(8, viewModelMapVisible);
                if (viewModelMapVisible != null) {
                    viewModelMapVisibleGet = viewModelMapVisible.get();
                } else {
                    viewModelMapVisibleGet = false;
                }
                if (mapVisibleDirty != 0) {
                    if (viewModelMapVisibleGet) {
                        // 0x80000 marks a pass where the map is visible; only then is the snapshot
                        // link tested for emptiness below.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewModelMapVisibleGet = false;
            }

            // The save listener is rebuilt together with submitEnabled, because the footer's click
            // and clickable state are applied together.
            long submitEnabledDirty = dirtyFlags & 0x30200L;
            if (submitEnabledDirty != 0) {
                ObservableBoolean viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    if (mSaveClickListener == null) {
                        mSaveClickListener = new SaveClickListener();
                    }
                    saveClickListener = mSaveClickListener.setValue(viewModel);
                } else {
                    viewModelSubmitEnabled = null;
                    saveClickListener = null;
                }
                updateRegistration(9, viewModelSubmitEnabled);
                if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                } else {
                    viewModelSubmitEnabledGet = false;
                }
                if (submitEnabledDirty != 0) {
                    if (viewModelSubmitEnabledGet) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // The enabled state picks the suffixText color: whiteColor when enabled, grey_1
                // when disabled.
                if (viewModelSubmitEnabledGet) {
                    suffixTextColor = getColorFromResource(suffixText, R.color.whiteColor);
                } else {
                    suffixTextColor = getColorFromResource(suffixText, R.color.grey_1);
                }
                // The drawable is resolved with the footer's own context; the primary rounded
                // rectangle means enabled and the grey one means disabled.
                footerLayoutBackground = AppCompatResources.getDrawable(footerLayout.getContext(),
                        viewModelSubmitEnabledGet ? R.drawable.rectangle_4radius_primary_a_round_corners
                        : R.drawable.rectangle_4radius_f2f2f7_round_corners);
            } else {
                suffixTextColor = 0;
                viewModelSubmitEnabledGet = false;
                saveClickListener = null;
                footerLayoutBackground = null;
            }

            if ((dirtyFlags & 0x30800L) != 0) {
                ObservableField<String> viewModelBuilding = null;
                if (viewModel != null) {
                    viewModelBuilding = viewModel.getBuilding();
                }
                updateRegistration(11, viewModelBuilding);
                if (viewModelBuilding != null) {
                    viewModelBuildingGet = viewModelBuilding.get();
                } else {
                    viewModelBuildingGet = null;
                }
            } else {
                viewModelBuildingGet = null;
            }

            if ((dirtyFlags & 0x31000L) != 0) {
                ObservableField<String> viewModelFloor = null;
                if (viewModel != null) {
                    viewModelFloor = viewModel.getFloor();
                }
                updateRegistration(12, viewModelFloor);
                if (viewModelFloor != null) {
                    viewModelFloorGet = viewModelFloor.get();
                } else {
                    viewModelFloorGet = null;
                }
            } else {
                viewModelFloorGet = null;
            }

            if ((dirtyFlags & 0x32000L) != 0) {
                ObservableField<String> viewModelApartment = null;
                if (viewModel != null) {
                    viewModelApartment = viewModel.getApartment();
                }
                updateRegistration(13, viewModelApartment);
                if (viewModelApartment != null) {
                    viewModelApartmentGet = viewModelApartment.get();
                } else {
                    viewModelApartmentGet = null;
                }
            } else {
                viewModelApartmentGet = null;
            }

            if ((dirtyFlags & 0x34000L) != 0) {
                ObservableField<String> viewModelSubDistrict = null;
                if (viewModel != null) {
                    viewModelSubDistrict = viewModel.getSubDistrict();
                }
                updateRegistration(14, viewModelSubDistrict);
                if (viewModelSubDistrict != null) {
                    viewModelSubDistrictGet = viewModelSubDistrict.get();
                } else {
                    viewModelSubDistrictGet = null;
                }
            } else {
                viewModelSubDistrictGet = null;
            }

            if ((dirtyFlags & 0x38000L) != 0) {
                ObservableField<String> viewModelDistrict = null;
                if (viewModel != null) {
                    viewModelDistrict = viewModel.getDistrict();
                }
                updateRegistration(15, viewModelDistrict);
                if (viewModelDistrict != null) {
                    viewModelDistrictGet = viewModelDistrict.get();
                } else {
                    viewModelDistrictGet = null;
                }
            } else {
                viewModelDistrictGet = null;
            }
        } else {
            // Nothing is dirty, so these defaults are never applied; every per-view block below is
            // guarded by a bit that is zero.
            saveClickListener = null;
            viewModelMapVisibleGet = false;
            viewModelIsCompanyGet = false;
            suffixTextColor = 0;
            viewModelApartmentGet = null;
            footerLayoutBackground = null;
            cancelClickListener = null;
            viewModelOnTextChanged = null;
            viewModelOnCompanyCheckedChange = null;
            mapClickListener = null;
            viewModelMoreInfoGet = null;
            viewModelSubmitEnabledGet = false;
            statusTextValue = null;
            suffixTextValue = null;
            viewModelPhoneNumberGet = null;
            viewModelSubDistrictGet = null;
            viewModelFloorGet = null;
            viewModelCompanyNameGet = null;
            viewModelCityGet = null;
            viewModelSnapshotLink = null;
            viewModelSnapshotLinkGet = null;
            viewModelBuildingGet = null;
            viewModelDistrictGet = null;
            pickerThreeClickListener = null;
            pickerOneClickListener = null;
            pickerTwoClickListener = null;
            viewModelIsEditingGet = false;
            viewModelStreetGet = null;
        }

        boolean viewModelSnapshotLinkEmpty;
        // Reached only when the map is visible in this pass, so the link is read fresh even if the
        // snapshot block above was skipped. For example, dirtyFlags 0x100 alone skips the 0x30008
        // block and leaves viewModelSnapshotLinkGet null, and this branch then fetches the real
        // link.
        if ((dirtyFlags & 0x80000L) != 0) {
            // Re-registers slot 3 so the shimmer keeps following later link changes. When there is
            // no model, the field captured earlier is used instead.
            ObservableField<String> snapshotLink = viewModel != null ? viewModel.getSnapshotLink() : viewModelSnapshotLink;
            updateRegistration(3, snapshotLink);
            if (snapshotLink != null) {
                viewModelSnapshotLinkGet = snapshotLink.get();
            }
            if (viewModelSnapshotLinkGet != null) {
                // A null link counts as not empty, so the shimmer stays hidden; an empty string ""
                // counts as empty and shows it.
                viewModelSnapshotLinkEmpty = viewModelSnapshotLinkGet.isEmpty();
            } else {
                viewModelSnapshotLinkEmpty = false;
            }
        } else {
            viewModelSnapshotLinkEmpty = false;
        }
        // Recomputed here because the earlier local was scoped to the block above. The higher bits
        // ORed in since then lie outside this mask and do not affect it.
        long mapVisibleDirty = dirtyFlags & 0x30108L;
        // the shimmer shows only while the map is visible and no snapshot link is loaded yet
        boolean shimmerVisible = mapVisibleDirty == 0L || !viewModelMapVisibleGet ? false : viewModelSnapshotLinkEmpty;

        // The single isCompany value drives two views: header visibility and the checked state of
        // the switch.
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewBindingsKt.setViewVisible(this.headerLayout, viewModelIsCompanyGet);
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelIsCompanyGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ViewBindingAdapter.setBackground(this.footerLayout, footerLayoutBackground);
            // The save listener stays attached even when submit is disabled; the false clickable
            // flag is what blocks taps.
            ViewBindingAdapter.setOnClick(this.footerLayout, saveClickListener, viewModelSubmitEnabledGet);
            this.suffixText.setTextColor(suffixTextColor);
        }
        // The mapVisible value shows or hides both the form layout and the info icon.
        if ((dirtyFlags & 0x30100L) != 0) {
            ViewBindingsKt.setViewVisible(this.formLayout, viewModelMapVisibleGet);
            ViewBindingsKt.setViewVisible(this.infoIcon, viewModelMapVisibleGet);
        }
        // These are refreshed only for a new model or a full rebind. Six inputs share the model's
        // onTextChanged function, and the map listener goes to both formLayout and infoIcon.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.formLayout.setOnClickListener(mapClickListener);
            ViewBindingsKt.addTextChangeListener(this.phoneInput, viewModelOnTextChanged);
            ViewBindingsKt.addTextChangeListener(this.emailInput, viewModelOnTextChanged);
            ViewBindingsKt.addTextChangeListener(this.addressInput, viewModelOnTextChanged);
            ViewBindingsKt.addTextChangeListener(this.cityInput, viewModelOnTextChanged);
            ViewBindingsKt.addTextChangeListener(this.districtInput, viewModelOnTextChanged);
            ViewBindingsKt.addTextChangeListener(this.notesInput, viewModelOnTextChanged);
            this.searchIcon.setOnClickListener(cancelClickListener);
            this.infoIcon.setOnClickListener(mapClickListener);
            ViewBindingsKt.bindCheckChangeListener(this.toggleSwitch, viewModelOnCompanyCheckedChange);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // setText skips equal text, so writing back what the inverse callback just stored does
            // not move the cursor or fire the watcher again.
            TextViewBindingAdapter.setText(this.firstNameInput, viewModelMoreInfoGet);
        }
        // These do not depend on the model, so they are attached once, on a full rebind. Each
        // input is paired with a text view through bindFocusChange. Six inputs also get the
        // inverse callbacks that copy typed text back into the model.
        if ((dirtyFlags & 0x20000L) != 0) {
            ViewBindingsKt.bindFocusChange(this.firstNameInput, this.headerText);
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, null, null, null, mAddressLine1Callback);
            ViewBindingsKt.bindFocusChange(this.lastNameInput, this.subtitleText);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, mAddressLine2Callback);
            ViewBindingsKt.bindFocusChange(this.phoneInput, this.hintText);
            ViewBindingsKt.bindFocusChange(this.emailInput, this.errorText);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mCityCallback);
            ViewBindingsKt.bindFocusChange(this.addressInput, this.labelText);
            ViewBindingsKt.bindFocusChange(this.cityInput, this.captionText);
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, mAreaCallback);
            ViewBindingsKt.bindFocusChange(this.postalCodeInput, this.actionText);
            TextViewBindingAdapter.setTextWatcher(this.postalCodeInput, null, null, null, mStreetCallback);
            ViewBindingsKt.bindFocusChange(this.districtInput, this.counterText);
            ViewBindingsKt.bindFocusChange(this.countryInput, this.prefixText);
            ViewBindingsKt.bindFocusChange(this.notesInput, this.tooltipText);
            TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, mPhoneCallback);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameInput, viewModelApartmentGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            this.phoneInput.setEnabled(viewModelIsEditingGet);
            // Each picker input's enabled state, click listener and clickable flag all follow
            // isEditing. phoneInput uses picker two, addressInput picker one and districtInput
            // picker three.
            ViewBindingAdapter.setOnClick(this.phoneInput, pickerTwoClickListener, viewModelIsEditingGet);
            this.addressInput.setEnabled(viewModelIsEditingGet);
            ViewBindingAdapter.setOnClick(this.addressInput, pickerOneClickListener, viewModelIsEditingGet);
            this.districtInput.setEnabled(viewModelIsEditingGet);
            ViewBindingAdapter.setOnClick(this.districtInput, pickerThreeClickListener, viewModelIsEditingGet);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // phoneInput displays the model's district field, as registered at slot 15.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelDistrictGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            // emailInput displays the model's building field; the mCityCallback watcher writes
            // edits back to the same field.
            TextViewBindingAdapter.setText(this.emailInput, viewModelBuildingGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            // addressInput displays the model's city field. It has no inverse callback, so edits
            // reach the model only through onTextChanged.
            TextViewBindingAdapter.setText(this.addressInput, viewModelCityGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // cityInput displays the model's companyName field; mAreaCallback writes edits back to
            // the same field.
            TextViewBindingAdapter.setText(this.cityInput, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // postalCodeInput displays the model's floor field; mStreetCallback writes edits back
            // to the same field.
            TextViewBindingAdapter.setText(this.postalCodeInput, viewModelFloorGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            // districtInput displays the model's subDistrict field.
            TextViewBindingAdapter.setText(this.districtInput, viewModelSubDistrictGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // countryInput displays the model's phoneNumber field.
            TextViewBindingAdapter.setText(this.countryInput, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            // notesInput displays the model's street field; mPhoneCallback writes edits back to
            // the same field.
            TextViewBindingAdapter.setText(this.notesInput, viewModelStreetGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // Loads the snapshot link into infoIcon, the same view whose visibility follows
            // mapVisible.
            ViewBindingsKt.loadImage(this.infoIcon, viewModelSnapshotLinkGet, null, null, null, false);
        }
        if (mapVisibleDirty != 0) {
            // Applied only when the map or snapshot bits changed. The false value computed when
            // nothing there changed is never written.
            ViewBindingsKt.setViewVisible(this.shimmerLayout, shimmerVisible);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // Both strings come from the same useSubDistrictId block, so they always change
            // together.
            TextViewBindingAdapter.setText(this.suffixText, suffixTextValue);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }
    // Listener Stub Implementations
    public static class PickerTwoClickListener implements android.view.View.OnClickListener{
        private address.delivery.edit.DeliveryAddressViewModel value;
        /**
         * Points this cached instance at the model and returns it. For a null model it returns
         * null, so the view gets no listener instead of one whose onClick would call a method on
         * null.
         */
        public PickerTwoClickListener setValue(address.delivery.edit.DeliveryAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model. This listener is attached to
            // phoneInput only while isEditing allows clicks.
            this.value.onPickerTwoClick(arg0); 
        }
    }
    public static class PickerThreeClickListener implements android.view.View.OnClickListener{
        private address.delivery.edit.DeliveryAddressViewModel value;
        /**
         * Same retargeting rule as the other listeners: a null model yields null, so no listener
         * is attached.
         */
        public PickerThreeClickListener setValue(address.delivery.edit.DeliveryAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on districtInput to the model's picker-three handler.
            this.value.onPickerThreeClick(arg0); 
        }
    }
    public static class PickerOneClickListener implements android.view.View.OnClickListener{
        private address.delivery.edit.DeliveryAddressViewModel value;
        /**
         * Reuses one instance across passes; only the target model changes.
         */
        public PickerOneClickListener setValue(address.delivery.edit.DeliveryAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on addressInput to the model's picker-one handler.
            this.value.onPickerOneClick(arg0); 
        }
    }
    public static class MapClickListener implements android.view.View.OnClickListener{
        private address.delivery.edit.DeliveryAddressViewModel value;
        /**
         * Retargets the instance shared by formLayout and infoIcon, so both views follow the same
         * model.
         */
        public MapClickListener setValue(address.delivery.edit.DeliveryAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks from either formLayout or infoIcon to the model's map handler, which
            // receives the clicked view.
            this.value.onMapClick(arg0); 
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private address.delivery.edit.DeliveryAddressViewModel value;
        /**
         * Set only when a new model is bound or on a full rebind, along with the map listener.
         */
        public CancelClickListener setValue(address.delivery.edit.DeliveryAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on searchIcon to the model's cancel handler.
            this.value.onCancelClick(arg0); 
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private address.delivery.edit.DeliveryAddressViewModel value;
        /**
         * Retargeted whenever the submitEnabled block runs, so the footer always calls the current
         * model.
         */
        public SaveClickListener setValue(address.delivery.edit.DeliveryAddressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards footer clicks to the model's save handler. Taps arrive only while
            // submitEnabled has made the footer clickable.
            this.value.onSaveClick(arg0); 
        }
    }
}
