/*
 * Shows a bottom sheet that lists a store's delivery sub-districts and a GPS row that turns the
 * user's current location into a sub-district, then reports the chosen one to a MessageListener
 * and dismisses. After the view is created, the view model (keyed by the store id) publishes three
 * resources: the zone list feeds the adapter, a location result starts a sub-district lookup, and
 * that lookup fills the GPS row. Location errors either start a settings resolution or ask for
 * fine-location permission, and both paths fetch the location again once they succeed. If GPS
 * gives no sub-district, the chooser activity opens and its returned sub-district is forwarded.
 * The awaitingLocation flag separates a tap on the GPS row from the automatic fetch at startup,
 * and only after a tap is a resolved sub-district reported at once.
 */
package dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.LoadingDialog
import app.analytics.ShimmerRefresher
import app.binding.DeliveryLocationsSheetBinding
import app.callbacks.MessageListener
import app.ordering3.DeliverySubDistrictViewModel
import app.result.ThrowableResult
import app.ui.adapter.DeliveryZoneAdapter
import app.util2.CommonUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import data.resource.Resource
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.ui.activities.ChooseDeliveryZoneActivity
import com.google.android.material.R

class DeliveryZoneSheet : BottomSheetDialogFragment() {
    private var listener: MessageListener? = null
    private lateinit var binding: DeliveryLocationsSheetBinding
    private var viewModel: DeliverySubDistrictViewModel? = null
    private var store: Store? = null
    private var selectedSubDistrict: DeliverySubDistrict? = null
    private var adapter: DeliveryZoneAdapter? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private var pendingSubDistrict: DeliverySubDistrict? = null
    private var awaitingLocation = false
    /**
     * Handles two request codes: 111 comes from the location-settings resolution started in
     * onLocationChanged and refetches the location when it returns OK; 104 comes from
     * openZoneChooser and, on result code 105, forwards the returned sub-district with position 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (activity == null) {
                return
            }
            viewModel!!.fetchUserLocation()
        }
        if (requestCode == 104) {
            if (resultCode == 105) {
                data?.let {
                    val subDistrict = it.getParcelableExtra<DeliverySubDistrict>("delivery_sub_district")
                    if (subDistrict != null) {
                        listener?.onItemChanged(subDistrict, 0)
                    }
                    // This dismiss sits inside the let, so a 105 result without an intent leaves
                    // the sheet open, while an intent lacking the extra still closes it.
                    dismiss()
                }
            }
        }
    }

    /**
     * The source string records why the chooser opened ("user_click" or "gps_failed"), and request
     * code 104 routes the answer back to onActivityResult.
     */
    private fun openZoneChooser(source: String) {
        val context = context ?: return
        startActivityForResult(ChooseDeliveryZoneActivity.create(context, store, source), 104)
    }

    private fun hideLoading() {
        binding.historySkeleton.visibility = View.GONE
        binding.historySkeleton.stopShimmer()
    }

    private fun showLoading() {
        ShimmerRefresher.showLoading(binding.historySkeleton)
    }

    private fun applyStyle() {
        setStyle(
            STYLE_NO_FRAME, tech.renlerex.shopx.R.style.BaseTransparentBottomSheetDialogTheme
        )
    }

    /**
     * The style is set here because it must be in place before onCreateDialog builds the dialog,
     * and arguments are read here so that store is set before initViewModel reads its id in
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStyle()
        readArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing waits for the show listener because the sheet's container view only exists once
        // the dialog is shown.
        dialog.setOnShowListener { configureBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every helper that touches binding assumes this has run, so none of them may be called
        // before onCreateView.
        binding = DeliveryLocationsSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Any denied entry makes isGranted false. An empty grantResults array keeps it true, so
        // the location fetch is attempted again in that case.
        var isGranted = true
        for (res in grantResults) {
            if (res == PackageManager.PERMISSION_DENIED) {
                isGranted = false
                break
            }
        }
        // Code 110 matches the requestPermissions call in onLocationChanged.
        if (requestCode == 110) {
            if (activity != null && isGranted) {
                viewModel!!.fetchUserLocation()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before observeViewModel, and setupList must create the adapter
        // before applySelectedSubDistrict marks the preselected entry.
        initViewModel()
        showLoading()
        setupList()
        observeViewModel()
        applySelectedSubDistrict()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.addLocationLayout.setOnClickListener { onDeliveryAreaClicked(it) }
        binding.gpsZone.root.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onDeliveryAreaClicked(view: View) {
        openZoneChooser("user_click")
    }

    /**
     * With no sub-district resolved yet, the tap sets awaitingLocation and shows a blocking
     * loader, and onSubDistrictLoaded later reports and dismisses. Once a sub-district is already
     * resolved, it is reported at once with position -1.
     */
    private fun onConfirmClicked(view: View) {
        if (activity != null) {
            if (pendingSubDistrict == null) {
                awaitingLocation = true
                LoadingDialog.showLoading(requireContext())
                viewModel!!.fetchUserLocation()

            } else {
                listener?.onItemChanged(pendingSubDistrict!!, -1)
                dismiss()
            }
        }
    }

