package app.uimodel

import tech.renlerex.shopx.base.view.Entity

data class JalrotiaReminderFriendUiModel(
    var name: String?,
    val phoneNumber: String,
    val countryCode: String,
    val jalrotiaReminderStoreUiModel: JalrotiaReminderStoreUiModel,
    val points: Int,
    val jalrotiaReminderMessage: String,
    var giftRedeemed: Boolean,
    ) : Entity {

    /**
     * Built from countryCode and phoneNumber, which stay the same for a friend.
     */
    override fun entityId(): String = "${countryCode}${phoneNumber}"
}
