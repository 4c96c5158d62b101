package app.promotion

/**
 * The paged stores lists name the entry-points store item Store2; it is the same item as
 * EntryPointsStoreDto.
 */
typealias Store2 = EntryPointsStoreDto
