/*
 * Declares a tracker that is given WorkSpecs to watch and can be reset.
 */
package work.constraints

import androidx.work.impl.model.WorkSpec

interface ConstraintsTracker {
    fun track(workSpecs: Iterable<WorkSpec>)
    fun reset()
}
