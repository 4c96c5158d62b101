// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the deep link a dynamic link carries.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?) {
    val clickTimestamp: Long = System.currentTimeMillis()
}
