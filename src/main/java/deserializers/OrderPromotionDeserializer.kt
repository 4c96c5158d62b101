/*
 * Builds an OrderPromotion by first asking OrderPromotionFactory for a specific promotion. When
 * the factory returns null, it falls back to Gson's plain mapping into the base OrderPromotion
 * class.
 */
package deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tech.renlerex.shopx.data.models.order_promotions.OrderPromotion

class OrderPromotionDeserializer : ModelDeserializer,
    JsonDeserializer<OrderPromotion> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrderPromotion? {

        var promotion = OrderPromotion.OrderPromotionFactory.create(json)

        // The fallback uses a fresh Gson without this adapter, so it does not recurse into this
        // method.
        if (promotion == null) {
            // try to parse as basic type
            promotion = Gson().fromJson(json, OrderPromotion::class.java)
        }

        return promotion
    }

    override fun getModelClass(): Class<*> {
        return OrderPromotion::class.java
    }
}
