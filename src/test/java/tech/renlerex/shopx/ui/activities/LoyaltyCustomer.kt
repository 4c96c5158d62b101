package tech.renlerex.shopx.ui.activities

import com.google.gson.JsonObject
import server.Orders
import tech.renlerex.shopx.ServerTest

/**
 * Buys espressos (30 each) at Bean House with its 5% cashback code as the customer with this token,
 * and picks the order up: the server credits 30 points each and the cashback to the wallet.
 */
fun ServerTest.buyEspressos(token: String, count: Int): JsonObject {
    val step = Orders.stepMillis
    Orders.stepMillis = 1
    try {
        val order = call(
            "POST", "/api/customer/orders",
            """{"store_id":"st-bean","branch_id":"br-bean-zam","promo_code":"BEANCB","items":[{"item_id":"it-espresso","quantity":$count}]}""",
            token
        ).asJsonObject
        Thread.sleep(10)
        call("POST", "/api/customer/customer-close-order", """{"order_id":"${order["id"].asString}"}""", token)
        return order
    } finally {
        Orders.stepMillis = step
    }
}
