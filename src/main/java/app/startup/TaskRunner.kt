package app.startup

import android.util.Log

/**
 * Runs the startup tasks added since the last run, in the order they were added. A failing task is
 * logged and the next one still runs; the list is emptied by run, so a task runs once per add.
 */
class TaskRunner private constructor() {

    private val tasks = mutableListOf<StartupTask>()

    fun add(task: StartupTask) {
        synchronized(tasks) { tasks.add(task) }
    }

    fun run() {
        val pending = synchronized(tasks) { tasks.toList().also { tasks.clear() } }
        pending.forEach { task ->
            try {
                task.run()
            } catch (e: Exception) {
                Log.e(TAG, "Startup task ${task.javaClass.simpleName} failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "TaskRunner"
        private val shared by lazy { TaskRunner() }

        @JvmStatic
        fun getInstance(): TaskRunner = shared
    }
}
