/*
 * Base controller that keeps the work specs a subclass's isConstrained selects. It listens to the
 * tracker only while that set is non-empty. It reports met or not met to a single callback
 * whenever the set, the callback or the tracked value changes. Subclasses decide which specs apply
 * and which tracked values block them.
 */
package work.constraints2

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker

abstract class ConstraintController<T>(tracker: ConstraintTracker<T>) : ConstraintListener<T> {
    private val tracker: ConstraintTracker<T>
    /**
     * Stays null until the tracker delivers a value, and a null value is reported as not met.
     */
    private var currentValue: T? = null
    private val matchingWorkSpecs: MutableList<WorkSpec> =
        ArrayList<WorkSpec>()
    private val matchingWorkSpecIds: MutableList<String> =
        ArrayList<String>()
    private var callback: ConstraintCallback? = null

    init {
        this.tracker = tracker
    }

    abstract fun isConstrained(workSpec: WorkSpec): Boolean

    abstract fun isConstrainedValue(value: T): Boolean

    /**
     * Rebuilds the matching set from scratch, so specs from an earlier call that are absent now
     * are dropped.
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        this.matchingWorkSpecs.clear()
        this.matchingWorkSpecIds.clear()

        for (spec in workSpecs) {
            if (this.isConstrained(spec)) {
                this.matchingWorkSpecs.add(spec)
            }
        }

        for (spec in this.matchingWorkSpecs) {
            this.matchingWorkSpecIds.add(spec.id)
        }

        // With no matches the listener is removed, so tracker updates stop until a later replace
        // adds specs.
        if (this.matchingWorkSpecs.isEmpty()) {
            this.tracker.removeListener(this)
        } else {
            this.tracker.addListener(this)
        }

        // The callback hears the new set right away, using the last known value.
        this.notifyCallback(this.callback, this.currentValue)
    }

    /**
     * Does nothing when the set is already empty. It never notifies the callback and keeps
     * currentValue.
     */
    fun reset() {
        if (!this.matchingWorkSpecs.isEmpty()) {
            this.matchingWorkSpecs.clear()
            this.matchingWorkSpecIds.clear()
            this.tracker.removeListener(this)
        }
    }

    /**
     * Returns false while the value is unknown. Otherwise it returns true only when the value
     * blocks and the id is in the matching set.
     */
    fun isWorkSpecConstrained(workSpecId: String): Boolean {
        return this.currentValue != null
                && this.isConstrainedValue(this.currentValue!!)
                && this.matchingWorkSpecIds.contains(workSpecId)
    }

    fun setCallback(value: ConstraintCallback?) {
        // Comparison is by identity, so passing the same callback again sends no repeated
        // notification.
        if (this.callback !== value) {
            this.callback = value
            this.notifyCallback(value, this.currentValue)
        }
    }

    override fun onConstraintChanged(newValue: T) {
        this.currentValue = newValue
        this.notifyCallback(this.callback, newValue)
    }

    /**
     * Nothing is sent without matching specs or without a callback. Example: a battery controller
     * receiving false gets isConstrainedValue(false) = true, so it calls onConstraintNotMet.
     */
    private fun notifyCallback(callback: ConstraintCallback?, value: T?) {
        if (!this.matchingWorkSpecs.isEmpty()
            && callback != null
        ) {
            if (value != null && !this.isConstrainedValue(value)) {
                callback.onConstraintMet(this.matchingWorkSpecs)
            } else {
                callback.onConstraintNotMet(this.matchingWorkSpecs)
            }
        }
    }

    interface ConstraintCallback {
        fun onConstraintMet(workSpecs: List<WorkSpec>)

        fun onConstraintNotMet(workSpecs: List<WorkSpec>)
    }
}
