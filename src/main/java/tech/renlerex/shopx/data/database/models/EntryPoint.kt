/*
 * A Room entity holding a layout variant, order type, optional location and a list of sections.
 * Room assigns the id when it is left at 0.
 */
package tech.renlerex.shopx.data.database.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.dto.EntryPointSectionItemDto

@Entity
data class EntryPoint(
    var layoutVariant: Int,
    var orderType: String,
    var subDistrictId: String?,
    var lat: Double?,
    var lng: Double?,
    var sections: List<EntryPointSectionItemDto>,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
