package talrolix

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics3.UserAction
import app.binding.CountdownTimerBinding2
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import talrolix.presentation.TalroLixPromoState
import talrolix.presentation.TalroLixPromoViewModel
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
class TalroLixPromoFragment :
    BaseFragment<CountdownTimerBinding2, TalroLixPromoState, TalroLixPromoViewModel>() {

    override fun getLayoutId() = R.layout.fragment_whats_next_promo

    override fun createViewModel(): TalroLixPromoViewModel = getViewModel<TalroLixPromoViewModel>().apply {
        promoType = requireArguments().getSerializable(ARG_PROMO_TYPE) as TalroLixPromoViewModel.PromoType
    }

    override fun initViews() {
        val isTimer = viewModel.promoType == TalroLixPromoViewModel.PromoType.TIMER
        binding.roundTimer.isVisible = isTimer
        binding.titleText.isVisible = !isTimer
        binding.contentLayout.setOnClickListener { viewModel.onPromoCardClicked() }
        binding.titleText.setOnClickListener { viewModel.onRemindLaterClicked() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { action ->
                when (action) {
                    TalroLixPromoViewModel.PromoAction.PromoCardClicked -> viewModel.onPromoSelected(UserAction.EXPLORE_THE_APP)
                    TalroLixPromoViewModel.PromoAction.RemindLaterClicked -> viewModel.onPromoClosed()
                }
                openMainPage()
            }
        }
    }

    override fun renderState(uiState: TalroLixPromoState) {
        binding.progressBar.isVisible = uiState is TalroLixPromoState.Loading
        binding.textOne.isVisible = uiState is TalroLixPromoState.Error
        if (uiState !is TalroLixPromoState.Success) return
        val promo = uiState.promoUiModel
        binding.textFour.text = promo.promoCode
        binding.textFive.text = promo.promoTitle
        binding.textSeven.text = getString(R.string.whats_next_promo_discount, promo.discountPercentage)
        viewModel.onPromoDismissed()
        viewModel.saveTimerIfTimer()
        if (viewModel.promoType == TalroLixPromoViewModel.PromoType.TIMER) {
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

        fun newInstance(promoType: TalroLixPromoViewModel.PromoType) =
            TalroLixPromoFragment().apply { arguments = bundleOf(ARG_PROMO_TYPE to promoType) }
    }
}
