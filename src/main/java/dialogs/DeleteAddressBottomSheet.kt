/*
 * Shows a bottom sheet asking the user to confirm deleting a delivery address, with the district
 * and city names of that address in bold. newInstance packs the callback, the address and the list
 * position into the arguments. onCreateView reads them back, wires the two buttons and builds the
 * description, so readArguments must run before bindDescription. Both buttons close the sheet and
 * report through onFailure with an action key and the position, while cancelling the sheet reports
 * through onStatus instead.
 */
package dialogs

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogBottomSheetDeleteAddressBinding
import app.callbacks.ErrorCallback
import app.util2.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress

class DeleteAddressBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomSheetDeleteAddressBinding
    private var listener: ErrorCallback? = null
    private var deliveryAddress: DeliveryAddress? = null
    private var selectedPosition: Int = 0

    companion object {
        fun newInstance(
            listener: ErrorCallback?, deliveryAddress: DeliveryAddress?, position: Int
        ): DeleteAddressBottomSheet {

            val deleteAddressBottomSheet = DeleteAddressBottomSheet()

            val bundle = Bundle().apply {
                putSerializable("bottom_sheet_interaction_listener", listener)
                putParcelable("delivery_address", deliveryAddress)
                putInt("selected_position", position)
            }
            deleteAddressBottomSheet.arguments = bundle
            return deleteAddressBottomSheet
        }

        private const val deleteAction = "delete_address"

        /**
         * Only the delete key is exposed, so callers tell a delete from a keep by comparing the
         * reported action against this value.
         */
        fun getDeleteActionKey(): String {
            return deleteAction
        }

        private const val keepAction = "dont_delete_address"
    }

    private fun bindClickListeners() {
        binding.btnCancel.setOnClickListener(::onKeepClicked)
        binding.btnDeleteOrder.setOnClickListener(::onDeleteClicked)
    }


    private fun onKeepClicked(view: View) {
        // dismiss() does not trigger onCancel, so a button tap reports only through onFailure and
        // never also through onStatus.
        dismiss()
        listener?.onFailure(keepAction, selectedPosition)
    }

    private fun onDeleteClicked(view: View) {
        dismiss()
        listener?.onFailure(deleteAction, selectedPosition)
    }


    private fun bindDescription() {
        val isArabic = CommonUtils.isArabic()
        val description: String = getString(R.string.delete_address_description)

        val deliverySubDistrict = deliveryAddress?.deliverySubDistrict

        val districtName =
            if (isArabic) deliverySubDistrict?.district?.arName else deliverySubDistrict?.district?.enName

        val cityName = if (isArabic) {
            deliverySubDistrict?.city?.arName
        } else {
            deliverySubDistrict?.city?.enName
        }

        // The string resource is expected to take two placeholders, the district first and the
        // city second, in the chosen language.
        val formattedString = description.format(districtName, cityName)


        // Precondition: the address, its sub-district and both names in the current language must
        // be non-null, otherwise the !! operators throw.
        val districtStartIndex = formattedString.indexOf(districtName!!)

        // lastIndexOf finds the city after the district even when the district text itself
        // contains the city name.
        val cityStartIndex: Int = formattedString.lastIndexOf(cityName!!)
        val cityEndIndex: Int = cityStartIndex + cityName.length

        // One bold span covering both the district and the city names
        SpannableString(formattedString).let {
            // For example, "Remove North, Old Town?" gives a district start of 7 and a city end of
            // 14 + 8 = 22, so "North, Old Town" is bold.
            it.setSpan(
                StyleSpan(Typeface.BOLD),
                districtStartIndex,
                cityEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvDescription.text = it
        }
    }

    private fun readArguments() {
        arguments ?: return

        listener = arguments?.getSerializable(
            "bottom_sheet_interaction_listener"
        ) as ErrorCallback?
        deliveryAddress = arguments?.getParcelable("delivery_address")
        // getInt returns 0 for a missing key, and the early return above already guards against
        // absent arguments.
        selectedPosition = arguments?.getInt("selected_position")!!


    }

    override fun onCancel(dialog: DialogInterface) {
        // This runs on a back press or an outside tap, and it throws if the sheet was created
        // without a callback.
        listener!!.onStatus(selectedPosition)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the transparent
        // bottom-sheet theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetDeleteAddressBinding.inflate(inflater)
        readArguments()
        bindClickListeners()
        bindDescription()
        return binding.root
    }
}
