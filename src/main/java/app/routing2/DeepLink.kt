package app.routing2

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A link that opened the app (dynamic link, app link extras or intent data), reduced to its
 * parameters as a JSON object string (additionalJsonData) and the link itself (shortenLink).
 */
@Parcelize
data class DeepLink(
    val additionalJsonData: String?,
    val shortenLink: String? = null
) : Parcelable {

    companion object {
        /** Each key of the bundle becomes one field; values are kept as their strings. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeepLink {
            val json = JSONObject()
            for (key in bundle.keySet()) {
                @Suppress("DEPRECATION")
                json.put(key, bundle.get(key)?.toString())
            }
            return DeepLink(json.toString())
        }

        /** Each name=value pair of the query (decoded) becomes one field. */
        @JvmStatic
        fun fromUrl(query: String?, url: String? = null): DeepLink {
            val json = JSONObject()
            if (!query.isNullOrEmpty()) {
                val uri = Uri.parse("?$query")
                for (name in uri.queryParameterNames) {
                    json.put(name, uri.getQueryParameter(name))
                }
            }
            return DeepLink(json.toString(), url)
        }
    }
}
