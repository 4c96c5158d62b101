package app.util

import android.content.Context
import app.util2.putString2

/**
 * Shared-preferences helpers under the name the application class uses.
 */
object AppUtility {
    /** Stores [value] under [key] in the preferences file [file]; null removes the key. */
    fun putString(context: Context, file: String, key: String, value: String?) =
        putString2(context, file, key, value)
}
