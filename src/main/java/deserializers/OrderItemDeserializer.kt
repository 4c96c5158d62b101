/*
 * Picks the concrete RedeemableItem subclass from the JSON "type" string and lets Gson map the
 * whole object into that class. An unknown type yields null instead of an item.
 */
package deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tech.renlerex.shopx.data.models.GiftProduct
import tech.renlerex.shopx.data.models.ListHeader
import tech.renlerex.shopx.data.models.NamedImage
import tech.renlerex.shopx.data.models.RedeemableItem
import tech.renlerex.shopx.data.models.RedeemableProduct

class OrderItemDeserializer : ModelDeserializer,
    JsonDeserializer<RedeemableItem> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RedeemableItem? {

        // A missing type field makes get return null, so asString throws a NullPointerException
        // rather than falling through to the null return.
        val type = json.asJsonObject.get("type").asString
        type?.let {
            // Each listed type maps to one class, so "voucher" becomes a NamedImage; any other
            // string ends at the null return below.
            when (it) {
                "menu_item" -> return Gson().fromJson(json, RedeemableProduct::class.java)

                "online_to_offline_point" -> return Gson().fromJson(json, GiftProduct::class.java)

                "voucher" -> return Gson().fromJson(json, NamedImage::class.java)

                "compensations_point" -> return Gson().fromJson(json, ListHeader::class.java)

                else -> {}
            }
        }
        return null
    }

    override fun getModelClass(): Class<*> {
        return RedeemableItem::class.java
    }
}
