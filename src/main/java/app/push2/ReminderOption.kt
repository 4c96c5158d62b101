/*
 * Reminder delays that triggerTime turns into alarm times, each labelled.
 */
package app.push2

enum class ReminderOption(val label: String) {
    THIRTY_MINUTES("30 mins"),
    ONE_HOUR("1 hrs"),
    TONIGHT("tonight"),
    TOMORROW("tomorrow")
}
