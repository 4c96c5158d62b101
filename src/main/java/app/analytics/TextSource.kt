package app.analytics

import android.content.Context

/**
 * Text that is resolved to a string with the help of a [Context].
 */
sealed class TextSource {

    /**
     * Resolved against the given context, so the result follows that context's locale.
     */
    abstract fun resolve(context: Context): String

}
