package app.quarevo

import tech.renlerex.shopx.base.view.Entity

data class GartaRenFriendUiModel(
    var name: String?,
    val phoneNumber: String,
    val countryCode: String,
    val gartaRenStoreUiModel: GartaRenStoreUiModel,
    val points: Int,
    val gartaRenMessage: String,
    var giftRedeemed: Boolean,
    ) : Entity {

    /**
     * Built from countryCode and phoneNumber, which stay the same for a friend.
     */
    override fun entityId(): String = "${countryCode}${phoneNumber}"
}
