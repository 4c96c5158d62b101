/*
 * Sign-up screen state; InitialActivityViewModel replaces it by copy, so fields a copy leaves out
 * keep their values.
 */
package signup

import tech.renlerex.shopx.base.view.UiState

data class RegistrationUiState(
    val loading: Boolean = false,
    val apiError: ApiError? = null,
    val success: Boolean = false,
    val customerType: String? = null,
    val token: String? = null
) :
    UiState {
    class ApiError(val exception: Throwable)

    companion object {
        /**
         * Starts with loading set, so the screen shows loading until a request resolves or
         * clearLoadingState runs.
         */
        fun getInitialState(): RegistrationUiState {
            return RegistrationUiState(
                loading = true
            )
        }
    }


}
