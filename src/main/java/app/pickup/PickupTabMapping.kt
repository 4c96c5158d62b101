/*
 * Converts a paged stream of store records into the home list rows. Each record is mapped to an
 * item on the IO dispatcher, and section headers are inserted between items where the listing type
 * changes. Optional suggestion and map rows are then prepended. pickSectionEvent picks each header
 * using the four transition checks at the bottom.
 */
package app.pickup

import android.util.DisplayMetrics
import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import app.modifiers.PickUpStoreItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

fun PagingData<PickUpStoreItem>.pickStoreListMapping(
    shouldShowSections: Boolean,
    shouldShowSuggestions: Boolean,
    isPickupMapEnabled: Boolean,
    addressName: String,
    displayMetrics: DisplayMetrics?,
    pickUpMapper: PickupStoreMapper,
    ioDispatcher: CoroutineDispatcher,
): PagingData<HomeListUiModel> {
    // insertSeparators calls the lambda for every adjacent pair, with before null at the list
    // start and after null at the end; the pair is passed to pickSectionEvent as (after, before)
    // to match its parameter order.
    val mappedData = this.map { dto ->
        withContext(ioDispatcher) {
            pickUpMapper.mapStore(
                dto,
                addressName,
                displayMetrics
            )
        }
    }.insertSeparators { before, after -> if (shouldShowSections) pickSectionEvent(after, before, addressName) else null }
    val sectionsMapped = if (shouldShowSuggestions)mappedData.insertHeaderItem(item = HomeListUiModel.SuggestionsUiModel()) else mappedData
    // insertHeaderItem prepends, so with both flags on, the map row comes first, then suggestions,
    // then the items.
    return if (isPickupMapEnabled) sectionsMapped.insertHeaderItem(item = HomeListUiModel.MapSectionUiModel()) else sectionsMapped
}

// Emits a section header where an open store starts a new listing type.
private fun pickSectionEvent(
    after: HomeListUiModel.ItemUiModel?,
    before: HomeListUiModel.ItemUiModel?,
    addressName: String
): HomeListUiModel? {
    var sectionEvent: HomeListUiModel? = null
    // Only an open store can start a section: a closed store whose type differs from its
    // predecessor gets no header, and a null after (end of list) adds nothing.
    if (after?.workStatus == PickUpStoreItem.StoreStatus.OPENED) {
        // Checks run in the order followed, favourite, faraway, nearby; each needs this type to
        // match, so at most one applies. E.g. before FAVOURITE and after an open NEARBY gives a
        // nearby header with addressName; before null and after an open FOLLOWED gives a followed
        // header.
        if (after.listingType.isFollowedTransition(before)) sectionEvent = HomeListUiModel.FollowedSectionUiModel()
        else if (after.listingType.isFavouriteTransition(before)) sectionEvent = HomeListUiModel.FavSectionUiModel()
        else if (after.listingType.isFarawayTransition(before)) sectionEvent = HomeListUiModel.FarawaySectionUiModel()
        else if (after.listingType.isNearbyTransition(before)) sectionEvent = HomeListUiModel.NearbySectionUiModel(addressName = addressName)
    }
    return sectionEvent
}

/**
 * True when this is NEARBY and the previous item is absent or of another type; the three checks
 * below follow the same rule.
 */
private fun PickUpStoreItem.ListingType.isNearbyTransition(before: HomeListUiModel.ItemUiModel?) =
    before?.listingType != PickUpStoreItem.ListingType.NEARBY && this == PickUpStoreItem.ListingType.NEARBY

private fun PickUpStoreItem.ListingType.isFarawayTransition(before: HomeListUiModel.ItemUiModel?) =
    before?.listingType != PickUpStoreItem.ListingType.FARAWAY && this == PickUpStoreItem.ListingType.FARAWAY

private fun PickUpStoreItem.ListingType.isFavouriteTransition(before: HomeListUiModel.ItemUiModel?) =
    before?.listingType != PickUpStoreItem.ListingType.FAVOURITE && this == PickUpStoreItem.ListingType.FAVOURITE

private fun PickUpStoreItem.ListingType.isFollowedTransition(before: HomeListUiModel.ItemUiModel?) =
    before?.listingType != PickUpStoreItem.ListingType.FOLLOWED && this == PickUpStoreItem.ListingType.FOLLOWED
