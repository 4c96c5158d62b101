/*
 * Converts pickup store DTOs into the database Branch and Store models, filling constructor
 * arguments by position. Their order must therefore follow the model constructors, because
 * swapping two same-typed fields such as lat and lng would still compile.
 */
package app.store

import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.StoreTag
import app.modifiers.PickUpStoreItem
import app.modifiers.PickupStoreBranch

class BranchMapper
{
    fun toBranch(dto: PickupStoreBranch): Branch
    {
        // Any status other than OPENED or BUSY, null included, maps to closed_by_working_hours,
        // and BUSY is stored as closed.
        val dateBusy = when (dto.workingStatus)
        {
            PickUpStoreItem.StoreStatus.OPENED  ->  "opened"
            PickUpStoreItem.StoreStatus.BUSY    ->  "closed"
            else                                ->  "closed_by_working_hours"
        }

        return Branch(
            dto.id,
            dto.enName,
            dto.arName,
            dto.location,
            dto.numbers,
            dto.storeId,
            dto.address,
            dto.enDetailedAddress,
            dto.arDetailedAddress,
            dto.lat,
            dto.lng,
            dto.distance,
            dateBusy,
            dto.openingTime,
            dto.pickupOpeningTime,
            dto.closingTime,
            dto.closingDateTime,
            dto.pickupPrepMin,
            dto.pickupPrepMax
        )
    }

    fun toStore(dto: PickUpStoreItem): Store {
        // Missing points become 0 and a tag with no id gets an empty id, while a null tag list
        // stays null.
        return Store(
            dto.id,
            dto.enName,
            dto.arName,
            dto.points ?: 0,
            dto.categoryId,
            dto.coverImage,
            dto.storeTags?.map { it -> StoreTag(it.id.orEmpty(),it.nameAr,it.nameEn) }?.toMutableList(),
            dto.promotion?.id
        )
    }
}
