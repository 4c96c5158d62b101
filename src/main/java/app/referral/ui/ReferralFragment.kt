/*
 * Shows a referral result screen. It hands its arguments to the view model, loads referral data
 * and the customer, and then renders the gift, cashback and promo texts from UI state and the
 * customer's name from an observed value. Both click handlers update NavigationState and then
 * restart CustomerMainActivity as the root of a fresh task. Back press closes the task's
 * activities instead of returning.
 */
package app.referral.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import app.binding.BaseDialogBinding
import referral2.ReferralUiState
import referral2.ReferralViewModel
import app.routing2.ReferralRoutingData
import analytics.NavigationState
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

class ReferralFragment : BaseFragment<BaseDialogBinding, ReferralUiState, ReferralViewModel>() {

    companion object {
        fun newInstance(referralRoutingData: ReferralRoutingData): ReferralFragment {
            val fragment = ReferralFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("REFERRAL_ROUTING_DATA", referralRoutingData)
            }
            return fragment
        }
    }

    /**
     * Bound to actionButton: it shares the referral link, clears NavigationState and then
     * relaunches the main activity.
     */
    private val onBackHomeClick: (View) -> Unit = {
        viewModel.shareReferralLink()
        NavigationState.reset()
        Intent(requireActivity(), CustomerMainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK wipes the existing back stack, so the main activity becomes
            // the only screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    private fun showWelcomeName(customer: Customer?) {
        binding.statusText.text = getString(R.string.user_whats_next, customer?.name)
    }

    /**
     * Bound to contentCard. Unlike the back-home handler, it marks NavigationState to show the
     * referral instead of resetting it.
     */
    private val onShopNowClick: (View) -> Unit = {
        NavigationState.showReferral()
        Intent(requireActivity(), CustomerMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    override fun renderState(uiState: ReferralUiState) {
        if (uiState.success) {
            // Nothing changes unless the state is successful and carries a model, so earlier text
            // stays on screen.
            uiState.uiModel?.let {
                // Cashback is stored as a fraction and shown as a percentage
                val cashBackValue = "${(it.cashBack?.times(100))?.toInt()}%"
                binding.detailText.text = getString(R.string.user_sent_gift, it.userName)
                binding.titleText.text = getString(R.string.cashback_value, cashBackValue)
                // The promo string is parsed as HTML, so markup inside the resource is rendered.
                binding.messageText.text = HtmlCompat.fromHtml(
                    getString(R.string.order_now_with_promo, it.promoCode),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
    }

    override fun createViewModel(): ReferralViewModel {
        val viewModel: ReferralViewModel by viewModel()
        return viewModel
    }

    override fun getLayoutId() = R.layout.fragment_whats_next_referral

    override fun initViews() {
        super.initViews()

        viewModel.handleRoutingData(arguments)
        viewModel.initReferralData(requireContext())
        // Skipped when the fragment has no activity; the name arrives through the observer below,
        // which stops with the view lifecycle.
        activity?.let { viewModel.loadCustomer(it) }
        viewModel.customer.observe(viewLifecycleOwner) {
            showWelcomeName(it)
        }

        setupListeners()
    }

    fun setupListeners() {
        // Back press finishes this activity and those below it with the same affinity, rather than
        // popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finishAffinity()
        }

        binding.contentCard.setOnClickListener(onShopNowClick)
        binding.actionButton.setOnClickListener(onBackHomeClick)
    }
}
