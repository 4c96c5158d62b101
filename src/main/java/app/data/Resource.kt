package app.data

/**
 * The outcome of a repository call as the flows hand it on: still loading, a value, or the
 * throwable that stopped it.
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error<out T>(val exception: Throwable) : Resource<T>()

    object Loading : Resource<Nothing>()
}
