package data.resource

/**
 * States reported by Resource2; only the error factory pairs one with an error.
 */
enum class Status2 {
    LOADING,
    SUCCESS,
    ERROR;
}
