/*
 * Hosts the delivery address form. DeliveryAddressViewModel is built from the launching intent and
 * holds the form state, and the activity reacts to its LiveData events. Saving shows a progress
 * dialog; on success it returns the saved DeliveryAddress with RESULT_OK, and on error it
 * re-enables submit and dispatches the error. Zone picking goes out to ChooseDeliveryZoneActivity
 * with request code 104 and feeds the chosen sub-district back to the view model. The companion
 * builds the launch intent, reads its extras back, and starts the form with request code 178 to
 * add or 179 to edit, and isAddResult and isEditResult check those codes on return.
 */
package tech.renlerex.shopx.ui.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import address.delivery.edit.DeliveryAddressViewModel
import app.analytics.ProgressHelper
import app.analytics.ResourceText
import app.binding.FragmentAddressFormBinding
import app.delivery2.DeliveryRepository
import app.errors.ErrorDispatcher
import app.ordering3.CustomerViewModel
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.ui.activities.ChooseDeliveryZoneActivity

/**
 * Screen for adding or editing a delivery address.
 */
class AddAddressActivity : AppCompatActivity() {

    /**
     * Created in onCreate through a factory given the repository and this activity's intent.
     */
    lateinit var viewModel: DeliveryAddressViewModel

    /**
     * Travels only as a boolean extra, which is true for ADD_TYPE and false for EDIT_TYPE.
     */
    enum class AddressType { ADD_TYPE, EDIT_TYPE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: FragmentAddressFormBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_add_address
        )

        // Scoped to this activity's viewModelStore, so the factory, and with it the intent, is
        // used only when no instance exists yet, e.g. not after a rotation.
        viewModel = ViewModelProvider(
            viewModelStore,
            DeliveryAddressViewModel.ViewModelFactory(
                DeliveryRepository.getInstance(), intent
            )
        )[DeliveryAddressViewModel::class.java]

        binding.setViewModel(viewModel)

        observeViewModel()
        observeCustomer()

