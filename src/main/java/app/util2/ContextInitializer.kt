/*
 * Declares one callback through which an implementer receives a Context to set itself up.
 */
package app.util2

import android.content.Context

interface ContextInitializer {
    fun init(context: Context)
}
