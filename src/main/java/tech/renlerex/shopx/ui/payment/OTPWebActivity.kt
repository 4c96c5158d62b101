/*
 * Loads a payment verification page in a WebView and turns the redirect to a status path into an
 * activity result for the caller. Callers launch it through start or createIntent, then read the
 * outcome with the companion's result checks and error getters. Every navigation callback of the
 * WebViewClient passes its URL to handleRedirect, which finishes with RESULT_OK, or with
 * RESULT_FAILED plus error extras. The back key and the back icon instead report
 * RESULT_BACK_PRESSED.
 */
package tech.renlerex.shopx.ui.payment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.ActivityOtpWebBinding

class OTPWebActivity : FragmentActivity() {

	companion object OTPLauncher {
		private const val EXTRA_URL = "OTP_url"
		private const val EXTRA_ERROR_MESSAGE = "error_message"
		private const val EXTRA_ERROR_CODE = "error_code"
		/**
		 * isOtpRequest matches only this code, and start uses it. An intent from createIntent must
		 * be launched with this code as well for that check to hold.
		 */
		private const val REQUEST_CODE = 150
		/**
		 * Both custom codes lie above the platform's RESULT_OK (-1), RESULT_CANCELED (0) and
		 * RESULT_FIRST_USER (1), so they stay distinct from them.
		 */
		private const val RESULT_FAILED = 2
		private const val RESULT_BACK_PRESSED = 3

		fun getErrorMessage(data: Intent?): String? {
			return data?.getStringExtra(EXTRA_ERROR_MESSAGE)
		}

		fun getErrorCode(data: Intent?): String? {
			return data?.getStringExtra(EXTRA_ERROR_CODE)
		}

		fun isOtpRequest(requestCode: Int): Boolean = requestCode == REQUEST_CODE

		fun isCanceledResult(resultCode: Int): Boolean = resultCode == RESULT_BACK_PRESSED

		fun isFailedResult(resultCode: Int): Boolean = resultCode == RESULT_FAILED

		fun isSuccessResult(resultCode: Int): Boolean = resultCode == RESULT_OK

		fun createIntent(fragment: Fragment, url: String): Intent {
			return Intent(fragment.context, OTPWebActivity::class.java).apply { putExtra(EXTRA_URL, url) }
		}

		fun start(activity: FragmentActivity, url: String) {
			val intent = Intent(activity, OTPWebActivity::class.java)
			intent.putExtra(EXTRA_URL, url)
			activity.startActivityForResult(intent, REQUEST_CODE)
		}
	}

	/**
	 * Set by the first matching redirect, so later callbacks for the same URL do not set a result
	 * or finish again.
	 */
	private var urlHandled = false
	private lateinit var binding: ActivityOtpWebBinding

	private fun onCloseClicked(view: View) {
		onBackPressed()
	}

	private fun finishWithSuccess() {
		setResult(RESULT_OK)
		finish()
	}

	private fun finishWithError(errorMessage: String?, errorCode: String?) {
		val data = Intent()
		data.putExtra(EXTRA_ERROR_MESSAGE, errorMessage)
		data.putExtra(EXTRA_ERROR_CODE, errorCode)
		setResult(RESULT_FAILED, data)
		finish()
	}

	// Finishes once, when the payment status redirect is reached
	private fun handleRedirect(url: String?) {
		// Several callbacks usually report the same navigation, so this runs more than once for a
		// given URL.
		if (url == null) return
		val uri = Uri.parse(url)
		val path = uri.path
		// Only the path is checked, by substring, so the host and the query do not affect the
		// match.
		if (path != null && path.contains("/payment/amazon/status")) {
			if (!urlHandled) {
				urlHandled = true
				// For example, payment_status=captured gives RESULT_OK.
				// payment_status=failed&message=Declined&error_code=E1 gives RESULT_FAILED with
				// those two values as extras, and a missing parameter becomes a null extra.
				if (uri.getQueryParameter("payment_status") == "captured") {
					finishWithSuccess()
				} else {
					finishWithError(uri.getQueryParameter("message"), uri.getQueryParameter("error_code"))
				}
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityOtpWebBinding.inflate(layoutInflater)
		setContentView(binding.root)
		binding.backIcon.setOnClickListener { view: View -> onCloseClicked(view) }
		binding.progressBar.visibility = View.VISIBLE
		binding.progressBar.progress = 0
		
		val webView = binding.webView
		webView.settings.javaScriptEnabled = true
		webView.webChromeClient = object : WebChromeClient() {
			override fun onProgressChanged(view: WebView?, progress: Int) {
				super.onProgressChanged(view, progress)
				// The animated setProgress overload exists only from API 24.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					binding.progressBar.setProgress(progress, true)
				} else {
					binding.progressBar.progress = progress
				}
				// Hidden at 100 and shown again at any lower value, so the next page load brings
				// the bar back.
				if (progress == 100) {
					binding.progressBar.visibility = View.GONE
				} else {
					binding.progressBar.visibility = View.VISIBLE
				}
			}
		}
		webView.webViewClient = object : WebViewClient() {
			override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
				super.doUpdateVisitedHistory(view, url, isReload)
				handleRedirect(url)
			}

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				handleRedirect(url)
			}

			override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
				handleRedirect(url)
				// Returning the default lets the WebView load the URL itself, and handleRedirect
				// only observes it.
				return super.shouldOverrideUrlLoading(view, url)
			}

			// From API 24 the WebView calls this request-based overload, and the string version
			// covers older devices.
			@TargetApi(Build.VERSION_CODES.N)
			override fun shouldOverrideUrlLoading(
				view: WebView?, request: WebResourceRequest?
			): Boolean {
				val url = request?.url?.toString()
				handleRedirect(url)
				return super.shouldOverrideUrlLoading(view, request)
			}
		}
		// Loads only on first creation, so a recreated activity does not load the URL again here.
		if (savedInstanceState == null) {
			val url = intent.getStringExtra(EXTRA_URL)
			webView.loadUrl(url ?: "")
		}
	}

	override fun onBackPressed() {
		// Set before super, which finishes the activity, so the caller gets this code from both
		// the back key and the back icon.
		setResult(RESULT_BACK_PRESSED)
		super.onBackPressed()
	}
}
