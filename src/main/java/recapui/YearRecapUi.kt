package recapui

/**
 * The yearly review as the screens show it: the response's values, with the store image turned
 * into a full address.
 */
data class YearRecapUi(
    val savedMoney: Double,
    val totalPoints: Int,
    val topPointsRankPercentage: Int,
    val pickupSavedMinutes: Int,
    val pickupSavedTimes: Int,
    val topStoreName: String?,
    val topStoreRankPercentage: Int?,
    val characterType: String?,
    val topStoreImage: String
)
