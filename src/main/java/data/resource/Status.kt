package data.resource

/**
 * States reported by NetworkState; only the error factory pairs one with an error.
 */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR;
}
