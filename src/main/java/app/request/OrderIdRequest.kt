/*
 * Gson body with a mutable order ID serialized under the JSON key order_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

class OrderIdRequest(@SerializedName("order_id") var id : String)
