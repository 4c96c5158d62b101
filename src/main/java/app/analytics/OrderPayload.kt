package app.analytics

import java.math.BigDecimal

class OrderPayload(private val jsonObject: wd.m_2) {
    /**
     * Amounts round to two decimals toward positive infinity, e.g. 3.141 becomes 3.15.
     */
    val deliveryFees: BigDecimal
        get() = jsonObject.E("order").r().E("delivery_fees").a()
            .setScale(2, BigDecimal.ROUND_CEILING)

    val totalInvoices: BigDecimal
        get() = jsonObject.E("order").r().E("total_invoices").a()
            .setScale(2, BigDecimal.ROUND_CEILING)

    val threeDsUrl: String
        get() = jsonObject.E("3ds_url").u()

    val orderId: String
        get() = jsonObject.E("order").r().E("id").u()
}
