package work.constraints

import androidx.work.impl.model.WorkSpec

/**
 *
 * Event listener for being notified when constraints change.
 *
 */
interface WorkSpecListener {
    /**
     * Receives the work specs whose constraints are now satisfied.
     */
    fun onConstraintsMet(workSpecs: List<WorkSpec>)
    fun onConstraintsNotMet(workSpecs: List<WorkSpec>)
}