    /**
     * Starts the automatic location fetch that fills the GPS row; awaitingLocation is still false,
     * so the result is shown without being reported.
     */
    private fun applySelectedSubDistrict() {
        viewModel!!.fetchUserLocation()
        selectedSubDistrict?.let {
            adapter?.setSelectedSubDistrict(it)
        }
    }

    private fun setupList() {
        // A tap on a list row reports that sub-district with its adapter position and closes the
        // sheet.
        adapter = DeliveryZoneAdapter { subDistrict, position ->
            listener?.onItemChanged(subDistrict, position)
            dismiss()
        }
        binding.historyList.adapter = adapter
        binding.historyList.layoutManager = LinearLayoutManager(context)
    }

    private fun initViewModel() {
        // The null check keeps one view model if onViewCreated runs again. The store id is null
        // when no store argument was given, as with newInstanceForSelection.
        if (viewModel == null) {
            val storeId = store?.id
            viewModel = ViewModelProvider(
                this,
                DeliverySubDistrictViewModel.StoreIdViewModelFactory(storeId)
            )[DeliverySubDistrictViewModel::class.java]
        }
    }

    /**
     * Gives both the data container and the peek height the same height, so the sheet opens
     * showing the whole container. With window metrics, a 2000 px tall screen gives (2000 *
     * .75).toInt() = 1500 px; otherwise the _400sdp dimension is used. Any exception is swallowed
     * and the sheet keeps its default size.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        try {
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            // three quarters of the screen height, or a fixed height without a window
            var maxHeight: Int = if (activity == null || requireActivity().windowManager == null) {
                resources.getDimension(tech.renlerex.shopx.R.dimen._400sdp).toInt()
            } else {
                val distanceMatrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(distanceMatrics)
                (distanceMatrics.heightPixels * .75).toInt()
            }
            val p = binding.dataContainer.layoutParams as ConstraintLayout.LayoutParams
            p.height = maxHeight
            binding.dataContainer.layoutParams = p
            behavior?.setPeekHeight(maxHeight)
        } catch (ignored: Exception) {
        }
    }

    /**
     * An error from the sub-district lookup falls back to manual selection in the chooser.
     */
    private fun onLocationFailed() {
        LoadingDialog.dismissLoading()
        if (context == null) {
            return
        }
        // showing the delivery locations
        openZoneChooser("gps_failed")
    }

    /**
     * A null sub-district opens the chooser. A found one is stored as pending and shown in the GPS
     * row with its English or Arabic name, and it is reported and dismissed only when the user
     * tapped the GPS row.
     */
    private fun onSubDistrictLoaded(subDistrict: DeliverySubDistrict?) {
        LoadingDialog.dismissLoading()
        if (subDistrict == null) {
            openZoneChooser("gps_failed")
        } else {
            pendingSubDistrict = subDistrict
            context?.let {
                binding.gpsZone.addressView.text =
                    CommonUtils.selectLocalizedText(subDistrict.enName, subDistrict.arName)

            }
            if (awaitingLocation) {
                listener?.onItemChanged(subDistrict, -1)
                dismiss()
            }
        }
    }

