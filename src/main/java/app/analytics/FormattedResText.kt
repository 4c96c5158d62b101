/*
 * Resolves a string resource with the stored values spread in as its format arguments.
 */
package app.analytics

import android.content.Context
import androidx.annotation.StringRes

class FormattedResText(
    @param:StringRes private val id: Int,
    private val values: Array<Any?>,
) : TextSource() {
    override fun resolve(context: Context): String {
        return context.getString(id, *values)
    }
}
