/*
 * Device-idle constraint: matches specs that require an idle device, and treats a false tracker
 * value (not idle) as blocking them.
 */
package work.constraints2

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

class IdleController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    public override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresDeviceIdle()
    }

    public override fun isConstrainedValue(value: Boolean): Boolean {
        return !value
    }
}
