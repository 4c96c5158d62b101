package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.UserMissionBottomSheetBinding

/**
 * The missions intro sheet (dialog_bottom_sheet_user_mission), shown before the first reward is
 * opened. The got-it button closes it; the callback runs once when the sheet goes away, however it
 * is closed.
 */
class CertainStoreResponse : BaseBottomSheetFragment() {

    private var onDismissed: (() -> Unit)? = null

    private var _binding: UserMissionBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = UserMissionBottomSheetBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.gotItButton?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val callback = onDismissed
        onDismissed = null
        callback?.invoke()
    }

    companion object {
        fun newInstance(onDismissed: () -> Unit): CertainStoreResponse =
            CertainStoreResponse().apply { this.onDismissed = onDismissed }
    }
}
