/*
 * A Room entity for the "item" table, keyed by a string id and holding a name, price, image and
 * category id. The category id is stored in the "category" column and read from the "category"
 * JSON key. Every field has a default, so the class can be built without arguments.
 */
package tech.renlerex.shopx.data.database.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = Item.TABLE_NAME)
data class Item(

    @PrimaryKey(autoGenerate = false)
    var id: String = "",
    var name: String? = null,
    var price: Float = 0f,
    var image: String? = null,
    @ColumnInfo(name = "category")
    @SerializedName("category")
    var categoryId: String? = null

) {
    companion object {
        private val TAG = Item::class.java.simpleName
        const val TABLE_NAME = "item"
    }

    /**
     * Quotes the string fields, so a null name prints as 'null'.
     */
    override fun toString(): String {
        return "Item{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", image='" + image + '\'' +
                ", categoryId='" + categoryId + '\'' +
                '}'
    }
}
