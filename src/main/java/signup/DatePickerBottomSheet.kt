package signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DatePickerSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Date

/**
 * Birth date picker of the optional signup data. The chosen date goes to the host activity (or
 * parent fragment) through [Listener] when the confirm button is tapped.
 */
class DatePickerBottomSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onDateSelected(timestamp: Long, date: Date?)
    }

    private lateinit var binding: DatePickerSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DatePickerSheetBinding.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { onConfirmClicked() }
        return binding.root
    }

    private fun onConfirmClicked() {
        val date: Date? = binding.datePicker.date
        val listener = (parentFragment as? Listener) ?: (activity as? Listener)
        listener?.onDateSelected(date?.time ?: 0L, date)
        dismiss()
    }
}
