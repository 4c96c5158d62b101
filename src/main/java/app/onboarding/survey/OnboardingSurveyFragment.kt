/*
 * Runs the onboarding survey by putting its questions in a pager and sending answers to
 * SurveyViewModel as they are given. Answer callbacks collect answers in a local list, move the
 * pager and resend the whole list each time. When the view model reports an Empty state, status
 * chooses between the completion animation and a skip request. A Skip event opens the main screen.
 */
package app.onboarding.survey

import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.analytics.AppUtils
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.OnboardingSurveyBinding
import app.callbacks.BasketListener
import app.request.SurveyResponse
import app.request.SurveyResponse.AnswerResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import survey.Skip
import survey.SurveyState
import survey.SurveyState.SurveyModel
import survey.SurveyViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseFragment
import tech.renlerex.shopx.base.view.UiEvent
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

class OnboardingSurveyFragment :
    BaseFragment<OnboardingSurveyBinding, SurveyState, SurveyViewModel>(),
    BasketListener,
    Animation.AnimationListener {
    /**
     * Read only in the Empty state; onBasketAdd sets it to "completed" and onCheckout sets it to
     * "skipped".
     */
    private var status: String = "completed"
    /**
     * Answers in arrival order; syncAnswers always sends the whole list, and onBasketAdd may
     * append duplicates because only onBasketRemove checks contains.
     */
    private val items = arrayListOf<SurveyModel.Answer>()
    private lateinit var userType: String
    private lateinit var animMoveToTop: Animation
    private lateinit var animShake: Animation
    override fun getLayoutId(): Int = R.layout.fragment_onboarding_survey

    override fun createViewModel(): SurveyViewModel =
        viewModel<SurveyViewModel>().value

    override fun renderState(uiState: SurveyState) {
        when (uiState) {
            is SurveyState.Loading -> {
                showError()
            }

            is SurveyState.Success -> {
                with(binding) {
                    // Each Success state builds a fresh adapter, replacing any pages already
                    // shown.
                    viewPager.adapter =
                        QuestionPagerAdapter(
                            this@OnboardingSurveyFragment,
                            uiState.surveyModel,
                        )
                    // Keeps as many off-screen pages as there are survey items, so with 5 items up
                    // to 5 pages stay alive on each side.
                    viewPager.offscreenPageLimit = uiState.surveyModel.size
                }
                viewModel.trackSurveyEnd(userType)
            }

            is SurveyState.Failed -> {
                showLoading()
            }

            is SurveyState.Empty -> {
                // "completed" plays the move animation, whose end starts the shake through
                // onAnimationEnd; any other status asks the view model to skip.
                if (status == "completed") {
                    with(binding) {
                        viewPager.setGone()
                        animation.playAnimation()
                        dotsLayout.setVisible()
                        image.setVisible()
                        image.startAnimation(animMoveToTop)
                    }
                } else {
                    viewModel.skipSurvey()
                }
            }
        }
    }

    /**
     * Only the Skip event is handled; any other event is ignored.
     */
    override val eventCallback: (UiEvent) -> Unit =
        { singleEvent ->
            if (singleEvent == Skip) openMainScreen()
        }

    /**
     * A null item adds nothing, but the list is still marked completed, resent and tracked.
     */
    override fun onBasketAdd(item: SurveyModel.Answer?) {
        item?.let { items.add(it) }
        status = "completed"
        syncAnswers()
        viewModel.trackSurveyAnswers(userType, items.map { it.answer })
    }

    override fun onBasketRemove(item: SurveyModel.Answer?) {
        item?.let {
            // Records the answer once and then advances the pager; for example, page 2 moves to
            // page 3.
            if (!items.contains(it)) items.add(it)
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }

    override fun onCheckout() {
        status = "skipped"
        syncAnswers()
        viewModel.trackSurveyStart(userType)
    }

    /**
     * A position outside the list removes nothing, yet the pager still steps back; for example,
     * with 2 answers, position 2 only moves back one page.
     */
    override fun onBasketCountChanged(position: Int) {
        if (position < items.size) {
            items.removeAt(position)
        }
        binding.viewPager.currentItem = binding.viewPager.currentItem - 1
    }

    /**
     * readArguments must run first because userType is lateinit. Both animations must load before
     * setupListeners attaches the listener to animMoveToTop.
     */
    override fun initViews() {
        super.initViews()
        readArguments()
        animMoveToTop = AnimationUtils.loadAnimation(requireContext(), R.anim.move)
        animShake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        setupListeners()
    }

    private fun readArguments() {
        // A missing bundle or key gives an empty user type rather than failing.
        userType = arguments?.getString("customer type") ?: ""
    }

    private fun syncAnswers() {
        // Each answer becomes a question id and answer id pair.
        val answers = items.map { AnswerResponse(questionId = it.questionID.toInt(), answerId = it.id) }
        viewModel.sendSurveyAnswers(SurveyResponse(answers))
    }

    private fun setupListeners() {
        animMoveToTop.setAnimationListener(this)
        binding.title.setOnClickListener {
            viewModel.skipSurvey()
        }
    }

    private fun showLoading() {
    }

    private fun showError() {
    }

    private fun openMainScreen() {
        // With no attached activity, nothing happens.
        activity?.let { fragmentActivity ->
            val main = Intent(fragmentActivity, CustomerMainActivity::class.java)
            // These flags clear the existing task, so the main screen starts alone, opened on the
            // ORDERING tab.
            main.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
            main.putExtra("bundle_key_default_tab", AppUtils.HomeTab.ORDERING.name)
            startActivity(main)
            fragmentActivity.finish()
        }
    }

    companion object Factory {
        /**
         * Stores the user type under the same key that readArguments reads.
         */
        fun newInstance(userType: String) =
            OnboardingSurveyFragment().apply {
                arguments =
                    Bundle().apply {
                        putString("customer type", userType)
                    }
            }
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        binding.image.startAnimation(animShake)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
