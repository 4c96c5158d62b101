package analytics

import android.os.Bundle
import android.util.Log
import okhttp3.ResponseBody as ApiError
import okhttp3.Request as ApiRequest
import okhttp3.HttpUrl as ApiUrl
import okhttp3.Headers as GestureHandler
import okhttp3.RequestBody
import okio.Buffer as DataBuffer
import org.json.JSONArray as JsonArray
import org.json.JSONObject as JsonObject
import com.google.gson.JsonObject as AnalyticsEventParams
import com.google.gson.JsonArray as JsonElementArray
import com.google.gson.JsonParser as JsonTextParser
import org.json.JSONException
import app.analytics3.EventParam
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.util.isValidJson
import app.util.parseJsonObject
import java.io.IOException
import java.nio.charset.Charset

/**
 * Builds flat [Bundle]s describing HTTP requests and responses, to be passed to [Analytics].
 */
object LogBundleBuilder {
    /**
     * Log tag used while converting list values in toJsonObject.
     */
    private val TAG = LogBundleBuilder::class.simpleName
    /**
     * Calculates the request body
     *
     * @param request The request to be read
     * @return The request body as string
     */
    private fun readRequestBody(request: ApiRequest): String {
        val body: RequestBody?
        var bodyStr = ""
        try {
            // An IOException while writing the body is ignored and leaves the result as an empty
            // string.
            body = request.newBuilder().build().body
            val buffer = DataBuffer()
            // A request without a body yields an empty string.
            body?.writeTo(buffer)
            bodyStr = buffer.readUtf8()
        } catch (e: IOException) {
            // Do nothing.
        }
        return bodyStr
    }

