package signup

import app.session.BaseAuthActivity
import app.util2.getToken
import sync.SyncManager

/**
 * Ends a login or signup: syncs the customer's data with the login token (the stored one when the
 * flow returned none). The sync posts a StatusEvent that BaseAuthActivity.onSyncEvent turns into
 * the main page.
 */
fun BaseAuthActivity.startLoginSync() {
    SyncManager.obtain(this).startSync(this, loginResponse?.token ?: getToken(this), 1L)
}
