package utils

import android.content.Context
import app.util2.getBoolean2
import app.util2.putString2

/**
 * The shared-preferences helpers of app.util2 under the name the main screen uses.
 */
object SharedPrefs {
    /** Reads [key] from the preferences file [file], or [defValue] when it is not set. */
    @JvmStatic
    fun getBoolean(context: Context, file: String, key: String, defValue: Boolean): Boolean =
        getBoolean2(context, file, key, defValue)

    /** Stores [value] under [key] in the preferences file [file]; null removes the key. */
    @JvmStatic
    fun putString(context: Context, file: String, key: String, value: String?) =
        putString2(context, file, key, value)
}