    private fun observeViewModel() {
        // All observers are bound to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed and are not duplicated when it is recreated.
        viewModel?.subDistrictsResource?.observe(viewLifecycleOwner) { resource: Resource<*> ->
            onZonesChanged(
                resource
            )
        }
        viewModel?.locationResource?.observe(viewLifecycleOwner, { resource: Resource<*> ->
            onLocationChanged(
                resource
            )
        })
        viewModel?.subDistrictResource?.observe(viewLifecycleOwner, { resource: Resource<*> ->
            onSubDistrictChanged(
                resource
            )
        })
    }

    /**
     * A loading state shows the shimmer; success hides it and passes the list to the adapter; an
     * error only hides it, leaving the list as it was.
     */
    private fun onZonesChanged(resource: Resource<*>) {
        if (resource.isLoading()) {
            showLoading()
        } else if (resource.isSuccess()) {
            hideLoading()
            adapter?.setZones(resource.data as List<DeliverySubDistrict?>?)
        } else {
            hideLoading()
        }
    }

    private fun onLocationChanged(resource: Resource<*>) {
        // A successful location is taken with consume() and passed to the sub-district lookup,
        // whose answer arrives through onSubDistrictChanged.
        if (resource.isSuccess()) {
            viewModel?.fetchCurrentSubDistrict(resource.consume() as Location?)
        }
        if (resource.isError()) {
            LoadingDialog.dismissLoading()
            // A ThrowableResult error is handled as a resolvable settings problem and opens the
            // system dialog under request 111, while any other error asks for fine-location
            // permission under 110.
            if (resource.error is ThrowableResult) {
                try {
                    val error = resource.error
                    val result = (error as ThrowableResult).throwable
                    (result as ResolvableApiException).startResolutionForResult(
                        requireActivity(), 111
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                // Requesting through the fragment routes the answer to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION), 110)
            }
        }
    }

    /**
     * Loading states are ignored here, because the blocking loader from onConfirmClicked covers
     * that wait.
     */
    private fun onSubDistrictChanged(resource: Resource<*>) {
        if (resource.isSuccess()) {
            onSubDistrictLoaded(resource.consume() as DeliverySubDistrict?)
        } else if (resource.isError()) {
            onLocationFailed()
        }
    }

    /**
     * Both keys are optional, and a missing key leaves its field null.
     */
    fun readArguments() {
        if (arguments != null) {
            store = requireArguments().getParcelable("store")
            selectedSubDistrict = requireArguments().getParcelable("delivery_sub_district")
        }
    }

    /**
     * The factories put the store and the sub-district into the arguments bundle, but the listener
     * is assigned directly on the instance and not stored in arguments.
     */
    companion object {
        private val TAG = DeliveryZoneSheet::class.simpleName

        val tag: String?
            get() = TAG

        fun newInstanceForStore(
            store: Store?,
            listener: MessageListener?
        ): DeliveryZoneSheet {
            val arguments = Bundle()
            arguments.putParcelable("store", store)
            val bottomSheetDialog = DeliveryZoneSheet()
            bottomSheetDialog.listener = listener
            bottomSheetDialog.arguments = arguments
            return bottomSheetDialog
        }

        fun newInstanceForSubDistrict(
            store: Store?,
            selectedSubDistrict: DeliverySubDistrict?,
            listener: MessageListener?
        ): DeliveryZoneSheet {
            val arguments = Bundle()
            arguments.putParcelable("store", store)
            arguments.putParcelable("delivery_sub_district", selectedSubDistrict)
            val bottomSheetDialog = DeliveryZoneSheet()
            bottomSheetDialog.listener = listener
            bottomSheetDialog.arguments = arguments
            return bottomSheetDialog
        }

        /**
         * No store is passed here, so both the view model factory and the chooser receive a null
         * store.
         */
        fun newInstanceForSelection(
            selectedSubDistrict: DeliverySubDistrict?,
            listener: MessageListener?
        ): DeliveryZoneSheet {
            val bottomSheetDialog = DeliveryZoneSheet()
            val arguments = Bundle()
            arguments.putParcelable(
                "delivery_sub_district",
                selectedSubDistrict
            )
            bottomSheetDialog.arguments = arguments
            bottomSheetDialog.listener = listener
            return bottomSheetDialog
        }
    }
}
