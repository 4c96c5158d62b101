/*
 * Backs the delivery-address edit screen. The constructor reads a starting DeliveryAddress, a
 * Store and three flags from the launching Intent, and init copies the address into observable
 * fields for the layout. On save, submit copies those fields back into the address and hands it to
 * the repository. The returned LiveData is attached as a source of saveResult, and requestSnapshot
 * attaches a map image to mapResult the same way. Validation runs through the isValid getter,
 * which also sets submitEnabled as a side effect.
 */
package address.delivery.edit

import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.TextSource
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.delivery2.DeliveryRepository
import app.livedata.SingleLiveEvent
import app.store.details.StaticMap
import app.util2.CommonUtils
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.ui.address.AddAddressActivity

class DeliveryAddressViewModel(
    private val repository: DeliveryRepository,
    private val intent: Intent
) : ViewModel() {
    /**
     * cancelClick and mapClick carry no payload and are emitted with null.
     */
    val cancelClick = SingleLiveEvent<Void?>()
    val mapClick = SingleLiveEvent<Void?>()
    val toastEvent = SingleLiveEvent<TextSource>()
    /**
     * The three picker click handlers set this to 1, 2 or 3.
     */
    val pickerSelection = SingleLiveEvent<Int>()
    /**
     * saveResult receives values re-wrapped by handleSaveResult, while mapResult gets the
     * repository's values unchanged through postMapResult.
     */
    val saveResult = MediatorLiveData<Resource<DeliveryAddress?>>()
    val mapResult = MediatorLiveData<Resource<StaticMap>>()

    /**
     * In this class, city, district and subDistrict are set only by applySubDistrictNames; the
     * other text fields are copied to and from deliveryAddress.
     */
    val city = ObservableField("")
    val district = ObservableField("")
    val subDistrict = ObservableField("")
    val street = ObservableField("")
    val building = ObservableField("")
    val floor = ObservableField("")
    val apartment = ObservableField("")
    val moreInfo = ObservableField("")
    /**
     * Filled only by setCustomerPhone and never copied into the address.
     */
    val phoneNumber = ObservableField("")
    val companyName = ObservableField("")
    val snapshotLink = ObservableField("")

    /**
     * Starts false and stays false until isValid is evaluated or setSubmitEnabled is called.
     */
    val submitEnabled = ObservableBoolean()
    val isCompany = ObservableBoolean()
    /**
     * These three flags are read once from the Intent; useSubDistrictId decides between create and
     * update in saveAddress.
     */
    val mapVisible = ObservableBoolean(AddAddressActivity.hasSnapshot(intent))
    val isEditing = ObservableBoolean(AddAddressActivity.isChangeableZone(intent))
    val useSubDistrictId = ObservableBoolean(AddAddressActivity.isAddType(intent))

    /**
     * Null when the Intent carries no address; setSubDistrict creates an empty one in that case.
     */
    var deliveryAddress: DeliveryAddress? = AddAddressActivity.getDeliveryAddress(intent)
        private set
    private val store: Store? = AddAddressActivity.getStore(intent)

    /**
     * The Editable is ignored, and reading isValid is what refreshes submitEnabled.
     */
    val onTextChanged: (Editable) -> Unit = { isValid }
    /**
     * Events with condition false are ignored; otherwise isSelected becomes isCompany and
     * validation reruns.
     */
    val onCheckedChange: (Boolean, Boolean) -> Unit = { condition, isSelected ->
        if (condition) {
            isCompany.set(isSelected)
            isValid
        }
    }

    init {
        populateFields()
        populateSubDistrict()
    }

    /**
     * Does nothing when deliveryAddress is null. companyName is written only for the "company"
     * type, so switching to home keeps any earlier name on the address.
     */
    private fun updateAddressFromInput() {
        deliveryAddress?.apply {
            this.street = this@DeliveryAddressViewModel.street.get()
            this.building = this@DeliveryAddressViewModel.building.get()
            this.floor = this@DeliveryAddressViewModel.floor.get()
            this.apartment = this@DeliveryAddressViewModel.apartment.get()
            this.moreInfo = this@DeliveryAddressViewModel.moreInfo.get()
            this.type = if (isCompany.get()) "company" else "home"
            
            if (this.type == "company") {
                this.companyName = this@DeliveryAddressViewModel.companyName.get()
            }
        }
    }

    /**
     * The address is invalid if any of city, district, subDistrict, street or building is null or
     * empty, or if company is checked and companyName is empty; floor, apartment and moreInfo are
     * optional. For example, with company checked, every required field filled and companyName "",
     * isInvalid is true and submitEnabled becomes false.
     */
    private val isValid: Boolean
        get() {
            val isInvalid = city.get().isNullOrEmpty() ||
                    district.get().isNullOrEmpty() ||
                    subDistrict.get().isNullOrEmpty() ||
                    street.get().isNullOrEmpty() ||
                    building.get().isNullOrEmpty() ||
                    (companyName.get().isNullOrEmpty() && isCompany.get())
            
            submitEnabled.set(!isInvalid)
            return !isInvalid
        }

    /**
     * Expects deliveryAddress to be set beforehand, either from the Intent or through
     * setSubDistrict.
     */
    private fun submit() {
        updateAddressFromInput()
        saveAddress(deliveryAddress!!)
    }

    private fun populateFields() {
        deliveryAddress?.let {
            street.set(it.street)
            building.set(it.building)
            floor.set(it.floor)
            apartment.set(it.apartment)
            moreInfo.set(it.moreInfo)

            // Any type other than "home" or "company" leaves isCompany false and companyName
            // empty.
            if ("home" == it.type) {
                isCompany.set(false)
            } else if ("company" == it.type) {
                isCompany.set(true)
                companyName.set(it.companyName)
            }
        }
    }

    private fun populateSubDistrict() {
        deliveryAddress?.let {
            applySubDistrictNames(it.deliverySubDistrict)
        }
    }

    /**
     * CommonUtils.isArabic() picks arName or enName. A null sub changes nothing, while a null city
     * or district writes null, which isValid treats as empty.
     */
    private fun applySubDistrictNames(sub: DeliverySubDistrict?) {
        sub?.let {
            if (CommonUtils.isArabic()) {
                city.set(it.city?.arName)
                district.set(it.district?.arName)
                subDistrict.set(it.arName)
            } else {
                city.set(it.city?.enName)
                district.set(it.district?.enName)
                subDistrict.set(it.enName)
            }
        }
    }

    /**
     * Each call adds a new repository source to saveResult. The create path passes the
     * sub-district id, which may be null.
     */
    private fun saveAddress(address: DeliveryAddress) {
        val data = if (useSubDistrictId.get()) {
            repository.createDeliveryAddress(address.deliverySubDistrict?.id, address)
        } else {
            repository.updateDeliveryAddress(address)
        }
        saveResult.addSource(data) { this.handleSaveResult(it) }
    }

    /**
     * Converts Resource<DeliveryAddress> into Resource<DeliveryAddress?>, and a result in none of
     * the three states is dropped.
     */
    private fun handleSaveResult(result: Resource<DeliveryAddress>) {
        if (result.isLoading()) {
            saveResult.setValue(Resource.loading())
        } else if (result.isSuccess()) {
            saveResult.setValue(Resource.success(result.getData()))
        } else if (result.isError()) {
            saveResult.setValue(Resource.error(result.getError()))
        }
    }

    /**
     * Loading clears the link, and an error hides the map. On success, a null or empty link hides
     * the map, null data changes nothing, and any other link is shown.
     */
    fun handleSnapshotResult(result: Resource<StaticMap>) {
        if (result.isLoading()) {
            snapshotLink.set("")
        } else if (result.isSuccess()) {
            result.getData()?.let {
                if (it.snapShotLink.isNullOrEmpty()) {
                    mapVisible.set(false)
                } else {
                    snapshotLink.set(it.snapShotLink)
                }
            }
        } else if (result.isError()) {
            mapVisible.set(false)
        }
    }

    private fun postMapResult(result: Resource<StaticMap>) {
        mapResult.setValue(result)
    }

    /**
     * Without a latitude, the map is hidden and the repository is not called; lng may still be
     * null and is passed as it is.
     */
    fun requestSnapshot(width: Int, height: Int) {
        val lat = deliveryAddress?.lat
        if (lat != null) {
            val data = repository.getMapImage(
                lat.toFloat(),
                deliveryAddress?.lng?.toFloat(),
                width,
                height,
                "0xFFA351"
            )
            mapResult.addSource(data) { this.postMapResult(it) }
        } else {
            mapVisible.set(false)
        }
    }

    /**
     * Logs only when the Intent supplied a store, using its English name.
     */
    fun trackStoreView() {
        store?.let {
            Analytics.getInstance()
                .trackEvent(AnalyticsEvents.addedAddressEvent(it.enName))
        }
    }

    /**
     * The View argument of these click handlers is unused.
     */
    fun onSaveClick(v: View) {
        submit()
    }

    fun onCancelClick(v: View) {
        cancelClick.setValue(null)
    }

    fun onPickerOneClick(v: View) {
        pickerSelection.setValue(1)
    }

    fun onPickerTwoClick(v: View) {
        pickerSelection.setValue(2)
    }

    fun onPickerThreeClick(v: View) {
        pickerSelection.setValue(3)
    }

    fun onMapClick(v: View) {
        mapClick.setValue(null)
    }

    /**
     * For Arabic, the Unicode left-to-right mark is inserted after the country code; otherwise
     * code "+1" and number "555" give "+1 555".
     */
    fun setCustomerPhone(customer: Customer) {
        val code = customer.countryCode
        val number = customer.phoneNumber
        val phone = if (CommonUtils.isArabic()) {
            "$code\u200E $number"
        } else {
            "$code $number"
        }
        phoneNumber.set(phone)
    }

    /**
     * A null subDistrict clears it on the address but leaves the displayed names as they were.
     */
    fun setSubDistrict(subDistrict: DeliverySubDistrict?) {
        if (deliveryAddress == null) {
            deliveryAddress = DeliveryAddress()
        }
        deliveryAddress!!.deliverySubDistrict = subDistrict
        applySubDistrictNames(subDistrict)
    }

    /**
     * This value holds only until isValid is next evaluated.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        submitEnabled.set(enabled)
    }

    class ViewModelFactory(
        private val repository: DeliveryRepository,
        private val intent: Intent
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DeliveryAddressViewModel(repository, intent) as T
        }
    }
}
