/*
 * Performs a one-time WebView teardown for a context. It creates and destroys a throwaway WebView,
 * then releases the WebViewPool entry under the pool's current key. The flag is cleared before
 * this work, so a failure partway through is never retried.
 */
package app.util2

import android.content.Context
import android.webkit.WebView
import webview.WebViewPool

class WebViewReleaser(private val context: Context) {
    private var destroyPending = true

    fun destroy2() {
        // Only does its work on the first call; failures are ignored.
        try {
            if (destroyPending) {
                destroyPending = false
                val webView = WebView(context)
                webView.destroy()
                val pool = WebViewPool.getInstance()
                pool.release(context, pool.currentKey())
            }
        } catch (exception: Exception) {
        }
    }
}
