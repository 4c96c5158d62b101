/*
 * Base click listener that runs onDebouncedClick while holding a lock and ignores clicks that
 * arrive while it runs.
 */
package app.callbacks

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {

    @Volatile
    private var enabled = true

    override fun onClick(v: View) {
        // Java monitors are reentrant, so a click fired from inside onDebouncedClick on the same
        // thread sees enabled as false and is dropped. Clicks from other threads wait, then run.
        synchronized(this) {
            if (enabled) {
                lock()
                onDebouncedClick(v)
                unlock()
            }
        }
    }

    private fun lock() {
        enabled = false
    }

    private fun unlock() {
        enabled = true
    }

    protected abstract fun onDebouncedClick(view: View)
}
