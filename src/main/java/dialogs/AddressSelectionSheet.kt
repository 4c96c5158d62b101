/*
 * Shows a bottom sheet listing the customer's delivery addresses for a branch and reports the
 * chosen one through a ResultListener when the sheet closes. newInstance packs the current
 * address, store and branch into the arguments; onCreateView reads them, builds the adapter seeded
 * with the current address, then starts the load and attaches observers. Picking an address asks
 * the view model for an area polygon, and the outcome chooses between MapsActivity (the polygon
 * parses as JSON) and AddAddressActivity (an HTTP error or a polygon that does not parse). The
 * adapter's selectedAddress is the shared state: activity results and edit clicks set it, and
 * onDismiss forwards it to the listener.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.LoadingDialog
import app.basket.BasketManager
import app.binding.ChooseCheckoutAddressBinding
import app.dto.Polygon
import app.errors.ErrorDispatcher
import app.ordering3.CustomerViewModel
import app.ordering3.DeliveryAddressListViewModel
import app.result.HttpErrorResult
import app.ui.adapter.DeliveryAddressAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import data.resource.Resource
import org.json.JSONObject as JsonObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.ui.activities.map.MapsActivity
import tech.renlerex.shopx.ui.address.AddAddressActivity
import java.io.Serializable
import org.json.JSONException

/**
 * Bottom-sheet that allows the customer to choose—or add—a delivery address.
 */
