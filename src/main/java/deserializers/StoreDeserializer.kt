/*
 * Builds a Store with Gson's default mapping, then fills three values from optional fields:
 * expiring points and days from "expiring_points", moneyToUnlock rounded up to a whole number, and
 * a promotion from OrderPromotionFactory. Each value is applied only when its field is present, so
 * stores without these fields keep Gson's values.
 */
package deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kotlin.math.ceil
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class StoreDeserializer : ModelDeserializer, JsonDeserializer<Store> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Store {

        val store = Gson().fromJson(json, Store::class.java)


        // parse expiring points
        val expiringPointsJson = json.asJsonObject.get("expiring_points")
        // Only a non-null expiring_points object is read; inside it, both points_count and
        // days_count must be present, or get returns null and asInt throws.
        expiringPointsJson?.takeIf { !it.isJsonNull }?.let {
            val expiringPointsJsonObj = it.asJsonObject
            val points = expiringPointsJsonObj.get("points_count").asInt
            val days = expiringPointsJsonObj.get("days_count").asInt
            store.expirationPoints = points
            store.remainderExpirationDays = days
        }

        // money_to_unlock is rounded up with ceil, so 12.2 becomes 13.0 while 12.0 stays 12.0.
        val hasJsonMoneyToUnlock =
            json.asJsonObject.has("money_to_unlock") && json.asJsonObject.get("money_to_unlock") != JsonNull.INSTANCE
        if (hasJsonMoneyToUnlock) {
            val price = json.asJsonObject.get("money_to_unlock").asDouble
            store.moneyToUnlock = ceil(price)
        }

        // As in the order deserializer, a null result from the factory leaves store.orderPromotion
        // as Gson's mapping set it.
        if (json.asJsonObject.has("promotion")) {

            val promotionJson = json.asJsonObject.get("promotion")
            val promotion = OrderPromotion.OrderPromotionFactory.create(promotionJson)

            if (promotion != null) {
                store.orderPromotion = promotion
            }
        }

        return store
    }

    override fun getModelClass(): Class<*> {
        return Store::class.java
    }
}