    /**
     * Builds a map out of the request headers. Each key-value is a pair of the same request
     * header. The keys are differentiated by including their respective index, e.g.,
     * ["header_0": "content-length: 1234", "header_1": "authorization: ***"]
     * Values of credential headers are masked.
     *
     * @param headers The request headers
     * @return A map containing the headers
     */
    private fun buildHeaderMap(headers: GestureHandler): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        // The index in each key keeps repeated header names as separate entries, e.g. two cookies
        // give header_0 and header_1.
        headers.forEachIndexed{index, (name, value)->
            headerMap["header_$index"] = "$name: ${maskHeaderValue(name.toString(), value.toString())}"
        }
        return headerMap
    }

    /**
     * Names are trimmed and lowercased before lookup, so "Authorization" or " Cookie" are masked
     * too.
     */
    private val CREDENTIAL_HEADERS = setOf("authorization", "proxy-authorization", "cookie", "set-cookie", "token")

    private fun maskHeaderValue(name: String, value: String): String =
        if (name.trim().lowercase() in CREDENTIAL_HEADERS) "***" else value

    /** Body fields that carry a credential: the password and the session or sign-in tokens. */
    private val CREDENTIAL_FIELDS = setOf("password", "token", "access_token", "id_token")
    /**
     * Builds a map containing the full request specification
     *
     * @param request The request to be logged
     * @return A map containing the request specification
     */
    private fun buildRequestMap(request: ApiRequest, requestId: String): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val baseUrl = request.url.baseUrl()
        val apiName = request.url.toUri().getPath()
        val method = request.method
        val queryMap = buildQueryMap(request.url)
        map[EventParam.BASE_URL.name] = baseUrl
        map[EventParam.API_NAME.name] = apiName
        map[EventParam.METHOD.name] = method
        map[EventParam.REQUEST_ID.name] = requestId
        // Header and query entries are added without any cap; flatten only adds body fields while
        // the map holds 18 or fewer entries, so a request with many headers or query parameters
        // logs no body fields.
        map.putAll(buildHeaderMap(request.headers))
        map.putAll(queryMap)
        flatten(parentKey = "", input = readRequestBody(request).parseJsonObject(), hashMap = map)
        return map
    }

    /**
     * Builds a [Bundle] describing the response to a request
     *
     * @param body The response payload, flattened into the bundle below [parentKey]
     * @param responseCode The HTTP response code
     */
    fun buildBundle(requestId: String, request: ApiRequest, body: Any?, responseCode: Int, parentKey: String = ""): Bundle {
        val map = LinkedHashMap<String, Any>()
        val url = request.url
        val baseUrl = url.baseUrl()
        val apiName = url.toUri().getPath()
        val method = request.method
        map[EventParam.REQUEST_ID.name] = requestId
        map[EventParam.BASE_URL.name] = baseUrl
        map[EventParam.API_NAME.name] = apiName
        map[EventParam.METHOD.name] = method
        map[EventParam.RESPONSE_CODE.name] = responseCode
        // A null body becomes "", which flatten drops when parentKey is empty but otherwise
        // stores, e.g. ERROR_RESPONSE mapped to "".
        flatten(parentKey=parentKey, input=body ?: "", hashMap = map)
        // Every value, including the response code, is stored as a string.
        return map.toStringBundle()
    }

    @JvmStatic
    fun toJsonObject(properties: Map<EventParam, Any?>): JsonObject? = try {
        val jsonObject = JsonObject()
        for (key in properties.keys) {
            var value = properties[key]
            // Lists become JSON arrays; other values are put unchanged. Any JSONException makes
            // the whole result null.
            if (properties[key] is List<*>) {
                val jsonArray = JsonArray()
                for (listItem: Any? in properties[key] as List<*>) {
                    Log.d(TAG, listItem.toString())
                    jsonArray.put(listItem)
                }
                value = jsonArray
            }
            // Keys are the params' labels, not the enum names.
            jsonObject.put(key.label, value)
        }
        jsonObject
    } catch (ex: JSONException) {
        null
    }

    /**
     * Converts the non-null values of [hashMap] into a [Bundle] keyed by the params' labels
     */
    fun toParamBundle(hashMap: Map<EventParam, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in hashMap) {
            if (value != null) {
                bundle.putString(key.label, value.toString())
            }
        }
        return bundle
    }

    private fun HashMap<String, Any>.toStringBundle(): Bundle {
        val bundle = Bundle()
        for (entry in entries) {
            bundle.putString(entry.key, entry.value.toString())
        }
        return bundle
    }

    private fun buildQueryMap(url: ApiUrl): LinkedHashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        // Values are looked up by position, e.g. "?page=2" gives query_0 = "page = 2".
        for (index in 0 until url.querySize) {
            map["query_$index"] = "${url.queryParameterName(index)} = ${url.queryParameterValue(index)}"
        }
        return map
    }

    /**
     * Calculates the response body
     *
     * @param errorBody The response body as ApiError
     * @return The response body parsed as JSON when it is valid JSON, else as a string
     */
    @Throws(IOException::class)
    fun readErrorBody(errorBody: ApiError?): Any {
        if (errorBody != null) {
            val source = errorBody.source()
            // Requesting Long.MAX_VALUE asks for the whole body before the buffer is cloned and
            // read as UTF-8.
            source.request(Long.MAX_VALUE)
            return source.buffer.clone()
                .readString(Charset.forName("UTF-8")).let {
                    // Valid JSON is parsed so flatten can split it into fields; anything else
                    // stays a single string.
                    if (it.isValidJson()) it.parseJsonObject() else it
                }
        }
        return ""
    }

    /**
     * Logs a request as an analytics event
     *
     * @param request The request to be logged
     */
    fun logRequestDetailsAndHeaders(request: ApiRequest, requestId: String) {
        val bundle = request.buildRequestBundle(requestId)
        Analytics.getInstance().trackEvent(AnalyticsEvents.apiRequestDetailsEvent(bundle))
    }

    /**
     * Flattens [input] and its children into [hashMap], stopping once it holds more than 18 entries
     *
     * @param parentKey The parent node from which the [input]'s children were unwrapped
     * @param input The node to unwrap the children of into the [hashMap]
     * @param hashMap The flat mapping of [input] and its children
     */
    @Throws(JSONException::class)
    fun flatten(parentKey: String, input: Any, hashMap: LinkedHashMap<String, Any>) {
        // The size is checked before each insert, so the map can end up holding 19 entries.
        if (hashMap.size > 18) return
        when (input) {
            is AnalyticsEventParams -> {
                input.keySet()?.forEach { key ->
                    if (hashMap.size > 18) return
                    when {
                        // A nested object keeps the current parentKey rather than adding its own
                        // key, e.g. {"a":{"b":1}} under ERROR_RESPONSE gives ERROR_RESPONSE_b.
                        input[key] !is JsonElementArray -> {
                            when (input[key]) {
                                is AnalyticsEventParams -> flatten(parentKey, input[key], hashMap)
                                else -> {
                                    // A key equal to parentKey is not repeated, and an empty
                                    // parentKey leaves the key bare.
                                    val uniqueKey = if (parentKey.isNotEmpty() && parentKey != key) "${parentKey}_$key" else key
                                    hashMap[uniqueKey] = if (key.trim().lowercase() in CREDENTIAL_FIELDS) "***" else input[key]
                                }
                            }
                        }
                        else -> {
                            val items = input[key]
                            val uniqueKey = if (parentKey.isNotEmpty() && parentKey != key) "${parentKey}_$key" else key
                            // The array is parsed again from its text into a JsonElementArray
                            // before being flattened.
                            flatten(uniqueKey, JsonTextParser.parseString(items.toString()).asJsonArray, hashMap)
                        }
                    }
                }
            }
            is JsonElementArray -> {
                for (index in 0 until input.size()) {
                    if (hashMap.size > 18) break
                    val item = input[index]
                    when (item) {
                        is AnalyticsEventParams, is JsonElementArray -> {
                            // Elements are keyed by position under the array's key, e.g. items
                            // with index 0 gives items_0.
                            val uniqueKey = "${parentKey}_$index"
                            flatten(uniqueKey, item, hashMap)
                        }
                        else -> {
                            val uniqueKey = "${parentKey}_$index"
                            // A scalar element is wrapped in a one-entry object keyed by
                            // uniqueKey; because that key equals parentKey, it is stored as
                            // items_0 without a second prefix.
                            flatten(uniqueKey, AnalyticsEventParams().apply { addProperty(uniqueKey, item.asString) }, hashMap)
                        }
                    }
                }
            }
            else -> if (parentKey.isNotEmpty()) hashMap[parentKey] = input
        }
    }

    /** The scheme and host of the address, e.g. "https://api.example.com". */
    private fun ApiUrl.baseUrl(): String = "$scheme://$host"

    private fun ApiRequest.buildRequestBundle(requestId: String): Bundle {
        return buildRequestMap(this, requestId).toStringBundle()
    }
}