class AddressSelectionSheet : BaseTransparentBottomSheetFragment(),
    DeliveryAddressAdapter.AddressClickListener<DeliveryAddress> {

    /** Callback that receives the chosen address. */
    fun interface ResultListener<T> : Serializable {
        /**
         * Called from onDismiss with the adapter's selection, and only when that selection is
         * non-null.
         */
        fun onResult(item: T)
    }

    /** BottomSheet behaviour reference, retrieved once the dialog has been shown. */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /** Adapter for rendering the address list. */
    private lateinit var addressesAdapter: DeliveryAddressAdapter

    /** Data set by the caller. */
    private var currentSelectedDeliveryAddress: DeliveryAddress? = null
    /**
     * Both are set in readArguments with !!, so a bundle missing either throws before the list is
     * built; branch.id drives each loadAddresses call, and store is passed to MapsActivity and
     * AddAddressActivity.
     */
    private lateinit var branch: Branch
    private lateinit var store: Store

    /** Optional listener that receives the chosen address. */
    private var resultListener: ResultListener<DeliveryAddress>? = null

    /** ViewBinding instance for cleaner view access. */
    private lateinit var binding: ChooseCheckoutAddressBinding

    /** ViewModel that manages interactions with addresses. */
    private val viewModel: DeliveryAddressListViewModel by viewModel()

    //region ── FRAGMENT LIFECYCLE ───────────────────────────────────────────────

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result from the add address/map screen
        if (AddAddressActivity.isAddResult(resultCode, requestCode) ||
            MapsActivity.isAddAddressResult(resultCode, requestCode)
        ) {
            // The address from the result intent becomes the adapter's selection, which onDismiss
            // then reports to the listener.
            MapsActivity.getDeliveryAddressResult(data)?.let { addressesAdapter.selectedAddress = it }
            // Dismissing runs onDismiss, which hands the selection to the listener; if the intent
            // held no address, the earlier adapter selection is reported instead.
            dismiss()
        }

        // Refresh list if an existing address was edited
        if (AddAddressActivity.isEditResult(resultCode, requestCode) ||
            MapsActivity.isEditAddressResult(resultCode, requestCode)
        ) {
            // An edit leaves the sheet open; the reload comes back through handleListResult, which
            // sorts the list again.
            viewModel.loadAddresses(branch.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here because DialogFragment applies it when onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The behaviour can only be looked up once the dialog window contains the
            // design_bottom_sheet view, so the setup waits for the show event.
            setOnShowListener { onDialogShown(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = ChooseCheckoutAddressBinding.inflate(inflater, container, /* attachToRoot = */ false)

        // Must run first: setupAddressList needs currentSelectedDeliveryAddress and
        // observeViewModel needs branch.id. With no arguments the lateinit fields stay unset and
        // the next step throws. A null current address leaves the list with no selection.
        readArguments()
        setupAddressList()
        observeViewModel()
        bindClickListeners()

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every way of closing, including dismiss() calls and the swipe to
        // STATE_HIDDEN. The listener fires even when the user closes without picking, as long as
        // the adapter still holds a selection such as the initial address.
        addressesAdapter.selectedAddress?.let { resultListener?.onResult(it) }
        super.onDismiss(dialog)
    }

    //endregion ────────────────────────────────────────────────────────────────

    //region ── ADAPTER CALLBACKS ────────────────────────────────────────────────

    override fun onEditClicked(item: DeliveryAddress, position: Int) {
        // Disabled addresses are ignored here without feedback, and the sheet stays open.
        if (item.isEnabled) {
            addressesAdapter.selectedAddress = item
            dismiss()
        }
    }

    override fun onAddressSelected(address: DeliveryAddress, position: Int) {
        // Inform backend of selection
        LoadingDialog.showLoading(requireContext())
        // Kept on the view model so handleAreaResult can reach this address when the asynchronous
        // response arrives.
        viewModel.selectedAddress = address
        // An address with no sub-district sends a null id; the outcome arrives on updateResource.
        viewModel.updateAddress(address.deliverySubDistrict?.id)
    }

    //endregion ────────────────────────────────────────────────────────────────

    //region ── INITIALISATION HELPERS ──────────────────────────────────────────

    /** Reads argument bundle passed via [newInstance]. */
    private fun readArguments() = arguments?.let { args ->
        currentSelectedDeliveryAddress = args.getParcelable(ARG_CURRENT_SELECTED_ADDRESS)
        store = args.getParcelable(ARG_STORE)!!
        branch = args.getParcelable(ARG_BRANCH)!!
    }

    /** Sets up BottomSheet behaviour and offset handling. */
    private fun setupBottomSheet(peekHeight: Int) {
        // If onDialogShown did not find the behaviour, this returns early and the sheet keeps its
        // default peek and slide handling.
        val sheetBehavior = bottomSheetBehavior ?: return

        sheetBehavior.peekHeight = peekHeight
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val params = binding.container.layoutParams as ConstraintLayout.LayoutParams
                // A peek height or sheet height of zero, as before layout, falls back to the
                // 400sdp and 600sdp dimensions.
                val start = bottomSheetBehavior!!.peekHeight.takeIf { it > 0 }
                    ?: resources.getDimension(R.dimen._400sdp).toInt()
                val end = bottomSheet.height.takeIf { it > 0 } ?: resources.getDimension(R.dimen._600sdp).toInt()
                // The top margin moves linearly from start to end as the sheet slides, less a
                // 44sdp offset. For example, a peek of 1200 px, a sheet height of 2000 px, offset
                // 0.5 and 44sdp at 120 px give 1200 + 800 × 0.5 − 120 = 1480.
                params.topMargin = (start + (end - start) * slideOffset -
                        resources.getDimension(R.dimen._44sdp)).toInt()
                binding.container.layoutParams = params
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe all the way down closes the dialog, which in turn runs onDismiss.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        })
    }

    /** Sorts and displays incoming address list. */
    private fun updateAddresses(addresses: MutableList<DeliveryAddress>?) {
        addresses?.let {
            // Enabled addresses come first. sortWith is stable, so each group keeps its incoming
            // order: [off A, on B, off C, on D] becomes [B, D, A, C]. The sort reorders the list
            // object in place.
            it.sortWith(Comparator { a, b -> compareAddresses(a, b) })
        }
        // A null list is handed to the adapter unchanged.
        addressesAdapter.addresses = addresses
    }

    /** Returns ordering value for enabled/disabled addresses. */
    private fun compareAddresses(a1: DeliveryAddress, a2: DeliveryAddress): Int =
        if (a1.isEnabled == a2.isEnabled) 0 else if (a1.isEnabled) -1 else 1

    /** Configures RecyclerView + adapter. */
    private fun setupAddressList() {
        // A blank Customer stands in until CustomerViewModel emits, after which
        // handleCustomerUpdate replaces it.
        addressesAdapter = DeliveryAddressAdapter(
            /* onAddressClickListener = */ this,
            /* customer = */ Customer(),
            /* selectedAddress = */ currentSelectedDeliveryAddress,
            /* editable = */ true
        )
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.addressList.layoutManager = layoutManager
        binding.addressList.adapter = addressesAdapter
    }

    //endregion ────────────────────────────────────────────────────────────────

    //region ── VIEWMODEL OBSERVERS ─────────────────────────────────────────────

    private fun observeViewModel() = with(viewModel) {

        // The load starts before the observers attach; LiveData delivers its latest value when
        // observe is called, so an early emission is still handled.
        loadAddresses(branch.id)

        addresses.observe(viewLifecycleOwner, ::handleListResult)
        // deleteResource carries the polygon requested by the container tap for the basket's area,
        // and updateResource carries the polygon requested after an address is picked.
        deleteResource.observe(viewLifecycleOwner, ::handleLocationResult)
        updateResource.observe(viewLifecycleOwner, ::handleAreaResult)

        // Pass customer updates to the adapter
        ViewModelProvider(this@AddressSelectionSheet)
            .get(CustomerViewModel::class.java)
            .getCustomer().observe(viewLifecycleOwner, ::handleCustomerUpdate)
    }

    private fun handleListResult(listDataResource: Resource<List<DeliveryAddress>>) {
        when {
            // Loading shows the shimmer placeholder, and both error and success hide it again.
            listDataResource.isLoading -> binding.shimmerContainer.visibility = View.VISIBLE
            listDataResource.isError -> {
                binding.shimmerContainer.visibility = View.GONE
                ErrorDispatcher.Builder().build().handleError(activity, listDataResource.error)
            }
            listDataResource.isSuccess -> {
                binding.shimmerContainer.visibility = View.GONE
                // The cast is needed because updateAddresses sorts the list in place.
                updateAddresses(listDataResource.data as MutableList<DeliveryAddress>?)
            }
        }
    }

    private fun handleLocationResult(dataResource: Resource<Polygon>) {
        LoadingDialog.dismissLoading()
        // Builds an address holding only the basket's sub-district; a basket with no delivery
        // address gives a null sub-district.
        val address = DeliveryAddress(BasketManager.getInstance().deliveryAddress?.deliverySubDistrict)
        when {
            // A success whose polygon is null only closes the loading dialog.
            dataResource.isSuccess -> (dataResource.data as Polygon).polygon?.let {
                openMapForPolygon(it, address)
            }

            dataResource.isError -> {
                // An HTTP error response leads to the add-address screen, and any other error
                // shows a toast.
                if (dataResource.error is HttpErrorResult) {
                    openAddAddress(address)
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.error_occurred_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun handleAreaResult(dataResource: Resource<Polygon>) {
        LoadingDialog.dismissLoading()
        when {
            // Uses the address saved in onAddressSelected; if that is null, nothing opens.
            dataResource.isSuccess -> (dataResource.data as Polygon).polygon?.let { polygon ->
                viewModel.selectedAddress?.let { openMapForPolygon(polygon, it) }
            }

            dataResource.isError -> {
                if (dataResource.error is HttpErrorResult) {
                    viewModel.selectedAddress?.let { openAddAddress(it) }
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.error_occurred_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun handleCustomerUpdate(customer: Customer) {
        addressesAdapter.customer = customer
    }

    //endregion ────────────────────────────────────────────────────────────────

    //region ── CLICK HANDLERS & UI HELPERS ─────────────────────────────────────

    /** Shows loading and requests the polygon for the basket's delivery area. */
    private fun requestCurrentLocation() {
        LoadingDialog.showLoading(requireContext())
        // Null when the basket has no delivery address or that address has no sub-district.
        val area_id = BasketManager.getInstance().deliveryAddress?.deliverySubDistrict?.id

        viewModel.deleteAddress(area_id)
    }

    private fun onLocationButtonClick(view: View) = requestCurrentLocation()

    private fun onDialogShown(dialog: DialogInterface) {
        try {
            val sheet = this.dialog?.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            // If the sheet view is missing, sheet!! throws and the catch below only logs it.
            // bottomSheetBehavior then stays null and no peek or slide handling is installed.
            bottomSheetBehavior = BottomSheetBehavior.from(sheet!!)

            // The peek is 60% of the screen height, so a 2000 px display gives 1200 px. Without an
            // activity, the 400sdp dimension is used.
            val peek = if (activity != null && requireActivity().windowManager != null) {
                val displayMetric = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetric)
                (displayMetric.heightPixels * 0.6).toInt()
            } else {
                resources.getDimension(R.dimen._400sdp).toInt()
            }

            setupBottomSheet(peek)

            // Adjust initial placement once layout is ready
            binding.container.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val root = IntArray(2)
                        val list = IntArray(2)
                        binding.container.getLocationOnScreen(root)
                        binding.addressList.getLocationOnScreen(list)

                        val params =
                            binding.container.layoutParams as ConstraintLayout.LayoutParams
                        // Puts the container's bottom edge on the peek line: a container 300 px
                        // tall with a peek of 1200 gets a top margin of 900.
                        params.topMargin = peek - binding.container.height
                        binding.container.layoutParams = params

                        // Removed after the first pass, so later layouts, including those caused
                        // by the margin changes in onSlide, don't reset the position.
                        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openMapForPolygon(polygon: String, address: DeliveryAddress) {
        try {
            // The parse only checks that the string is a JSON object; the parsed value is
            // discarded and the raw string is passed on.
            JsonObject(polygon)
            MapsActivity.startForFragment(this, store, polygon, address)
        } catch (e: JSONException) {
            // polygon invalid → proceed with add address
            openAddAddress(address)
        }
    }

    private fun bindClickListeners() {
        // Tapping the container requests the polygon for the basket's area, and the answer is
        // handled by handleLocationResult.
        binding.container.setOnClickListener(::onLocationButtonClick)
    }

    //endregion ────────────────────────────────────────────────────────────────

    //region ── COMPANION (ARGUMENTS + FACTORY) ─────────────────────────────────

    companion object {
        private const val ARG_CURRENT_SELECTED_ADDRESS = "current_selected_address"
        private const val ARG_STORE = "store"
        private const val ARG_BRANCH = "branch"

        /**
         * Factory method to create a new [AddressSelectionSheet].
         *
         * @param currentSelectedDeliveryAddress previously selected address (maybe null)
         * @param store                           store object
         * @param branch                          branch object
         * @param listener                        callback when address selected/closed
         */
        fun newInstance(
            currentSelectedDeliveryAddress: DeliveryAddress?,
            store: Store,
            branch: Branch,
            listener: ResultListener<DeliveryAddress>?
        ): AddressSelectionSheet = AddressSelectionSheet().apply {
            val bundle = Bundle().apply {
                putParcelable(ARG_CURRENT_SELECTED_ADDRESS, currentSelectedDeliveryAddress)
                putParcelable(ARG_STORE, store)
                putParcelable(ARG_BRANCH, branch)
            }
            // The listener is kept in a field, not in the bundle, so only the three parcelables
            // live in the arguments.
            resultListener = listener
            arguments = bundle
        }
    }

    private fun openAddAddress(deliveryAddress: DeliveryAddress) {
        // Reached when the polygon lookup returns an HTTP error or the polygon does not parse as
        // JSON; the last argument is passed as false.
        AddAddressActivity.startEditFromFragment(this, deliveryAddress, store, false)
    }

    //endregion ────────────────────────────────────────────────────────────────
}
