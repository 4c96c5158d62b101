/*
 * Keeps a place's coordinates and address parts as a Parcelable; only timeStamp is var, so it
 * alone can change after construction.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentLocationPlace(
    var timeStamp: Long,
    val lat: Double,
    val lng: Double,
    val primaryAddress: String,
    val secondaryAddress: String,
    val fullAddress: String
) : Parcelable{

    companion object {
        const val TABLE_NAME = "LocationPlaces"
    }
}
