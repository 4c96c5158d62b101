package webview

import android.content.Context
import android.webkit.WebView

/**
 * Holds WebViews under keys; release destroys the WebView held under a key and forgets it.
 */
class WebViewPool private constructor() {

    private val webViews = HashMap<String, WebView>()
    private var key: String = DEFAULT_KEY

    /** The key under which the pool currently keeps its WebView. */
    fun currentKey(): String = key

    fun release(@Suppress("UNUSED_PARAMETER") context: Context, key: String) {
        webViews.remove(key)?.destroy()
    }

    companion object {
        private const val DEFAULT_KEY = "default"

        @Volatile
        private var instance: WebViewPool? = null

        @JvmStatic
        fun getInstance(): WebViewPool =
            instance ?: synchronized(this) { instance ?: WebViewPool().also { instance = it } }
    }
}
