package app.promotion

/**
 * One page of a paged stores url: Gson fills stores from the "stores" key.
 */
data class StoresPage(
        val stores: List<EntryPointsStoreDto>)
