package util

import android.content.Context

/*
 * Context-receiver forms of the shared-preference helpers in app.util2 (same file and key
 * arguments), used by the stories screens.
 */

fun Context.getPrefBoolean(shared: String, item: String, defValue: Boolean): Boolean =
    app.util2.getBoolean2(this, shared, item, defValue)

fun Context.putPrefBoolean(shared: String, item: String, value: Boolean) =
    app.util2.putBoolean(this, shared, item, value)

fun Context.getPrefString(shared: String, item: String, defValue: String?): String? =
    app.util2.getString2(this, shared, item, defValue)

fun Context.putPrefString(shared: String, item: String, value: String?) =
    app.util2.putString2(this, shared, item, value)
