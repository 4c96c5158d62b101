/*
 * A TextSource whose resolve ignores the Context and returns its fixed string.
 */
package app.analytics

import android.content.Context

class TextLabel(
    private val text: String
) : TextSource() {
    override fun resolve(context: Context): String = text
}
