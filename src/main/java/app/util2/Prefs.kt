/*
 * Reads and writes SharedPreferences values; each call opens the named file in private mode, and
 * each write is saved with apply, which commits to disk asynchronously. The token and two rolling
 * counters live in the fixed file "shared", and the advertising id lives in its own file. Prefs
 * and SessionUtils expose static aliases of the top-level functions for Java callers.
 */
package app.util2

import android.content.Context

/**
 * Returns defValue when the key is absent from the named file; the same holds for the other
 * getters.
 */
fun getBoolean2(context: Context, SHARED: String, SHARED_ITEM: String, defValue: Boolean): Boolean {
    val prefs = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    return prefs.getBoolean(SHARED_ITEM, defValue)
}

//SHARED key for advertising id
private const val ADVERTISING_ID_SHARED_KEY = "advertisingIdShared"

//KEY for advertising id
private const val ADVERTISING_ID_KEY = "advertisingIdKey"

/**
 * Returns null for a null context, or when setAdvertisingId has never stored a value.
 */
fun getAdvertisingId(context: Context?): String? {
    if (context == null) {
        return null
    }

    val prefs = context.getSharedPreferences(
        ADVERTISING_ID_SHARED_KEY,
        Context.MODE_PRIVATE
    )
    return prefs.getString(ADVERTISING_ID_KEY, null)
}

fun getLong2(context: Context, SHARED: String, SHARED_ITEM: String, defValue: Long): Long {
    val prefs = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    return prefs.getLong(SHARED_ITEM, defValue)
}

// Generates a unique request code for each alarm.
fun nextAlarmRequestCode(context: Context): Int {
    // The stored value is returned and the next one is saved. The counter starts at 0, and after
    // 100000 it goes back to 0, so codes run from 0 through 100000 and then repeat.
    val requestCode = context.getSharedPreferences("shared", Context.MODE_PRIVATE).getInt(
        "alarm_request_code",
        0
    )
    val edit = context.getSharedPreferences("shared", Context.MODE_PRIVATE).edit()
    // Example: a stored 100000 is returned as it is, and 0 is saved for the next call.
    if (requestCode < 100000) {
        edit.putInt("alarm_request_code", requestCode + 1)
    } else {
        edit.putInt("alarm_request_code", 0)
    }
    // apply updates the in-memory value at once, so an immediate second call reads the incremented
    // code.
    edit.apply()
    return requestCode
}

// Generates a unique ID for each notification.
fun nextNotificationId(context: Context): Int {
    // This counter starts at 1, so ids run from 1 through 100000 and then go back to 1, and 0 is
    // never returned.
    val id = context.getSharedPreferences("shared", Context.MODE_PRIVATE).getInt(
        "notification_generated_id",
        1
    )
    val edit = context.getSharedPreferences("shared", Context.MODE_PRIVATE).edit()
    if (id < 100000) {
        edit.putInt("notification_generated_id", id + 1)
    } else {
        edit.putInt("notification_generated_id", 1)
    }
    edit.apply()
    return id
}

fun getString2(context: Context, SHARED: String, SHARED_ITEM: String, defValue: String?): String? {
    val prefs2 = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    return prefs2.getString(SHARED_ITEM, defValue)
}

/**
 * When no token is stored, the result is an empty string rather than null.
 */
fun getToken(context: Context): String? {
    val shared =
        context.getSharedPreferences("shared", Context.MODE_PRIVATE)
    return shared.getString("token", "")
}

fun putBoolean(context: Context, SHARED: String, SHARED_ITEM: String, b: Boolean) {
    val prefs = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    val editor = prefs.edit()
    editor.putBoolean(SHARED_ITEM, b)
    editor.apply()
}

/**
 * Nothing is written when either argument is null, so any stored id is kept.
 */
fun setAdvertisingId(context: Context?, advertisingId: String?) {
    if (context == null || advertisingId == null) {
        return
    }

    val prefs = context.getSharedPreferences(
        ADVERTISING_ID_SHARED_KEY,
        Context.MODE_PRIVATE
    )
    prefs.edit().putString(ADVERTISING_ID_KEY, advertisingId).apply()
}

fun putInt(context: Context, SHARED: String, SHARED_ITEM: String, intNumber: Int) {
    val prefs2 = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    val editor2 = prefs2.edit()
    editor2.putInt(SHARED_ITEM, intNumber)
    editor2.apply()
}

fun putLong(context: Context, SHARED: String, SHARED_ITEM: String, value: Long) {
    val prefs2 = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    val editor2 = prefs2.edit()
    editor2.putLong(SHARED_ITEM, value)
    editor2.apply()
}

/**
 * A null value removes the key, under the SharedPreferences editor contract.
 */
fun putString2(context: Context, SHARED: String, SHARED_ITEM: String, value: String?) {
    val prefs2 = context.getSharedPreferences(
        SHARED,
        Context.MODE_PRIVATE
    )
    val editor2 = prefs2.edit()
    editor2.putString(SHARED_ITEM, value)
    editor2.apply()
}

/** The string setter of this file under the name some callers use: Prefs.putString(...). */
object Prefs {
    @JvmStatic
    fun putString(context: Context, SHARED: String, SHARED_ITEM: String, value: String?) =
        putString2(context, SHARED, SHARED_ITEM, value)
}

/** The session a request is made in is the signed-in user's token. */
object SessionUtils {
    @JvmStatic
    fun getSessionId(context: Context): String? = getToken(context)
}
