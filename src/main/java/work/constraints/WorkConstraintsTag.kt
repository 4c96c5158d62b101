/*
 * Defines one log tag, built with WorkManager's Logger prefix helper.
 */
package work.constraints

import androidx.work.Logger

val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
