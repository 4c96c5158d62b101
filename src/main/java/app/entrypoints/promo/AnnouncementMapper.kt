/*
 * Converts database announcements into banner UI models one by one, keeping their order. A null
 * list gives an empty list rather than null.
 */
package app.entrypoints.promo

import tech.renlerex.shopx.data.database.models.Announcement

class AnnouncementMapper {

    /**
     * Arguments are passed by position and all are String?, so reordering the parameters of either
     * class would still compile but swap fields.
     */
    private fun toUiModel(announcement: Announcement) = PromotionalBannerUiModel(
        announcement.id,
        announcement.type,
        announcement.image,
        announcement.value,
        announcement.additionalData
    )

    fun toUiModels(announcements: List<Announcement>?): List<PromotionalBannerUiModel> {
        val uiModels = mutableListOf<PromotionalBannerUiModel>()
        announcements?.forEach { announcement ->
            uiModels.add(toUiModel(announcement))
        }

        return uiModels
    }
}
