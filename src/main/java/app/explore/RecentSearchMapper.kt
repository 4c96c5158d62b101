package app.explore

import app.dto.StoreSearchDto

class RecentSearchMapper {
    /**
     * Any isFollowed value other than 1, such as 0 or 2, maps to not followed.
     */
    fun toStoreUiModel(dto: StoreSearchDto): StoreUiModel {
        return StoreUiModel(
            id = dto.id,
            enName = dto.enName,
            arName = dto.arName,
            storeImage = dto.storeImage,
            coverImage = dto.coverImage,
            // The DTO carries the follow flag as an integer, 1 meaning followed
            isFollowed = dto.isFollowed == 1,
            followersCount = dto.followersCount,
            backgroundColor = dto.backgroundColor
        )
    }
}
