/*
 * A TextSource that resolves to a string resource through the given context.
 */
package app.analytics

import android.content.Context

class ResourceText(val resId: Int) : TextSource() {

    override fun resolve(context: Context): String {
        return context.getString(resId)
    }

}
