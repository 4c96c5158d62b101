/*
 * Chooses a greeting string resource from the current local hour.
 */
package app.entrypoint

import java.util.Calendar
import tech.renlerex.shopx.R

class TimeOfDayGreeting {
    fun getGreetingResource(): Int {
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 5–11 give morning and 12–17 give afternoon. Hours 0–4 and 18–23 give evening, so 3
        // a.m. greets with evening.
        return when (currentHour) {
            in 5..11 -> R.string.user_greeting_good_morning
            in 12..17 -> R.string.user_greeting_good_afternoon
            else -> R.string.user_greeting_good_evening
        }
    }
}
