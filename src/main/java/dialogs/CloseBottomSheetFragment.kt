/*
 * Shows a one-button popup, tracks the invalid-promo-code analytics event each time its view is
 * created, and closes when the dismiss button is tapped.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.DialogPromoPaymentRejectionPopupBinding

class CloseBottomSheetFragment : BaseBottomSheetFragment() {
    private lateinit var binding: DialogPromoPaymentRejectionPopupBinding;

    private fun onCloseClick(view: View) = dismiss()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container. binding is lateinit and can be used only after this line
        // has run.
        binding = DialogPromoPaymentRejectionPopupBinding.inflate(inflater);

        setupClickListeners()
        // This is called from onCreateView, so a recreated view tracks the event again.
        trackScreenView()

        return binding.root;
    }

    private fun setupClickListeners() {
        binding.dismissButton.setOnClickListener { this.onCloseClick(it) }
    }

    private fun trackScreenView() {
        val promoCodeRejectionPopUpScreenAnalyticsData = AnalyticsEvents.invalidPromoCodeEvent()
        Analytics.getInstance().trackEvent(promoCodeRejectionPopUpScreenAnalyticsData)
    }

    companion object
}
