/*
 * Converts the yearly review response into the screen model. Each value is copied unchanged except
 * the store image path, which is prefixed with the image host to form a full address.
 */
package recapmapper

import recap.YearRecapResponse
import recapui.YearRecapUi

class YearRecapMapper {
    fun map(yearRecapResponse: YearRecapResponse): YearRecapUi = YearRecapUi(
        savedMoney = yearRecapResponse.savedMoney,
        totalPoints = yearRecapResponse.totalPoints,
        topPointsRankPercentage = yearRecapResponse.topPointsRankPercentage,
        pickupSavedMinutes = yearRecapResponse.pickupSavedMinutes,
        pickupSavedTimes = yearRecapResponse.pickupSavedTimes,
        topStoreName = yearRecapResponse.topStoreName,
        topStoreRankPercentage = yearRecapResponse.topStoreRankPercentage,
        characterType = yearRecapResponse.characterType,
        topStoreImage = "https://api-core.shop.example/" + yearRecapResponse.topStoreImage
    )
}
