/*
 * Fills in a user mission in place, using shared config and the current time. enrich sets the
 * localized gift name, duration, formatted completion count and order-based progress. It then
 * marks the mission ENDED when its end date has passed. The object keeps no state, and nothing is
 * returned: callers see the changes on the object they passed in.
 */
package mission.enrich

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import app.config.FeatureFlags
import app.util2.selectLocalizedText
import tech.renlerex.shopx.data.models.UserMission

object MissionEnricher {

    fun enrich(userMission: UserMission) {
        applyMissionDetails(userMission)
        markEndedIfExpired(userMission)
    }

    /**
     * Uses US symbols so grouping always uses commas, whatever the device locale: 12345 gives
     * "12,345".
     */
    private fun formatPeopleCount(numOfPeople: Int?): String {
        val formatted =
            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(numOfPeople)

        return formatted
    }

    private fun applyMissionDetails(userMission: UserMission) {
        with(FeatureFlags.instance) {
            userMission.giftName = selectLocalizedText(
                userMissionConfig.nameEn, userMissionConfig.nameAr
            )
            userMission.durationInDays = userMissionConfig.durationInDays
            userMission.numOfPeopleCompleted = formatPeopleCount(userMissionConfig.numOfPeople)
        }

        userMission.progress = calculateProgress(userMission.ordersCount)
    }


    private fun markEndedIfExpired(userMission: UserMission) {
        // A null endDate becomes Int.MAX_VALUE, so a mission without one is never marked ended.
        val isExpired = userMission.endDate?.compareTo(System.currentTimeMillis()) ?: Int.MAX_VALUE
        // Below 1 means the end date is at or before now, for example an endDate one millisecond
        // in the past.
        if (isExpired < 1) {
            userMission.status = "ENDED"
        }
    }

    private fun calculateProgress(ordersCount: Int?): Int {
        val totalTargetOrders = 3  // Total orders required for the mission
        // Integer division truncates: 1 order gives 33, 2 give 66 and 3 give 100. A null count
        // counts as 0.
        val currentProgress = (ordersCount ?: 0) * 100 / totalTargetOrders
        return currentProgress
    }
}
