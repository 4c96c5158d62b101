/*
 * Shows a bottom sheet with a title and a list of bundle menu items, and lets the user keep or
 * reject the bundle. The choice goes to a PromoBundleListener and the sheet dismisses itself.
 * onCreateView reads the arguments, fills the list and binds the clicks in that order, so the list
 * data is ready before the adapter is filled. When shown, the sheet opens fully expanded with zero
 * peek height, and a collapse is turned into hidden.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PromoRejectionPopupBinding
import app.ui.adapter.BundleMenuAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.data.models.ModifierSelection
import com.google.android.material.R

class PromoBundleSheet : BottomSheetDialogFragment() {
    private lateinit var binding: PromoRejectionPopupBinding
    private var listener: PromoBundleListener? = null
    private var dialogTitle: String? = null
    private var bundleItems: List<ModifierSelection>? = null
    private var behavior: BottomSheetBehavior<*>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_FRAME,
            tech.renlerex.shopx.R.style.BaseTransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { configureBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PromoRejectionPopupBinding.inflate(inflater)
        readArguments()
        populateViews()
        bindClickListeners()
        return binding.root
    }

    private fun bindClickListeners() {
        // A tap anywhere on the items container counts as keeping the bundle, while the dismiss
        // button rejects it.
        binding.itemsContainer.setOnClickListener { onKeepClicked(it) }
        binding.dismissButton.setOnClickListener { onRejectClicked(it) }
    }

    private fun onKeepClicked(view: View) {
        currentListener()?.onKeepBundle()
        dismiss()
    }

    private fun onRejectClicked(view: View) {
        currentListener()?.onRejectBundle()
        dismiss()
    }

    /**
     * Looks first for the listener given to newInstance, then the parent fragment, then the host
     * activity. When none of them implements the interface, the click only dismisses.
     */
    private fun currentListener(): PromoBundleListener? =
        listener ?: parentFragment as? PromoBundleListener ?: activity as? PromoBundleListener

    private fun populateViews() {
        binding.titleText.text = dialogTitle
        val menuAdapter = BundleMenuAdapter()
        binding.bundleItemsList.adapter = menuAdapter
        binding.bundleItemsList.layoutManager = LinearLayoutManager(activity)
        // newInstance always stores a list, using an empty one when null was passed, so the
        // adapter gets an empty list rather than nothing.
        menuAdapter.addItems(bundleItems as MutableList<ModifierSelection>)
    }

    /**
     * Expands the sheet fully with zero peek height, and a collapse is switched to hidden, which
     * closes the sheet. Dragging down therefore dismisses it rather than leaving a collapsed
     * strip.
     */
    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        try {
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior?.setPeekHeight(0)
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // a collapsed sheet is hidden instead of staying visible
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } catch (e: Exception) {
            // Failures while configuring the sheet are logged, and the sheet keeps its default
            // behavior.
            Log.d("DeliveryLocationHistory", e.message!!)
        }
    }

    private fun readArguments() {
        if (arguments != null) {
            dialogTitle = requireArguments().getString(KEY_DIALOG_TITLE)
            bundleItems =
                requireArguments().getParcelableArrayList(KEY_BUNDLE_ITEMS)
        }
    }

    /**
     * Implemented by whoever should receive the choice, either passed to newInstance or provided
     * by the parent fragment or activity.
     */
    interface PromoBundleListener {
        fun onRejectBundle()
        fun onKeepBundle()
    }

    companion object {
        private const val KEY_DIALOG_TITLE = "dialog_title"
        private const val KEY_BUNDLE_ITEMS = "bundle_items"

        /**
         * A null item list is stored as an empty ArrayList. A non-null list is cast to ArrayList,
         * so callers must pass an ArrayList, and the listener is set on the instance outside the
         * arguments bundle.
         */
        fun newInstance(
            bundleMenuItems: List<ModifierSelection>?,
            dialogTitle: String?,
            promoBundleRejectionListener: PromoBundleListener?
        ): PromoBundleSheet {
            val fragment = PromoBundleSheet()
            fragment.listener = promoBundleRejectionListener
            val arguments = Bundle()
            arguments.putString(KEY_DIALOG_TITLE, dialogTitle)
            arguments.putParcelableArrayList(
                KEY_BUNDLE_ITEMS,
                if (bundleMenuItems == null) ArrayList() else bundleMenuItems as ArrayList<ModifierSelection>
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
