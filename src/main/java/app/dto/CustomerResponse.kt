package app.dto

import com.google.gson.annotations.SerializedName
import tech.renlerex.shopx.data.database.models.Customer

/** The answer to a profile edit: the customer as the server now holds it, when it sends one. */
class CustomerResponse {
    @SerializedName("customer")
    var customer: Customer? = null
}
