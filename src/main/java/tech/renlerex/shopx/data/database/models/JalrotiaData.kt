/*
 * Wraps one integer points count so it can travel in an Android Parcel; writeToParcel and CREATOR
 * move only that single Int, and the count defaults to 0.
 */
package tech.renlerex.shopx.data.database.models

import android.os.Parcel
import android.os.Parcelable

data class JalrotiaData(
    val points: Int = 0
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(points)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalrotiaData> = object : Parcelable.Creator<JalrotiaData> {
            // Reads back the one Int that writeToParcel wrote, so both sides must change together
            // if a field is added.
            override fun createFromParcel(source: Parcel): JalrotiaData = JalrotiaData(
                source.readInt()
            )
            override fun newArray(size: Int): Array<JalrotiaData?> = arrayOfNulls(size)
        }
    }
}
