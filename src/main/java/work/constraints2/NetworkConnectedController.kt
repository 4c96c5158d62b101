/*
 * Connected-network constraint: matches specs whose required network type is CONNECTED and judges
 * the tracked NetworkState, with stricter rules from API 26.
 */
package work.constraints2

import android.os.Build
import androidx.work.impl.model.WorkSpec
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun isConstrained(workSpec: WorkSpec): Boolean {
        // Only exactly CONNECTED matches, so specs asking for UNMETERED or other types are not
        // handled by this controller.
        return workSpec.constraints.requiredNetworkType === NetworkType.CONNECTED
    }

    override fun isConstrainedValue(value: NetworkState): Boolean {
        return if (Build.VERSION.SDK_INT >= 26) {
            // Convert !(isConnected && isValidated) -> (!isConnected || !isValidated)
            !value.isConnected || !value.isValidated
        } else {
            // Before API 26 only the connection state is checked
            !value.isConnected
        }
    }
}
