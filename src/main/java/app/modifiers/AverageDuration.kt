package app.modifiers

/**
 * All three fields are required and have no default values.
 */
data class AverageDuration(
    @xd.c_2("store_id")
    val storeId: String,
    @xd.c_2("distance")
    val distance: Double,
    @xd.c_2("duration")
    val duration: Int,
)
