/*
 * Unmetered-network constraint: matches specs needing an unmetered network and blocks them while
 * the device is disconnected or on a metered network.
 */
package work.constraints2

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun isConstrained(workSpec: WorkSpec): Boolean {
        val t: NetworkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on API 30 and up. On older versions such specs are not
        // matched.
        return t === NetworkType.UNMETERED ||
                (Build.VERSION.SDK_INT >= 30 &&
                        t === NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstrainedValue(value: NetworkState): Boolean {
        return !value.isConnected || value.isMetered
    }
}
