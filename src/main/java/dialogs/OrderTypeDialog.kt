/*
 * Asks the user to confirm how an order will be received, and tells a caller-supplied listener
 * when Confirm is pressed. newInstance stores the order type in the arguments. onCreateView
 * inflates the layout, wires the buttons, and replaces the title when the type is "pickup". The
 * listener must be given through setOrderTypeListener after creation, because it is kept only in a
 * field.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogBottomReceiveOrderConfirmationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

/**
 * Depending on arguments it shows receive order dialog or pickup dialog
 */
class OrderTypeDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogBottomReceiveOrderConfirmationBinding

    /**
     * This stays null until setOrderTypeListener is called.
     */
    private var listener: OrderTypeListener? = null

    private fun attachListeners() {
        binding.btnConfirm.setOnClickListener {
            // If no listener is set (for example after recreation), Confirm only dismisses the dialog.
            listener?.onConfirm2()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun updateTitleForPickup() {
        // requireArguments throws if there is no argument bundle. newInstance always sets one,
        // even when orderType is null.
        val orderType = requireArguments().getString("order_type")

        // Any other value, including null, keeps the title from the layout.
        if (orderType == "pickup") binding.tvTitle.text = getString(R.string.receive_order_pickup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogBottomReceiveOrderConfirmationBinding.inflate(inflater)

        attachListeners()
        // This runs after the binding is inflated, because it writes to tvTitle.
        updateTitleForPickup()
        return binding.root
    }

    fun setOrderTypeListener(listener: OrderTypeListener?) {
        this.listener = listener
    }

    interface OrderTypeListener {
        fun onConfirm2()
    }

    companion object {
        fun newInstance(orderType: String?): OrderTypeDialog {
            val args = Bundle()

            args.putString("order_type", orderType)
            val dialog = OrderTypeDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
