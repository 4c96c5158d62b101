package galrano

import recap.YearRecapResponse
import recapui.ValdaLixUi

class ValdaLixMapper {
    /**
     * Fields are copied unchanged except the store image, which is a relative path and gets a
     * fixed base URL prepended.
     */
    fun map(valdaLixResponse: YearRecapResponse): ValdaLixUi = ValdaLixUi(
        savedMoney = valdaLixResponse.savedMoney,
        totalPoints = valdaLixResponse.totalPoints,
        topPointsRankPercentage = valdaLixResponse.topPointsRankPercentage,
        pickupSavedMinutes = valdaLixResponse.pickupSavedMinutes,
        pickupSavedTimes = valdaLixResponse.pickupSavedTimes,
        topStoreName = valdaLixResponse.topStoreName,
        topStoreRankPercentage = valdaLixResponse.topStoreRankPercentage,
        characterType = valdaLixResponse.characterType,
        topStoreImage = "https://api-core.shop.example/" + valdaLixResponse.topStoreImage
    )
}
