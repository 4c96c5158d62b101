/*
 * Holds two OrderItem lists, which Gson reads from the JSON keys items and loyality_items.
 */
package tech.renlerex.shopx.data.models

import com.google.gson.annotations.SerializedName

class MenuData(
    @SerializedName("items")
    var menuItems: List<OrderItem>,
    @SerializedName("loyality_items")
    var loyaltyItems: List<OrderItem>
)
