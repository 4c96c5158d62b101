/*
 * Resolves a string resource whose one format argument is another string resource, looked up at
 * resolve time.
 */
package app.analytics

import android.content.Context
import androidx.annotation.StringRes

class ResIdText(
    @param:StringRes private val id: Int,
    @param:StringRes private val value: Int,
) : TextSource() {
    override fun resolve(context: Context): String {
        return context.getString(id, context.getString(value))
    }
}
