/*
 * Builds AnalyticsParam values as static methods for Java callers, with one factory for each
 * UserProperty. Each factory passes its nullable argument through unchanged, and userLogoutParam
 * always carries null.
 */
package app.analytics2

import app.analytics3.UserProperty

object AnalyticsParams {
    @JvmStatic
    fun currentAreaParam(currentAreaName: String?) = AnalyticsParam(UserProperty.CURRENT_AREA_NAME, currentAreaName)

    @JvmStatic
    fun currentZoneParam(currentZoneName: String?) = AnalyticsParam(UserProperty.CURRENT_ZONE_NAME, currentZoneName)

    @JvmStatic
    fun appLanguageParam(appLanguage: String?) = AnalyticsParam(UserProperty.APP_LANGUAGE, appLanguage)

    @JvmStatic
    fun userIdParam(userId: String?) = AnalyticsParam(UserProperty.USER_ID, userId)

    @JvmStatic
    fun userLogoutParam() = AnalyticsParam(UserProperty.USER_LOGOUT, null)
}