        adjustLayoutWidth()
    }

    /**
     * Passes the display width and the width divided by 3.9 and truncated to Int, e.g. 1080 px
     * gives 1080 and 276.
     */
    private fun adjustLayoutWidth() {
        val width = CommonUtils.getDisplayMetrics(this).widthPixels
        viewModel.requestSnapshot(width, (width / 3.9).toInt())
    }

    private fun observeCustomer() {
        // CustomerViewModel comes from the default factory, scoped to this activity; each emitted
        // customer is handed to setCustomerPhone.
        ViewModelProvider(this)[CustomerViewModel::class.java]
            .getCustomer().observe(this) { viewModel.setCustomerPhone(it) }
    }

    private fun observeViewModel() {
        // Map results are passed straight back to the view model to handle.
        viewModel.mapResult.observe(this) { viewModel.handleSnapshotResult(it) }
        // Any state that is not loading, success and error included, dismisses the dialog before
        // the branches below run.
        viewModel.saveResult.observe(this) { result ->
            if (result.isLoading) ProgressHelper.showProgressDialog(this)
            else ProgressHelper.dismissProgressDialog()
            when {
                result.isSuccess -> {
                    // Tracked before returnResult, because returnResult closes the screen.
                    viewModel.trackStoreView()
                    returnResult(result.data as DeliveryAddress)
                }
                result.isError -> {
                    // Re-enables submit so the user can retry after a failed save.
                    viewModel.setSubmitEnabled(true)
                    ErrorDispatcher.Builder().build().handleError(this, result.error)
                }
            }
        }
        // The emitted level becomes the selected_level extra of the zone chooser.
        viewModel.pickerSelection.observe(this) { level -> openZoneChooser(level) }
        // Cancel and map taps both go back; unless returnResult ran, the caller gets the default
        // RESULT_CANCELED.
        viewModel.cancelClick.observe(this) { onBackPressed() }
        viewModel.mapClick.observe(this) { onBackPressed() }
        // Only ResourceText events show a toast; other event types are ignored.
        viewModel.toastEvent.observe(this) { event ->
            if (event is ResourceText) CommonUtils.showShortToast(this, event.resId)
        }
    }

    private fun openZoneChooser(selectedLevel: Int) {
        val intent = Intent(this, ChooseDeliveryZoneActivity::class.java).apply {
            putExtra("delivery_address", viewModel.deliveryAddress)
            putExtra("selected_level", selectedLevel)
            putExtra("choose_delivery_zone_open_source", "opened_from_addresses")
        }
        // Request code 104 pairs with the check in onActivityResult.
        startActivityForResult(intent, 104)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a reply to 104 with the custom result code 105 and non-null data is used; anything
        // else leaves the sub-district as it was. The extra itself may still be null and is passed
        // on unchanged.
        if (requestCode == 104
            && resultCode == 105 && data != null
        ) {
            val subDistrict: DeliverySubDistrict? =
                data.getParcelableExtra("delivery_sub_district")
            viewModel.setSubDistrict(subDistrict)
        }
    }

    /**
     * The result is set before onBackPressed, so the caller receives RESULT_OK with the address.
     */
    private fun returnResult(deliveryAddress: DeliveryAddress) {
        val intent = Intent().apply { putExtra("delivery_address", deliveryAddress) }
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    companion object AddAddressLauncher {

        private fun buildIntent(
            context: Context,
            type: AddressType,
            deliveryAddress: DeliveryAddress?,
            store: Store?,
            isChangeableZone: Boolean,
            withSnapshot: Boolean
        ): Intent = Intent(context, AddAddressActivity::class.java).apply {
            // Stored as a boolean that is true only for ADD_TYPE; isAddType reads it back.
            putExtra("add_edit_activity_type", type.name == AddressType.ADD_TYPE.name)
            putExtra("delivery_address", deliveryAddress)
            putExtra("store", store)
            putExtra("changeable_zone", isChangeableZone)
            putExtra("with_snapshot", withSnapshot)
        }

        /**
         * These readers mirror the extras written by buildIntent and are applied to the intent
         * this activity was started with.
         */
        fun getDeliveryAddress(intent: Intent): DeliveryAddress? =
            intent.getParcelableExtra("delivery_address")

        fun getStore(intent: Intent): Store? =
            intent.getParcelableExtra("store")

        /**
         * A missing extra counts as add mode.
         */
        fun isAddType(intent: Intent): Boolean =
            intent.getBooleanExtra("add_edit_activity_type", true)

        /**
         * Defaults to true when absent, the same value startAdd writes.
         */
        fun isChangeableZone(intent: Intent): Boolean =
            intent.getBooleanExtra("changeable_zone", true)

        /**
         * Defaults to false; startEdit and startEditFromFragment are the launchers that set it to
         * true.
         */
        fun hasSnapshot(intent: Intent): Boolean = intent.getBooleanExtra("with_snapshot", false)

        /**
         * Callers test their onActivityResult arguments with these; 178 and 179 are the codes the
         * start methods use.
         */
        fun isAddResult(resultCode: Int, requestCode: Int): Boolean =
            requestCode == 178 && resultCode == Activity.RESULT_OK

        fun isEditResult(resultCode: Int, requestCode: Int): Boolean =
            requestCode == 179 && resultCode == Activity.RESULT_OK

        /**
         * Always opens in add mode, with no address or store, the zone changeable and no snapshot.
         */
        fun startAdd(activity: Activity) {
            activity.startActivityForResult(
                buildIntent(activity, AddressType.ADD_TYPE, null, null, true, withSnapshot = false),
                178
            )
        }

        fun startEdit(
            activity: Activity,
            deliveryAddress: DeliveryAddress?,
            store: Store?,
            isChangeable: Boolean,
        ) {
            // An address whose id is null or empty is treated as new, so it opens in add mode with
            // request code 178.
            val isAdd = deliveryAddress == null || deliveryAddress.id.isNullOrEmpty()
            activity.startActivityForResult(
                buildIntent(
                    activity,
                    if (isAdd) AddressType.ADD_TYPE else AddressType.EDIT_TYPE,
                    deliveryAddress,
                    store,
                    isChangeable,
                    withSnapshot = true
                ),
                if (isAdd) 178 else 179
            )
        }

        /**
         * Same decision as startEdit, but launched from the fragment, so the result is delivered
         * to the fragment's onActivityResult.
         */
        fun startEditFromFragment(
            fragment: Fragment,
            deliveryAddress: DeliveryAddress?,
            store: Store?,
            isChangeable: Boolean,
        ) {
            val isAdd = deliveryAddress == null || deliveryAddress.id.isNullOrEmpty()
            fragment.startActivityForResult(
                buildIntent(
                    fragment.requireContext(),
                    if (isAdd) AddressType.ADD_TYPE else AddressType.EDIT_TYPE,
                    deliveryAddress,
                    store,
                    isChangeable,
                    withSnapshot = true
                ),
                if (isAdd) 178 else 179
            )
        }

        fun startEditWithoutSnapshot(
            activity: Activity,
            deliveryAddress: DeliveryAddress?,
            store: Store?,
            isChangeable: Boolean,
        ) {
            // Unlike the other two edit launchers, only a null address means add here; a non-null
            // address with no id opens in edit mode with code 179.
            val isAdd = deliveryAddress == null
            activity.startActivityForResult(
                buildIntent(
                    activity,
                    if (isAdd) AddressType.ADD_TYPE else AddressType.EDIT_TYPE,
                    deliveryAddress,
                    store,
                    isChangeable,
                    withSnapshot = false
                ),
                if (isAdd) 178 else 179
            )
        }
    }
}
