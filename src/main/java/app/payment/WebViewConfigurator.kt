/*
 * Prepares a WebView with JavaScript on and allowed to open windows, the cache bypassed for every
 * load, zoom with on-screen controls, and both scroll bars.
 */
package app.payment

import android.webkit.WebSettings
import android.webkit.WebView

object WebViewConfigurator {
    fun configureWebView(webView: WebView) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.displayZoomControls = true
        webSettings.setSupportZoom(true)
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
    }
}
