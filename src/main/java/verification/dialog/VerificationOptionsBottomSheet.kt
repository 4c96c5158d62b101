/*
 * Bottom sheet that lets the user choose SMS or WhatsApp for phone verification and reports the
 * choice through the fragment result API. The caller registers setResultListener with a lifecycle
 * owner on the manager that will host the sheet, then shows newInstance(). Tapping a button puts
 * the option under "option" in a bundle sent with resultKey and dismisses the sheet. The companion
 * reads that bundle back and invokes the callback. The state and view model are empty, so
 * renderState does nothing.
 */
package verification.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import app.binding.DialogButtonsBinding
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.getViewModel
import signup.EmptyStateViewModel
import signup.InitialEmptyState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBottomSheetFragment

class VerificationOptionsBottomSheet
    : BaseBottomSheetFragment<
    DialogButtonsBinding,
    InitialEmptyState,
    EmptyStateViewModel>() {

    // @Parcelize lets the enum go into the result bundle as a Parcelable, which onResultReceived
    // reads back with getParcelable.
    @Parcelize
    enum class VerificationOption : Parcelable {

        SMS,
        WHATSAPP
    }

    companion object Launcher {

        private const val resultKey = "verification_option"

        fun newInstance() = VerificationOptionsBottomSheet()

        fun setResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onResult: (VerificationOption) -> Unit
        ) {

            fragmentManager.setFragmentResultListener(
                resultKey,
                lifecycleOwner
            ) { requestKey, result ->

                onResultReceived(onResult, requestKey, result)
            }
        }

        private fun onResultReceived(
            onResult: (VerificationOption) -> Unit,
            requestKey: String,
            result: Bundle
        ) {

            // A bundle with no VerificationOption under "option" produces no callback, and
            // requestKey is not checked because the listener is registered only for resultKey.
            result.getParcelable<VerificationOption>("option")?.let {

                onResult(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bottom_dialog_phone_verification_options
    }

    override fun renderState(uiState: InitialEmptyState) {}

    override fun onSetupObservers() {
        super.onSetupObservers()

        bindClickListeners()
    }

    private fun bindClickListeners() {

        binding.primaryButton.setOnClickListener(::onSmsClicked)

        binding.secondaryButton.setOnClickListener(::onWhatsAppClicked)
    }

    private fun onSmsClicked(view: View) {

        selectOption(VerificationOption.SMS)
    }

    private fun onWhatsAppClicked(view: View) {

        selectOption(VerificationOption.WHATSAPP)
    }

    private fun selectOption(option: VerificationOption) {

        setFragmentResult(
            resultKey,
            bundleOf("option" to option)
        )

        dismiss()
    }

    override fun createViewModel(): EmptyStateViewModel {

        return getViewModel()
    }
}
