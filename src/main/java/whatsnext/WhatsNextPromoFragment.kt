package whatsnext

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics3.UserAction
import app.binding.WhatsNextPromoBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import whatsnext.presentation.WhatsNextPromoState
import whatsnext.presentation.WhatsNextPromoViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

/**
 * The what's-next promo: the customer's top-ranked promo code, its title and discount. With the
 * timer type a countdown runs and is saved for the main page and the promo's brands list; with
 * the reminder type the customer can be reminded later. Either way the customer goes on to the
 * main page. The layout's views: textFour the code, textFive the title, textSeven the teaser,
 * roundTimer the countdown, titleText the remind-me-later button, contentLayout the promo card.
 */
class WhatsNextPromoFragment :
    BaseFragment<WhatsNextPromoBinding, WhatsNextPromoState, WhatsNextPromoViewModel>() {

    override fun getLayoutId() = R.layout.fragment_whats_next_promo

    override fun createViewModel(): WhatsNextPromoViewModel = getViewModel<WhatsNextPromoViewModel>().apply {
        promoType = requireArguments().getSerializable(ARG_PROMO_TYPE) as WhatsNextPromoViewModel.PromoType
    }

    override fun initViews() {
        val isTimer = viewModel.promoType == WhatsNextPromoViewModel.PromoType.TIMER
        binding.roundTimer.isVisible = isTimer
        binding.titleText.isVisible = !isTimer
        binding.contentLayout.setOnClickListener { viewModel.onPromoCardClicked() }
        binding.titleText.setOnClickListener { viewModel.onRemindLaterClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { action ->
                when (action) {
                    WhatsNextPromoViewModel.PromoAction.PromoCardClicked -> viewModel.onPromoSelected(UserAction.EXPLORE_THE_APP)
                    WhatsNextPromoViewModel.PromoAction.RemindLaterClicked -> viewModel.onPromoClosed()
                }
                openMainPage()
            }
        }
    }

    override fun renderState(uiState: WhatsNextPromoState) {
        binding.progressBar.isVisible = uiState is WhatsNextPromoState.Loading
        binding.textOne.isVisible = uiState is WhatsNextPromoState.Error
        if (uiState !is WhatsNextPromoState.Success) return
        val promo = uiState.promoUiModel
        binding.textFour.text = promo.promoCode
        binding.textFive.text = promo.promoTitle
        binding.textSeven.text = getString(R.string.whats_next_promo_discount, promo.discountPercentage)
        viewModel.onPromoDismissed()
        viewModel.saveTimerIfTimer()
        if (viewModel.promoType == WhatsNextPromoViewModel.PromoType.TIMER) {
            binding.roundTimer.setTimerInMillis(viewModel.timerSeconds * 1000L)
            binding.roundTimer.start()
        }
    }

    private fun openMainPage() {
        startActivity(
            Intent(context, CustomerMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity?.finish()
    }

    companion object {
        private const val ARG_PROMO_TYPE = "promo_type"

        fun newInstance(promoType: WhatsNextPromoViewModel.PromoType) =
            WhatsNextPromoFragment().apply { arguments = bundleOf(ARG_PROMO_TYPE to promoType) }
    }
}
