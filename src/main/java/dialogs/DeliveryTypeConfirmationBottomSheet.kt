/*
 * Shows a bottom sheet with the chosen delivery sub-district and lets the user keep it or change
 * it. create puts the store and sub-district into the arguments and keeps the listener in memory.
 * onCreateView reads them back, binds the label and wires both buttons. Continue reports
 * continueChoice as text, while Change opens DeliveryZoneSheet, whose chosen item rebinds the
 * label, dismisses this sheet and is forwarded to the same listener.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DeliveryTypeSheetBinding
import app.callbacks.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class DeliveryTypeConfirmationBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DeliveryTypeSheetBinding

    private var store: Store? = null
    private var subDistrict: DeliverySubDistrict? = null
    /**
     * Set only by create and not kept in the arguments, so every call on it goes through ?. and is
     * skipped while it is null.
     */
    private var listener: MessageListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the frameless transparent theme applies
        // to it.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.BaseTransparentBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryTypeSheetBinding.inflate(inflater)

        // Must come before bindSubDistrict, which is passed the field that readArguments fills.
        readArguments()
        bindSubDistrict(subDistrict)
        setupClickListeners()

        return binding.root
    }

    private fun setupClickListeners() {
        binding.tvContinue.setOnClickListener { onContinueClicked(it) }
        binding.tvChange.setOnClickListener { onChangeClicked(it) }
    }

    private fun onChangeClicked(v: View?) {
        // Returns without opening anything when detached, since requireActivity below would throw.
        if (activity == null)
            return

        val bottomSheet = DeliveryZoneSheet.newInstanceForSubDistrict(store, subDistrict, createListener())
        bottomSheet.show(requireActivity().supportFragmentManager, DeliveryZoneSheet.tag)
    }

    private fun onContinueClicked(v: View?) {
        // Dismisses first, then reports the fixed continueChoice text to the listener.
        dismiss()

        listener?.onTextSubmitted(continueChoice)
    }

    private fun bindSubDistrict(subDistrict: DeliverySubDistrict?) {
        // A null sub-district leaves the label as the layout defines it.
        subDistrict?.let {
            binding.tvDeliverySubDistrict.text = it.getLocalizedDistrictAndSubName()
        }
    }

    /**
     * Bridges DeliveryZoneSheet back to this sheet; only onItemChanged acts, and the text and
     * title callbacks do nothing.
     */
    private fun createListener(): MessageListener {
        return object : MessageListener {
            override fun onItemChanged(item: Any, value: Int) {
                // Throws ClassCastException if DeliveryZoneSheet reports an item that is not a
                // DeliverySubDistrict.
                bindSubDistrict(item as DeliverySubDistrict)

                dismiss()

                listener?.onItemChanged(item, value)
            }

            override fun onTextSubmitted(message: String) {

            }

            override fun onTitleChanged(title: String) {

            }
        }
    }

    private fun readArguments() {
        arguments?.let {
            // Keys match those written in create, and either value may be null.
            subDistrict = requireArguments().getParcelable("delivery_sub_district")
            store = requireArguments().getParcelable("store")
        }
    }

    /* Factory */
    companion object Factory {

        /**
         * Public mutable field whose current value onContinueClicked sends, so callers can compare
         * the text they receive against it.
         */
        @JvmField
        var continueChoice = "continue_choice"
        private var tag = "DeliveryTypeConfirmationBottomSheet"

        fun create(store: Store?, subDistrict: DeliverySubDistrict?, listener: MessageListener?): DeliveryTypeConfirmationBottomSheet{
            val fragment = DeliveryTypeConfirmationBottomSheet()

            val args = Bundle()
            args.putParcelable("delivery_sub_district", subDistrict)
            args.putParcelable("store", store)
            fragment.arguments = args
            fragment.listener = listener

            return fragment
        }
    }
}
