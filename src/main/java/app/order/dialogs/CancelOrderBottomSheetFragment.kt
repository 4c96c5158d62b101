package app.order.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CancelOrderBottomSheetBinding
import app.binding.CancellationReasonChipBinding
import app.util2.CommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import store.CustomerTrackingViewModel
import tech.renlerex.shopx.data.models.CancellationReason

/**
 * Asks why the tracked order is cancelled: a chip for each reason the server offers
 * (CustomerTrackingViewModel.cancellationReasons). Cancelling sends the chosen reason, keeping it
 * closes the sheet and leaves the order as it is.
 */
class CancelOrderBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: CustomerTrackingViewModel by sharedViewModel()
    lateinit var binding: CancelOrderBottomSheetBinding
    private var reason: CancellationReason? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelOrderBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reasons follow the description, in the group that holds it.
        val reasons = binding.descriptionText.parent as ViewGroup
        viewModel.cancellationReasons.value.orEmpty().forEach { item ->
            CancellationReasonChipBinding.inflate(layoutInflater, reasons, true).root.apply {
                text = CommonUtils.selectLocalizedText(item.enName, item.arName)
                setOnClickListener {
                    reason = item
                    binding.cancelOrderButton.isEnabled = true
                }
            }
        }
        binding.cancelOrderButton.setOnClickListener {
            reason?.let { viewModel.onCancellationReasonChosen(it) }
            dismiss()
        }
        binding.keepItButton.setOnClickListener { dismiss() }
    }

    companion object {
        const val TAG = "CancelOrderBottomSheet"
    }
}
