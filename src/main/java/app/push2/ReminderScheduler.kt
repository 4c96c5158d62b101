/*
 * Turns a reminder choice into an absolute epoch-millisecond time, measured from the current
 * clock, in the device's default time zone.
 */
package app.push2

import java.util.Calendar

fun triggerTime(reminderOptions: ReminderOption): Long =
    when (reminderOptions) {
        ReminderOption.THIRTY_MINUTES -> {
            System.currentTimeMillis() + 30 * 60 * 1000 // 30 minutes
        }
        ReminderOption.ONE_HOUR -> {
            System.currentTimeMillis() + 60 * 60 * 1000 // 1 hour
        }
        ReminderOption.TONIGHT -> {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 22) // 10PM
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Once 22:00 today has passed, the result is 24 hours from now rather than 22:00
            // tomorrow. For example, a call at 23:30 gives 23:30 the next day.
            if (System.currentTimeMillis() > calendar.timeInMillis) {
                System.currentTimeMillis() + 24 * 60 * 60 * 1000
            } else {
                calendar.timeInMillis
            }
        }
        ReminderOption.TOMORROW -> System.currentTimeMillis() + 24 * 60 * 60 * 1000
    }
