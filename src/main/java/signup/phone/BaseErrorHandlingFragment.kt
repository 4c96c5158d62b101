/*
 * Shows a failed registration request to the user as a long toast, then closes the shared loading
 * dialog. Subclasses call handleApiError while rendering state, and the exception's type chooses
 * the message, with text sent by the server taking first place.
 */
package signup.phone

import androidx.databinding.ViewDataBinding
import app.analytics.LoadingDialog
import app.util2.CommonUtils
import java.io.IOException
import signup.RegistrationUiState
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.data.ApiException
import tech.renlerex.shopx.base.data.NoInternetException
import tech.renlerex.shopx.base.data.ServerMessageApiException
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.base.view.UiState

abstract class BaseErrorHandlingFragment<
    DB : ViewDataBinding,
    STATE : UiState,
    VM : BaseViewModel<STATE>
> : BaseFragment<DB, STATE, VM>() {


    /**
     * Handle API and network errors in a user-friendly way
     */
    protected fun handleApiError(apiError: RegistrationUiState.ApiError) {
        // Branches are tested top to bottom and the first type that matches wins.
        // ServerMessageApiException is therefore tried before ApiException, and
        // NoInternetException before IOException, and any other exception gets the generic retry
        // message.
        when (val exception = apiError.exception) {
            is ServerMessageApiException -> {
                // A null server message falls back to the code-based text, so code 500 would fill
                // the placeholder of failed_to_connect_server_code.
                val message = exception.serverMessage
                    ?: getString(R.string.failed_to_connect_server_code, exception.code)
                CommonUtils.showLongToast(this, message)
            }

            is ApiException -> {
                val message = getString(R.string.failed_to_connect_server_code, exception.code)
                CommonUtils.showLongToast(this, message)
            }

            is NoInternetException -> {
                CommonUtils.showLongToastRes(this, R.string.no_internet_connection)
            }

            is IOException -> {
                CommonUtils.showLongToastRes(this, R.string.failed_to_connect_internet)
            }

            else -> {
                CommonUtils.showLongToastRes(
                    this,
                    R.string.error_occurred_try_again_later
                )
            }
        }
        // Runs after every branch, so the loading dialog is closed whatever the error was.
        LoadingDialog.dismissLoading()
    }


}
