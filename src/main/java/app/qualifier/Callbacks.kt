/*
 * Holds an optional close callback that receives a nullable result.
 */
package app.qualifier

data class Callbacks<T>(
    val onClose: ((T?) -> Unit)? = null,
)
