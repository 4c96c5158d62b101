/*
 * Shows a dialog that cannot be cancelled, with an HTML-formatted description and a "got it"
 * button. While the view is being created, it writes false to the local "show_points_back_popup"
 * preference, so the popup is turned off on this device before the user taps anything. Tapping the
 * button asks the activity-scoped view model to send the same false value as a customer config
 * update, then dismisses the dialog.
 */
package ui.pointsback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.PointsBackHighlightBinding
import app.ui.extensions.setDialogSize
import app.util2.putBoolean
import app.util2.toSpannedHtml
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R

class PointsBackPopupFragment : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep views
     * after they are destroyed.
     */
    private var binding: PointsBackHighlightBinding? = null

    // Scoped to the hosting activity
    private val viewModel by sharedViewModel<PointsBackPopupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PointsBackHighlightBinding.inflate(inflater, container, false)
        // Without this, a back press or an outside tap would close the dialog without reaching
        // onCloseClicked, and the config update would be skipped.
        setNotCancelable()
        bindDescription()
        setupClickListeners()
        disablePointsBackPopup()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The height is taken from the dialog window's current attributes, and is null when there
        // is no dialog.
        setDialogSize(height = dialog?.window?.attributes?.height)
    }

    private fun setupClickListeners() {
        binding!!.buttonGotIt.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        viewModel.setShowPointsBackPopupFalse()
        dismiss()
    }

    private fun setNotCancelable() {
        isCancelable = false
    }

    private fun disablePointsBackPopup() {
        // This runs every time the view is created, including when it is recreated.
        putBoolean(KoinzApplication.appContext, "shared", "show_points_back_popup", false)
    }

    private fun bindDescription() {
        val descHTMLStr = context?.getString(R.string.get_points_back_desc)
        // If the fragment is detached, context is null and the text is set to null.
        binding!!.textViewPointsForEveryPound.text = descHTMLStr?.toSpannedHtml()
    }

    companion object
}
