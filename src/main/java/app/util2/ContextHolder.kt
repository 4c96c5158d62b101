/*
 * Wraps a Context so it can be passed around as a single value.
 */
package app.util2

import android.content.Context

class ContextHolder(context: Context) {
    val context: Context = context
}
