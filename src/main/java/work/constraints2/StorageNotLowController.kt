/*
 * Storage-not-low constraint: matches specs that require storage not low, and treats a false
 * tracker value as blocking them.
 */
package work.constraints2

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

internal class StorageNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresStorageNotLow()
    }

    override fun isConstrainedValue(value: Boolean): Boolean {
        return !value
    }
}
