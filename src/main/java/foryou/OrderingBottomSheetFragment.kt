/*
 * Shows a bottom sheet where the user picks delivery or pickup for one store, then continues to
 * ordering by a route chosen by the source argument. Arguments are read first, then the view
 * model's location flow triggers nearest-branch and current-district lookups whose results come
 * back through renderState. renderState, the zone sheet callback and the pickup-branches result
 * all write the fields holding the selected district, nearby branch and pickup location. Each
 * write calls updateFulfillmentUi, which redraws the labels and enables or disables the continue
 * button. The option labels' "not available" text doubles as the record of which fulfillment type
 * is blocked.
 */
package foryou

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.analytics.StorePickupNavigator
import app.analytics.setGone
import app.analytics.setVisible
import app.callbacks.MessageListener
import app.callbacks.ValueCallback
import app.binding.RadioFormBinding
import app.foryou.BranchDistance
import app.foryou.OrderingLocationUiState
import app.foryou.OrderingViewModel
import app.modifiers.PickupLocation
import app.store.StoreNavigator
import app.util2.getAppLanguage
import app.util2.putString2
import app.util2.selectLocalizedText
import dialogs.DeliveryZoneSheet
import org.greenrobot.eventbus.EventBus
import whatsnext.presentation.BaseBottomSheetFragment

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseLocationBottomSheetFragment
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.features.pickupBranches.view.PickupBranchesActivity
import tech.renlerex.shopx.ui.activities.StoreMainActivity

/**
 * Implements MessageListener so the DeliveryZoneSheet opened from onActionClick can report the
 * chosen sub-district back through onItemChanged.
 */
