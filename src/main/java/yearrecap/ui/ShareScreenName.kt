/*
 * Lists the recap share screens, each paired with the readable name held in screenName.
 */
package yearrecap.ui

enum class ShareScreenName(val screenName: String) {
    SAVED_MONEY("money saved"),
    LOYALITY("points"),
    PICKUP("pickup"),
    FAVORITE_RESTAURANT("top restaurant"),
    CHARACTERS_INFO("characters intro"),
    CHARACTER_DETAILS("character"),
    SUMMARY("summary")
}
