/*
 * Holds the pickup tab's screen state as flags with defaults. The Factory helpers each set one
 * state and leave every other field at its default.
 */
package app.pickup

import tech.renlerex.shopx.base.view.UiState

data class PickupTabState(
    val initialPageLoading: Boolean = false,
    val initialPageError: PageError? = null,
    val success: Boolean = false,
    val initialPageEmpty: Boolean = false,
    val isRefreshing: Boolean = false,
) : UiState {
    sealed class PageError {
        object Unspecified : PageError()

        data class Api(val exception: Throwable) : PageError() {
            /**
             * Read from the wrapped exception on each access, so it can be null.
             */
            val message: String?
                get() = exception.message
        }
    }

    companion object Factory {
        fun loadingState() = PickupTabState(initialPageLoading = true)
        fun errorState(
            error: PageError,
        ) = PickupTabState(initialPageLoading = false, initialPageError = error)

        fun refreshingState() = PickupTabState(isRefreshing = true)
    }
}
