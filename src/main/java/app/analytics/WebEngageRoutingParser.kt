/*
 * Turns a push bundle's type, value and optional meta_data strings into a JSON routing payload,
 * and recognises bundles tagged webengage. For type a, value b and no meta_data, the result is
 * {"routing_data":{"type":"a","value":"b"},"type":1000}; any exception is printed and yields null.
 */
package app.analytics

import android.os.Bundle
import com.google.gson.JsonObject

object WebEngageRoutingParser {

    fun toRoutingJson(bundle: Bundle): String? {
        val parameters = JsonObject()
        try {
            val type = bundle.getString("type")
            val value = bundle.getString("value")
            val metaData = bundle.getString("meta_data", null)
            val routingData = JsonObject().apply {
                addProperty("type", type)
                addProperty("value", value)
                metaData?.let {
                    addProperty("meta_data", it)
                }
            }
            parameters.add("routing_data", routingData)
            parameters.addProperty("type", 1000)
            return parameters.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isWebEngageTag(data :Bundle?): Boolean{
        // A null bundle or any other tag gives false.
        return data != null &&
                "webengage" == data.get("tag")
    }

}
