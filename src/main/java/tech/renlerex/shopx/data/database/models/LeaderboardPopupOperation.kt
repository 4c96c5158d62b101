/*
 * A Room entity for the "leaderboardPopupOperation" table, recording a store id, a creation time
 * and a seen marker stored as an Int. It is also Parcelable, using a fixed order of id, createdAt,
 * seen and storeId that the writer and CREATOR must share.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = LeaderboardPopupOperation.TABLE_NAME)
data class LeaderboardPopupOperation(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var createdAt: Long,
    var seen: Int = 0,
    @ColumnInfo(name = "store_id")
    var storeId: String
) : Parcelable {
    /**
     * Builds a new record with id 0, so Room generates the key, and seen at its default of 0. Only
     * the store and time come from the caller.
     */
    constructor(storeId: String, createdAt: Long): this(id = 0, createdAt = createdAt, storeId = storeId) {
        this.storeId = storeId
        this.createdAt = createdAt
    }

    override fun toString(): String {
        return "LeaderboardPopupOperation{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", seen=" + seen +
                ", storeId='" + storeId + '\'' +
                '}'
    }

    companion object {
        private const val TAG = "leaderboardPopupOperation"
        const val TABLE_NAME = "leaderboardPopupOperation"

        @JvmField
        val CREATOR = object : Parcelable.Creator<LeaderboardPopupOperation> {
            // Reads id, createdAt, seen and storeId in write order. The !! on storeId throws if
            // the parcel holds a null string there.
            override fun createFromParcel(parcel: Parcel): LeaderboardPopupOperation {
                return LeaderboardPopupOperation(
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LeaderboardPopupOperation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order must stay in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(createdAt)
        parcel.writeInt(seen)
        parcel.writeString(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }


}
