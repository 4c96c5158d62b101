/*
 * Builds an Announcement from JSON with Gson's default field mapping. When a non-null "meta_data"
 * object is present, its JSON text is stored in additionalData. getModelClass reports Announcement
 * as the type this deserializer produces.
 */
package deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tech.renlerex.shopx.data.database.models.Announcement

class AnnouncementDeserializer : ModelDeserializer, JsonDeserializer<Announcement> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Announcement {

        // A new Gson with no registered adapters is used, so this call does not re-enter this
        // deserializer.
        val announcement = Gson().fromJson(json, Announcement::class.java)


        // parse additional_data
        val metaData = json.asJsonObject.get("meta_data")
        if (metaData != null && !metaData.isJsonNull) {
            // asJsonObject throws if meta_data is a primitive or an array rather than an object.
            announcement.additionalData = metaDataToString(json.asJsonObject.get("meta_data").asJsonObject)
        }

        return announcement
    }

    private fun metaDataToString(json: JsonObject): String {
        return json.toString()
    }

    override fun getModelClass(): Class<*> {
        return Announcement::class.java
    }
}
