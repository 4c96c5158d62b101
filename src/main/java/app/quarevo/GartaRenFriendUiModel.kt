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
     * A null name appears as the text "null" in front of idProvider().id.
     */
    override fun entityId(): String = "${name}${Thread.currentThread().id}"
}
