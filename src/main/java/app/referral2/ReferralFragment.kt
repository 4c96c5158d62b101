/*
 * Renders the referral page from ReferralPageViewModel state and lets the user copy or share the
 * referral link and open the referral terms. initViews binds four click handlers and asks the view
 * model to load the customer. Each resulting ReferralPageUiState reaches renderState, which veils
 * placeholders while loading, fills the text from uiModel on success, and otherwise swaps the main
 * layout for an error view. Copy and share read the link back from labelText, so they rely on
 * renderState having filled it. Sharing also reads promo details from viewModel.currentState.
 */
package app.referral2

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels

import app.analytics.setGone
import app.analytics.setVisible

import app.binding.BaseFragmentBinding
import app.dto.PromoType
import app.referral.ReferralPageUiState
import app.referral.ReferralPageViewModel
import app.util2.CommonUtils
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

import androidx.browser.customtabs.CustomTabsIntent

import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.experiments.referralPage.broadcastreceiver.ReferralShareBroadcastReceiver

class ReferralFragment : BaseFragment<BaseFragmentBinding, ReferralPageUiState, ReferralPageViewModel>() {

    private fun copyReferralCode(){
        /*Copy promo code to clipboard*/
        val clipboard =
            context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is whatever renderState put in labelText, which is the referral link.
        val clip = ClipData.newPlainText("text", binding.labelText.text.toString())
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
        viewModel.trackPageOpened()
    }

    private fun openReferralTerms() {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // Only the language code "ar" picks the Arabic terms page; any other language falls back
        // to English.
        val url = if (CommonUtils.getCurrentLanguage() == "ar") "https://sandbox.loyalty.example/#/user-referral-terms?lang=ar"
        else "https://sandbox.loyalty.example/#/user-referral-terms?lang=en"
        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
    }

    private fun shareReferralCode() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // When uiModel is still null, shareText is null and the intent goes out without message
        // text.
        val shareText = viewModel.currentState.uiModel?.let {
            // Maps the promo type to its share phrase, e.g. CASHBACK picks cashback_share_message.
            // It then fills share_code_text with the promo code, discount, that phrase and the
            // link, in that order.
            val promoTypeText = when (it.promoType) {
                PromoType.DISCOUNT -> getString(R.string.discount_share_message)
                PromoType.CASHBACK -> getString(R.string.cashback_share_message)
            }
            getString(
                R.string.share_code_text,
                it.promoCode,
                it.discount,
                promoTypeText,
                binding.labelText.text.toString()
            )
        }
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.type = "text/plain"
        // From API 22 on, the chooser gets an IntentSender so that ReferralShareBroadcastReceiver
        // is told when the user picks a share target; older devices get a plain chooser with no
        // callback.
        val shareIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val callback = Intent(context, ReferralShareBroadcastReceiver::class.java)
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                context, 0, callback,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            Intent.createChooser(sendIntent, null, pendingIntent.intentSender)
        } else {
            Intent.createChooser(sendIntent, null)
        }
        // requireContext throws if the fragment is no longer attached.
        requireContext().startActivity(shareIntent)
    }

    private fun bindClickListeners(){
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.secondaryButton.setOnClickListener{shareReferralCode()}
        binding.primaryButton.setOnClickListener{copyReferralCode()}
        binding.valueText.setOnClickListener { openReferralTerms() }
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun createViewModel(): ReferralPageViewModel {
        // The viewModels delegate is lazy and scoped to this fragment; reading it on return
        // creates the instance once through Koin's factory and current scope.
        val viewModel: ReferralPageViewModel by viewModels {
            KoinViewModelFactory(ReferralPageViewModel::class, getKoinScope(), null, null)
        }
        return viewModel
    }

    /**
     * Loading is checked before success, so a state with both flags set stays veiled. The loading
     * branch leaves the visibility of the main and error views as it was.
     */
    override fun renderState(uiState: ReferralPageUiState) {
        if (uiState.loading) {
            binding.shimmerLayout.veil()
            binding.loadingLayout.veil()
        } else if (uiState.success) {
            binding.mainLayout.setVisible()
            binding.errorView.root.setGone()
            // With success but a null uiModel, the main layout is shown yet stays veiled and
            // unfilled.
            uiState.uiModel?.let {
                binding.shimmerLayout.unVeil()
                binding.loadingLayout.unVeil()
                binding.toolbar.title = getString(R.string.referral_screen_title, it.cashBack)
                binding.labelText.text = it.referralLink

                val discountText = when (it.promoType) {
                    PromoType.DISCOUNT -> R.string.discount_text_discount_promo
                    PromoType.CASHBACK -> R.string.discount_text_cashback_promo
                }
                // Both templates may contain HTML markup, so they are parsed rather than set as
                // plain text.
                binding.subtitleText.text = HtmlCompat.fromHtml(getString(discountText, it.discount), HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.footerText.text = HtmlCompat.fromHtml(getString(R.string.cashback_text, it.cashBack), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        } else {
            binding.mainLayout.setGone()
            binding.errorView.root.setVisible()
        }
    }

    override fun initViews() {
        super.initViews()
        bindClickListeners()
        // Loading starts only after the listeners are bound, so the buttons work once data
        // arrives.
        viewModel.loadCustomer(requireActivity())
        viewModel.trackCustomerEvent()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_referral_page
    }
}
