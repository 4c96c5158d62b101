/*
 * Battery-not-low constraint: matches only work specs that require battery not low, and treats a
 * false tracker value as blocking them.
 */
package work.constraints2

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.trackers.ConstraintTracker

public class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    public override fun isConstrained(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    public override fun isConstrainedValue(value: Boolean): Boolean {
        return !value
    }
}
