/*
 * Describes a named group of modifiers with limits on how many may be picked and a required flag
 * stored as an Int, and passes the group with its nested Modifier list between Android components
 * as a Parcelable. writeToParcel writes the scalar fields, then the optional list, then the
 * limits, and CREATOR.createFromParcel reads them back in exactly that order. The list part reuses
 * Modifier's own parcel format. The boolean getters turn the Int flags and limits into the checks
 * callers use.
 */
package app.modifiers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike Modifier, enabled defaults to 0 here, so a group without that field is disabled.
 */
data class ModifiersGroup(
        var id: String?,
        @SerializedName("en_name")
        var enName: String?,
        @SerializedName("ar_name")
        var arName: String? = null,
        var enabled: Int = 0,
        var order: Int = 0,
        var modifiers: List<Modifier>?,
        @SerializedName("max_modifiers_number")
        var maxModifiersNumber: Int,
        @SerializedName("min_modifiers_number")
        var minModifiersNumber: Int,
        @SerializedName("is_required")
        private var isRequired: Int):Parcelable {


    /**
     * Any positive isRequired value means the group must be answered, and 0 or below means it is
     * optional.
     */
    fun getIsRequired(): Boolean = isRequired > 0

    fun isEnabled(): Boolean = enabled > 0

    /**
     * True only when exactly one choice is both allowed and needed: max 1 with min 1 returns true,
     * but max 1 with min 0 returns false.
     */
    fun isOneChoiceSelection(): Boolean = maxModifiersNumber == 1 && minModifiersNumber == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ModifiersGroup(id=$id, enName=$enName, arName=$arName, enabled=$enabled, order=$order, modifiers=$modifiers, maxModifiersNumber=$maxModifiersNumber, minModifiersNumber=$minModifiersNumber, isRequired=$isRequired)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.enName)
        out.writeString(this.arName)
        out.writeInt(this.enabled)
        out.writeInt(this.order)

        // A leading 0 or 1 flag keeps a null list distinct from an empty one; when 1, the count
        // follows, then each Modifier in order.
        if (this.modifiers == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.modifiers?.size!!)
            for (modifier in this.modifiers!!) {
                // Each modifier is written inline with no type header, so the reader must rebuild
                // it with Modifier.CREATOR in the same sequence.
                modifier.writeToParcel(out, flags)
            }
        }

        // These three ints come after the list block, so the reader reaches them only after it has
        // consumed every nested modifier.
        out.writeInt(this.maxModifiersNumber)
        out.writeInt(this.minModifiersNumber)
        out.writeInt(this.isRequired)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModifiersGroup> = object : Parcelable.Creator<ModifiersGroup> {
            override fun createFromParcel(parcel: Parcel): ModifiersGroup {
                val id = parcel.readString()
                val enName = parcel.readString()
                val arName = parcel.readString()
                val enabled = parcel.readInt()
                val order = parcel.readInt()

                var modifierList: MutableList<Modifier>? = null

                // Mirrors the 0 or 1 flag: a 0 leaves modifierList null rather than empty, so a
                // group written with no list comes back with modifiers == null.
                if (parcel.readInt() != 0) {
                    val modifiersCount = parcel.readInt()
                    // Presized to the written count; each loop step reads one full Modifier record
                    // from the parcel.
                    modifierList = ArrayList(modifiersCount)
                    for (i in 0 until modifiersCount)
                        modifierList.add(Modifier.CREATOR.createFromParcel(parcel))
                }

                val maxModifiers = parcel.readInt()
                val minModifiers = parcel.readInt()
                val required = parcel.readInt()
                return ModifiersGroup(id, enName, arName, enabled, order, modifierList, maxModifiers, minModifiers, required)
            }

            override fun newArray(size: Int): Array<ModifiersGroup?>? {
                return arrayOfNulls(size)
            }
        }
    }
}
