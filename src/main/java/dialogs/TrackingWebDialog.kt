/*
 * Shows a courier tracking page in a WebView inside a bottom sheet. The URL comes from the
 * arguments and is loaded in onCreateView, with JavaScript enabled. When the dialog is shown, the
 * sheet's peek height is set to the display height and the WebView is stretched to that height. If
 * there is no activity, only the peek height is set, to a fixed dimension instead. Any exception
 * thrown while sizing is printed and ignored, so the sheet keeps its default size.
 */
package dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.binding.BottomSheetCourierTrackingBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tech.renlerex.shopx.R

class TrackingWebDialog : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetCourierTrackingBinding
    /**
     * This is null when there are no arguments or the key is absent. In that case the loadUrl call
     * with !! throws.
     */
    private var trackingUrl: String? = null
    private var behavior: BottomSheetBehavior<*>? = null

    private fun readTrackingUrl() {
        if (arguments != null) trackingUrl = requireArguments().getString("tracking_url")
    }

    private fun setWebViewHeight(height: Int) {
        // The cast requires the WebView's parent to be a RelativeLayout. Because this is called
        // from the show listener, a failed cast is caught there.
        val lParms = binding.trackingWebView.layoutParams as RelativeLayout.LayoutParams
        lParms.height = height
        binding.trackingWebView.layoutParams = lParms
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseBottomSheetDialogTheme2)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { di ->
            try {
                val bottomSheetDialog = di as BottomSheetDialog
                val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                behavior = BottomSheetBehavior.from(bottomSheet!!)

                val height: Int
                // The display height is used only when the fragment still has an activity with a
                // window manager.
                if (activity != null && requireActivity().windowManager != null) {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    setWebViewHeight(displayMetrics.heightPixels)
                    height = displayMetrics.heightPixels
                }
                else height = resources.getDimension(R.dimen._400sdp).toInt()
                behavior!!.peekHeight = height
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return dialog
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = BottomSheetCourierTrackingBinding.inflate(inflater)

        readTrackingUrl()

        binding.trackingWebView.settings.let {
            it.javaScriptEnabled = true
            // This lets scripts on the tracking page open windows without a user gesture.
            it.javaScriptCanOpenWindowsAutomatically = true
        }
        binding.trackingWebView.loadUrl(trackingUrl!!)
        return binding.root
    }

    companion object {
        fun newInstance(trackingUrl: String?): TrackingWebDialog {
            val dialog = TrackingWebDialog()
            val args = Bundle()
            args.putString("tracking_url", trackingUrl)
            dialog.arguments = args
            return dialog
        }
    }
}