class OrderingBottomSheetFragment :
    BaseLocationBottomSheetFragment<RadioFormBinding, OrderingLocationUiState, OrderingViewModel>(),
    MessageListener {
    /**
     * Assigned in readArguments; observeData, bindStoreState and every click path read it, so none
     * may run before onSetupObservers.
     */
    private lateinit var store: Store
    private var loyaltyItem: LoyaltyItem? = null
    /**
     * Filled either from the nearest branch in renderState or from the pickup-branches screen
     * result; a pickup submit silently does nothing while it is null.
     */
    private var pickupLocation: PickupLocation? = null
    private var deliveryDistrict: DeliverySubDistrict? = null
    /**
     * Set from the state's actualDeliveryDistrict; when its id differs from deliveryDistrict's id,
     * the delivery view shows the far-away message instead of a plain confirmation.
     */
    private var initialDeliveryDistrict: DeliverySubDistrict? = null
    /**
     * Drives the whole pickup view; while null the title shows "_" and continue stays disabled.
     */
    private var nearbyBranch: BranchDistance? = null
    /**
     * Stays null unless the parent fragment implements ValueCallback, in which case continue on
     * the eligibleStoresList source does nothing.
     */
    private var continueListener: ValueCallback? = null
    private lateinit var pickupBranchesActivityLauncher: ActivityResultLauncher<Intent>
    private var storyId: String? = null
    /**
     * Compared against "Story", "for_you" and "eligibleStoresList"; with any other value a pickup
     * submit reaches no branch of the when in submitSelection and opens nothing.
     */
    private var source: String = ""
    /**
     * Only the value "ar" changes behaviour: it moves the walking icon in showPickupBranch to the
     * end side of the label.
     */
    private var language: String = "en"

    override fun getLayoutId(): Int {
        return R.layout.fragment_ordering_bottom_sheet
    }

    /**
     * readArguments must run first because both observeData and bindStoreState read store.
     */
    override fun onSetupObservers() {
        super.onSetupObservers()
        readArguments()
        observeData()
        bindStoreState()
    }

    /**
     * The cast throws ClassCastException for anything other than a DeliverySubDistrict; position
     * is ignored.
     */
    override fun onItemChanged(obj: Any, position: Int) {
        // update delivery district
        deliveryDistrict = obj as DeliverySubDistrict
        updateFulfillmentUi()
    }

    override fun onTitleChanged(bottomSheetClassName: String) {}

    override fun onTextSubmitted(choice: String) {}

    /**
     * The parent is checked once at attach time, so a sheet shown directly from an activity never
     * gets a listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (parentFragment is ValueCallback) {
            continueListener = parentFragment as ValueCallback
        }
    }

    /**
     * Only a user cancel (back press or outside touch) reaches here, and only the Story source
     * posts the Idle event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (source == "Story") EventBus.getDefault().post(BaseBottomSheetFragment.Idle)
    }

    /**
     * Activity-result launchers have to be registered before the fragment reaches STARTED, so
     * registration happens here rather than on click.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPickupLauncher()
    }

    /**
     * A null name opens nothing. The Story source uses plain startActivity, so its result never
     * reaches onPickupLocationResult; other sources use the launcher and get the chosen branch
     * back.
     */
    private fun openPickupBranches(subDistrict: String?, deliveryLocationNameEn: String?) {
        if (deliveryLocationNameEn != null) {
            val intent =
                PickupBranchesActivity.newIntent(requireContext(), deliveryLocationNameEn, subDistrict, source, source == "Story", storyId)
            if (source == "Story") {
                startActivity(intent)
            } else {
                pickupBranchesActivityLauncher.launch(intent)
            }
        }
    }

    /**
     * Builds the delivery intent with the selected district and the "delivery" ordering type. The
     * gift item is attached only for the for_you source.
     */
    private fun openDeliveryOrder() {
        val intent = StoreMainActivity.FACTORY.createIntent(requireContext())
        intent.apply {
            putExtra("delivery_sub_district", deliveryDistrict)
            putExtra("ordering_type", "delivery")
            if (source == "for_you") putExtra("loyalty item", loyaltyItem)
            // The flags assignment replaces rather than adds, so the intent keeps only
            // FLAG_ACTIVITY_CLEAR_TOP.
            if (source == "eligibleStoresList") flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Needs the fragment attached to an Activity, since the host context is cast to one.
        StorePickupNavigator(store.id, context as Activity, intent).start()
    }

    private fun registerPickupLauncher() {
        pickupBranchesActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                onPickupLocationResult(result)
            }
    }

    private fun onPickupLocationResult(result: ActivityResult) {
        // Only result code 100 with data is accepted. Any other code, such as RESULT_CANCELED (0)
        // or RESULT_OK (-1), leaves the current pickup choice unchanged.
        if (result.resultCode == 100 && result.data != null) {
            // Get return value
            val returnPickup =
                result.data?.getParcelableExtra<PickupLocation>("pickup_location")
            if (returnPickup != null) {
                // The local pickup location changes at once, while a non-null branch is also
                // handed to the view model; a null branch updates only the local field.
                this.pickupLocation = returnPickup
                val branch = returnPickup.branch
                branch?.let { viewModel.updatePickupBranch(it) }
            }
        }
    }

    /**
     * Shows an error state: red subtitle text, an empty label carrying a red info icon, and a
     * disabled continue button.
     */
    private fun showErrorMessage(stringId: Int) {
        binding.submitButton.isClickable = false
        binding.subtitleView.setTextColor(Color.RED)
        binding.subtitleView.text = resources.getString(stringId)
        binding.firstLabel.text = ""
        binding.firstLabel.setVisible()

        var leftDrawable: Drawable? = null
        context?.let {
            leftDrawable =
                ContextCompat.getDrawable(it, R.drawable.ic_info)?.mutate()?.apply {
                    colorFilter = PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)
                }
        }
        binding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
        disableContinueButton()
    }

    private fun showPickupBranch() {
        context?.let {
            binding.subtitleView.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.grey_1,
                )
            )
        }

        binding.firstLabel.setVisible()

        context?.let {
            // The walking distance is both the plural quantity and the format argument. For
            // example, 1 picks the singular form and 5 the plural; a null distance leaves the
            // label text null.
            binding.firstLabel.text = nearbyBranch?.distance?.let { it1 ->
                it.resources.getQuantityString(
                    R.plurals.distance_min_walk,
                    it1,
                    it1,
                )
            }
        }

        binding.subtitleView.text =
            resources.getString(R.string.to_branch_name, nearbyBranch?.branch?.getName())
        // For Arabic the walk icon goes in the end (right) slot instead of the start (left) slot.
        if (language == "ar")
            binding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context?.let { ContextCompat.getDrawable(it, R.drawable.ic_info_walk) },
                null,
            ) else binding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_info_walk) },
            null,
            null,
            null,
        )
        enableContinueButton()
    }

    /**
     * Unlike showErrorMessage, the far-away message leaves continue enabled and shows the info
     * icon untinted.
     */
    private fun showFarAwayBranch() {
        binding.firstLabel.setVisible()
        binding.firstLabel.text = ""
        binding.subtitleView.text =
            resources.getString(R.string.faraway_text)
        binding.firstLabel.setCompoundDrawablesWithIntrinsicBounds(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_info) },
            null,
            null,
            null,
        )
        enableContinueButton()
    }

    private fun observeData() {
        // Collection is tied to the fragment's lifecycleScope, not the view's, and ignores null
        // emissions. Each non-null location is stored for the later navigation calls and starts
        // the branch and district lookups for this store.
        lifecycleScope.launch {
            viewModel.location.collect { location ->
                if (location != null) {
                    viewModel.lastLocation = location
                    viewModel.getPickupNearestBranch(store.id)
                    viewModel.getCurrentLocation(store.id)
                }
            }
        }

        context?.let {
            val pref =
                it.getSharedPreferences("shared", FragmentActivity.MODE_PRIVATE)
            // Restores the previously selected zone for this store from the "shared" preferences
            // file.
            viewModel.restoreSelectedZone(pref, store.id) }
    }

    override fun onPermissionGranted(value: Boolean) {
        super.onPermissionGranted(value)
        Log.e(TAG, "onPermissionGranted $value")
        // A denied permission clears the pickup state.
        if (!value) viewModel.clearPickupState()
    }

    override fun onLocationFailed(code: Int) {
        Log.e(TAG, "onLocationFailed $code")

        // Only code 2 changes the UI: pickup is unchecked and labelled not available, and continue
        // is disabled. Every other code is only logged.
        if (code == 2) {
            viewModel.clearError()

            binding.firstOption.isClickable = true
            binding.secondOption.isChecked = false
            deliveryDistrict?.let { binding.titleView.text = it.getLocalizedDistrictAndSubName() }
            context?.let {
                binding.secondOption.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_0,
                    )
                )
            }
            binding.secondOption.text = resources.getString(R.string.pickup_not_available)
            disableContinueButton()
        }
    }

    private fun readArguments() {
        // Throws if the store argument is missing, since newInstance accepts a null store.
        store = arguments?.getParcelable(ARG_STORE)!!
        loyaltyItem = arguments?.getParcelable("loyalty item")
        source = arguments?.getString("source").orEmpty()
        // orEmpty makes storyId "" rather than null when no story id was passed.
        storyId = arguments?.getString("story id").orEmpty()
        context?.let { language = getAppLanguage(it) }
    }

    private fun bindStoreState() {
        // Exactly one branch runs. When delivery is disabled, pickup is forced and delivery is
        // greyed. Only when delivery is enabled but pickup is not is the pickup side greyed. If
        // both statuses are disabled, only the delivery side is marked here.
        if (store.deliveryStatus != "service_enabled") {
            binding.secondOption.isChecked = true
            binding.footerLabel.text = resources.getString(R.string.pickup_from_with_colon)
            binding.titleView.text = pickupLocation?.branch?.getName()
            context?.let {
                binding.firstOption.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_0,
                    )
                )
            }
            binding.firstOption.text = resources.getString(R.string.delivery_not_available)
            // The pickup label only reads "not available" if onLocationFailed or renderState
            // already set it, so this check depends on which of those ran first.
            if (binding.secondOption.text.toString() ==
                resources.getString(R.string.pickup_not_available)
            ) {
                disableContinueButton()
            }
        } else if (store.pickupStatus != "service_enabled") {
            binding.firstOption.isChecked = true
            binding.footerLabel.text = resources.getString(R.string.delivery_to_with_colon)
            deliveryDistrict?.let {
                binding.titleView.text = it.getLocalizedDistrictAndSubName()
            }
            context?.let {
                binding.secondOption.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_0,
                    )
                )
            }
            binding.secondOption.text = resources.getString(R.string.pickup_not_available)
            if (binding.firstOption.text.toString() ==
                resources.getString(R.string.delivery_not_available)
            ) {
                disableContinueButton()
            }
        }
        // The for_you source shows the gift's image and the redeem note; every other source shows
        // the store image and its localized name.
        if (source == "for_you") {
            binding.setTitle(loyaltyItem?.image)
            binding.noteView.text =
                getString(R.string.order_redeem_gift)
        } else {
            binding.setTitle(store.storeImage)
            binding.noteView.text = selectLocalizedText(store.enName, store.arName)
        }
        binding.source = source
        updateFulfillmentUi()
        // Listeners are attached after the initial isChecked calls above, so those programmatic
        // checks do not trigger onFulfillmentChecked.
        setListeners()
    }

    private fun setListeners() {
        binding.helperView.setOnClickListener { view ->
            onActionClick(view)
        }

        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            onFulfillmentChecked(
                group,
                checkedId,
            )
        }
        binding.submitButton.setOnClickListener { view -> onContinueClicked(view) }
    }

    private fun onActionClick(view: View) {
        // Any state other than pickup, including no option checked, opens the delivery zone sheet
        // with this fragment as its listener.
        when (binding.optionGroup.checkedRadioButtonId) {
            R.id.pickup -> {
                // store.id fills the deliveryLocationNameEn parameter, so a null id means no
                // screen opens.
                openPickupBranches(store.name, store.id)
            }
            else -> {
                val zoneSheet = DeliveryZoneSheet.newInstanceForSubDistrict(
                    store,
                    deliveryDistrict,
                    this,
                )
                activity?.let {
                    zoneSheet.show(it.supportFragmentManager, DeliveryZoneSheet.tag)
                }
            }
        }
    }

    private fun onFulfillmentChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.pickup -> {
                // The label text acts as the availability flag. Re-checking the other option fires
                // the group listener again, so this method re-enters with the delivery id.
                if (binding.secondOption.text.toString() ==
                    resources.getString(R.string.pickup_not_available)
                ) {
                    binding.secondOption.isChecked = false
                    binding.firstOption.isChecked = true
                    context?.let {
                        Toast.makeText(
                            it,
                            resources.getString(R.string.pickup_not_available_text),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    updateFulfillmentUi()
                }
            }
            else -> {
                if (binding.firstOption.text.toString() ==
                    resources.getString(R.string.delivery_not_available)
                ) {
                    binding.firstOption.isChecked = false
                    binding.secondOption.isChecked = true
                    context?.let {
                        Toast.makeText(
                            it,
                            resources.getString(R.string.delivery_not_available_text),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    updateFulfillmentUi()
                }
            }
        }
    }

    /**
     * Any checked id other than delivery, including none, is treated as pickup.
     */
    private fun updateFulfillmentUi() {
        if (binding.optionGroup.checkedRadioButtonId == R.id.delivery) {
            binding.footerLabel.text = resources.getString(R.string.delivery_to_with_colon)

            // Without a selected district, only the footer changes; the title, subtitle and button
            // state stay as they were.
            deliveryDistrict?.let {
                binding.titleView.text = it.getLocalizedDistrictAndSubName()
            } ?: return

            Log.i("from adapter", deliveryDistrict.toString())

            // A null support flag counts as supported; only an explicit false shows the
            // no-delivery error.
            if (deliveryDistrict?.isDeliverySupportedForStore != null) {
                if (deliveryDistrict?.isDeliverySupportedForStore == false) {
                    showErrorMessage(R.string.does_not_deliver)
                    return
                }
            }
            // For example, initial id 7 with selected id 9 shows the far-away message with
            // continue enabled. Matching ids, or no initial district, clear the subtitle and
            // enable continue.
            if (initialDeliveryDistrict != null) {
                if (initialDeliveryDistrict?.id != deliveryDistrict?.id) {
                    // Far Away Store
                    showFarAwayBranch()
                    enableContinueButton()
                    return
                }
            }
            binding.firstLabel.setGone()
            binding.subtitleView.text = ""
            enableContinueButton()
            return
        } else {
            binding.footerLabel.text = resources.getString(R.string.pickup_from_with_colon)
            if (nearbyBranch != null) {
                // The button is enabled first, but a closed branch then goes through
                // showErrorMessage, which disables it again. That case does not return and falls
                // through to the null check below, which is then false.
                enableContinueButton()
                binding.titleView.text = nearbyBranch!!.branch.getName()
                if (!nearbyBranch!!.branch.isBranchOpen) {
                    showErrorMessage(R.string.branch_closed)
                } else if (nearbyBranch!!.travelType == "faraway") {
                    showFarAwayBranch()
                    return
                } else {
                    showPickupBranch()
                    return
                }
            }
            if (nearbyBranch == null) {
                binding.titleView.text = "_"
                binding.subtitleView.text = ""
                disableContinueButton()
                return
            }
        }
    }

    private fun onContinueClicked(view: View) {
        // For eligibleStoresList the store name (or "" if null) is handed to the parent instead of
        // navigating from here.
        if (source == "eligibleStoresList") continueListener?.onValueChanged(store.name.orEmpty())
        else submitSelection()
    }

    fun submitSelection() {
        // Pickup needs both a pickup location and a last known location; otherwise the tap is
        // ignored. The for_you route skips saveStoryId, unlike the other two.
        if (binding.optionGroup.checkedRadioButtonId == R.id.pickup) {
            if (pickupLocation == null || viewModel.lastLocation == null) return
            activity?.let { activity ->
                when (source) {
                    "eligibleStoresList" -> {
                        saveStoryId()
                        openEligibleStoresPickup(activity)
                    }

                    "Story" -> {
                        saveStoryId()
                        openStoryPickup(activity)
                    }

                    "for_you" -> {
                        openForYouPickup(activity)
                    }
                }
            }
        } else {
            // Delivery ignores source and always saves the id before opening the delivery order.
            saveStoryId()
            openDeliveryOrder()
        }
    }

    private fun openStoryPickup(activity: FragmentActivity) {
        // Opens the store in the current task and keeps the current activity, tagging the open
        // with the source and story id.
        pickupLocation?.let {
            StoreNavigator().openStore(
                activity,
                it,
                viewModel.lastLocation,
                isPreviousActivityFinished = false,
                sourceOfOpen = source,
                from = storyId,
            )
        }
    }

    private fun openEligibleStoresPickup(activity: FragmentActivity) {
        pickupLocation?.let {
            // Opens the store in a new task and keeps the current activity.
            StoreNavigator().openStoreNewTask(
                activity,
                it,
                viewModel.lastLocation,
                isPreviousActivityFinished = false,
                from = storyId,
            )
        }
    }

    private fun openForYouPickup(activity: FragmentActivity) {
        // Opens nothing unless both a gift and a pickup location are present.
        loyaltyItem?.let { gift ->
            pickupLocation?.let {
                StoreNavigator().openStoreWithGift(
                    activity,
                    it,
                    viewModel.lastLocation,
                    gift,
                    storyId,
                )
            }
        }
    }

    private fun saveStoryId() {
        context?.let { context ->
            val storyId = pickupLocation?.store?.id ?: "NO_ID"
            context.putString2("shared", "story_id", storyId)
        }
    }

    /**
     * Sets both clickable and enabled, so the button ignores taps and shows its disabled state.
     */
    private fun disableContinueButton() {
        binding.submitButton.let {
            it.setBackgroundResource(tech.renlerex.shopx.R.drawable.gray_rect_background)
            it.context?.let { context ->
                it.setTextColor(ContextCompat.getColor(context, tech.renlerex.shopx.R.color.grey_1))
            }

            it.isClickable = false
            it.isEnabled = false
        }
    }

    /**
     * Reverses disableContinueButton; showPickupBranch, showFarAwayBranch and updateFulfillmentUi
     * all end here when continue should be allowed.
     */
    private fun enableContinueButton() {
        binding.submitButton.let {
            it.setBackgroundResource(tech.renlerex.shopx.R.drawable.primary_a_button_backgroud)
            it.context?.let { context ->
                it.setTextColor(ContextCompat.getColor(context, tech.renlerex.shopx.R.color.grey_w))
            }
            it.isClickable = true
            it.isEnabled = true
        }
    }

    override fun renderState(uiState: OrderingLocationUiState) {
        // One success state may carry several fields. Each present field re-runs
        // updateFulfillmentUi, so the last call sees all of them.
        if (uiState.success) {
            uiState.branch?.let { branch ->
                pickupLocation =
                    PickupLocation(store, branch.branch)
                nearbyBranch = branch
                updateFulfillmentUi()
            }

            uiState.deliverySubDistrict?.let { district ->
                deliveryDistrict = district
                updateFulfillmentUi()
            }
            uiState.actualDeliveryDistrict?.let { district ->
                initialDeliveryDistrict = district
                updateFulfillmentUi()
            }
        } else if (uiState.error != null) {
            context?.let {
                binding.secondOption.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_0,
                    )
                )
            }
            binding.secondOption.text = resources.getString(R.string.pickup_not_available)
            disableContinueButton()
        } else if (uiState.empty) {
            context?.let {
                binding.secondOption.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.grey_0,
                    )
                )
            }
            binding.secondOption.text = resources.getString(R.string.pickup_not_available)
            disableContinueButton()
        }
    }

    override fun createViewModel(): OrderingViewModel {
        // Resolves the view model through Koin.
        return getViewModel()
    }

    companion object {
        private const val ARG_STORE = "store"
        private val TAG = OrderingBottomSheetFragment::class.java.simpleName

        /**
         * gift defaults to null. A null store is accepted here but makes readArguments throw once
         * observers are set up.
         */
        fun newInstance(
            store: Store?,
            source: String,
            gift: LoyaltyItem? = null,
            storyId: String?,
        ) = OrderingBottomSheetFragment().apply {
            arguments =
                Bundle().apply {
                    putParcelable(ARG_STORE, store)
                    putParcelable("loyalty item", gift)
                    putString("source", source)
                    putString("story id", storyId)
                }
        }
    }
}
