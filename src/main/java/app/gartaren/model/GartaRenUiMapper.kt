package app.gartaren.model

import app.dto.GartaRenResponse
import app.util2.CommonUtils

class GartaRenUiMapper {
    /**
     * The !! throws NullPointerException if selectLocalizedText returns null, so storeName is
     * never null here.
     */
    fun toUiModel(dto: GartaRenResponse) = GartaRenUiModel(
        receiverPhoneNumber = dto.receiverCustomer.phoneNumber,
        receiverCountryCode = dto.receiverCustomer.countryCode,
        points = dto.points,
        storeName = CommonUtils.selectLocalizedText(dto.store.enName, dto.store.arName)!!,
        storeId = dto.store.id,
        gartaRenMessage = dto.gartaRenMessage
    )
}
