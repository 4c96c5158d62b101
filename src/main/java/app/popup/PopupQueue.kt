/*
 * Holds pending popups in descending priority and shows them one at a time from the front. start
 * only begins showing if nothing is already being shown. Callers must call showNext to move on
 * after each popup. When showNext finds the queue empty, it clears the showing flag so that a
 * later start can begin again. enqueue ignores any popup whose id matches the current or a queued
 * one. getInstance lazily creates one shared queue.
 */
package app.popup

class PopupQueue {

    private var current: Popup? = null
    private val lock = Any()
    private val queue: MutableList<Popup> = ArrayList()
    private var showing = false

    fun clear() {
        current = null
        queue.clear()
    }

    fun enqueue(popup: Popup) {
        if (isDuplicate(popup)) {
            return
        }
        // insert before the first queued popup it outranks, so the queue stays ordered by priority
        if (hasQueued()) {
            for (i in queue.indices) {
                // outranks needs a strictly higher priority, so ties keep arrival order: with
                // queued priorities 5,3,3, a new 3 is appended and a new 4 goes in at index 1.
                if (popup.outranks(queue[i])) {
                    queue.add(i, popup)
                    return
                }
            }
        }
        queue.add(popup)
    }

    private fun hasQueued(): Boolean {
        return queue.isNotEmpty()
    }

    fun showNext() {
        synchronized(lock) {
            if (hasQueued()) {
                current = queue[0]
                queue.removeAt(0)
                current?.show()
            } else {
                showing = false
                current = null
            }
        }
    }

    fun start() {
        synchronized(lock) {
            if (!showing) {
                showing = true
                // showNext takes the same lock again, which works because JVM monitors are
                // reentrant.
                showNext()
            }
        }
    }

    private fun isDuplicate(popup: Popup): Boolean {
        if (current != null && current!!.hasSameId(popup)) {
            return true
        }
        if (hasQueued()) {
            for (i in queue.indices) {
                if (queue[i].hasSameId(popup)) {
                    return true
                }
            }
        }
        return false
    }

    companion object {

        private var instance: PopupQueue? = null

        fun getInstance(): PopupQueue {
            return instance ?: synchronized(this) {
                instance ?: PopupQueue().also { instance = it }
            }
        }

    }
}
