/*
 * Turns a possibly null follow response into a UiModel; missing values become false, 0 and 0.
 */
package app.followstore

import tech.renlerex.shopx.data.models.FollowStoreResponse

class FollowResponseMapper {

    fun map(dto: FollowStoreResponse?): UiModel {

        return UiModel(
            isFollowed = dto?.isFollowed ?: false,
            followersCount = dto?.followersCount ?: 0,
            position = dto?.position ?: 0
        )
    }
}
