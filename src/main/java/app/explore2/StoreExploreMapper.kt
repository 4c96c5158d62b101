/*
 * Converts data-layer countries, governments and stores into the explore screen's display models.
 * Missing names, codes and ids become empty strings, while the country's ISO code and the
 * government code stay nullable. Store conversion builds its nested tag and category models
 * through the private helpers. Country and government items always start unselected.
 */
package app.explore2

import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreTag
import app.governments.Government
import app.countries.Country

class StoreExploreMapper {

    /**
     * A null category still yields a model with two empty names, never a null category.
     */
    private fun toCategory(dto: SelectableItem?): StoreCategoryUiModel {
        val englishName = dto?.nameEn.orEmpty()
        val arabicName = dto?.nameAr.orEmpty()
        return StoreCategoryUiModel(
            englishName = englishName,
            arabicName = arabicName
        )
    }

    /**
     * Only the names are null-guarded; the tag id is passed through unchanged.
     */
    private fun toTag(dto: StoreTag): StoreTagUiModel {
        return StoreTagUiModel(
            id = dto.id,
            englishName = dto.nameEn.orEmpty(),
            arabicName = dto.nameAr.orEmpty()
        )
    }

    fun toCountry(dto: Country): CountryItemUiModel {
        return CountryItemUiModel(
            countryCode = dto.code.orEmpty(),
            ISOCode = dto.ISOCode,
            arabicName = dto.arabicName.orEmpty(),
            englishName = dto.englishName.orEmpty(),
            isSelected = false
        )
    }

    fun toGovernment(dto: Government): GovernmentItemUiModel {
        return GovernmentItemUiModel(
            id = dto.id.orEmpty(),
            code = dto.code,
            englishName = dto.englishName.orEmpty(),
            arabicName = dto.arabicName.orEmpty(),
            isSelected = false
        )
    }

    /**
     * Image paths are appended to a fixed base address. Tags stay null when the store has none:
     * storeTags null gives tags null, not an empty list. The category is never null.
     */
    fun toStoreItem(dto: Store): StoreExploreItemUiModel {
        return StoreExploreItemUiModel(
            id = dto.id,
            englishName = dto.enName.orEmpty(),
            arabicName = dto.arName.orEmpty(),
            storeImage = "https://api-core.example//${dto.storeImage}",
            coverImage = "https://api-core.example//${dto.coverImage}",
            countryISOCode = dto.countryIsoCode.orEmpty(),
            isFollowed = dto.isFollowed,
            followersCount = dto.followersCount,
            branchesNumber = dto.branchesCount,
            tags = dto.storeTags?.map { storeTagDto -> toTag(storeTagDto) },
            category = toCategory(dto.category),
            status = dto.status
        )
    }
}
