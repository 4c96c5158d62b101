package app.util2

import android.content.Context
import kotlin.jvm.JvmName

/*
 * Receiver forms of the shared-preference helpers in Prefs.kt, as many screens call them:
 * context.getBoolean2("shared", key, false), context.putBoolean(...), context.getString2(...).
 */

fun Context.getBoolean2(SHARED: String, SHARED_ITEM: String, defValue: Boolean): Boolean =
    getBoolean2(this, SHARED, SHARED_ITEM, defValue)

fun Context.getString2(SHARED: String, SHARED_ITEM: String, defValue: String?): String? =
    getString2(this, SHARED, SHARED_ITEM, defValue)

/** With a non-null default the result is never null. */
@JvmName("getString2NonNull")
fun Context.getString2(SHARED: String, SHARED_ITEM: String, defValue: String): String =
    getString2(this, SHARED, SHARED_ITEM, defValue) ?: defValue

fun Context.putBoolean(SHARED: String, SHARED_ITEM: String, b: Boolean) =
    putBoolean(this, SHARED, SHARED_ITEM, b)

fun Context.putString2(SHARED: String, SHARED_ITEM: String, value: String?) =
    putString2(this, SHARED, SHARED_ITEM, value)
