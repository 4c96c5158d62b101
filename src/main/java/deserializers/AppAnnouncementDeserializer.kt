/*
 * Builds a RoutingItem from JSON with Gson's default mapping. When "routing_meta_data" is present
 * and not JSON null, the serialized text of that object is kept in routingMetaData. getModelClass
 * reports RoutingItem as the type handled.
 */
package deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tech.renlerex.shopx.data.models.RoutingItem

class AppAnnouncementDeserializer : ModelDeserializer,
    JsonDeserializer<RoutingItem> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RoutingItem {

        val announcement = Gson().fromJson(json, RoutingItem::class.java)

        // parse routing meta data
        val hasAdditionalData =
            json.asJsonObject.has("routing_meta_data") && json.asJsonObject
                .get("routing_meta_data") != JsonNull.INSTANCE
        // An explicit JSON null parses to the JsonNull singleton, so that case is skipped here. A
        // value that is present but not an object throws at asJsonObject.
        if (hasAdditionalData) {
            announcement.routingMetaData = json.asJsonObject.get("routing_meta_data").asJsonObject.toString()
        }

        return announcement
    }

    override fun getModelClass(): Class<*> {
        return RoutingItem::class.java
    }
}
