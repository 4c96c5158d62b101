package app.bravobex

import tech.renlerex.shopx.data.models.BravoBexResponse

class FollowResponseMapper {

    /**
     * A null response or null fields give not followed, zero followers and position 0.
     */
    fun map(dto: BravoBexResponse?): UiModel {

        return UiModel(
            isFollowed = dto?.isFollowed ?: false,
            followersCount = dto?.followersCount ?: 0,
            position = dto?.position ?: 0
        )
    }
}
