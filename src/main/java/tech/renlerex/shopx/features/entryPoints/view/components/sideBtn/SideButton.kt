/*
 * Hosts a button that stays hidden until the view model's state enables the referral promo or the
 * jalrotia reminder, then styles itself for one of them. Taps go to the view model through a
 * listener set on attach, and the view model answers with events that onEvent2 turns into
 * navigation. getVM resolves the view model through a Koin factory once the view sits in a tree
 * with a view model store owner.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.binding.JalrotiaReminderButtonBinding
import entrypoints.EntryPointsFragment
import app.referral2.ReferralFragment
import com.bumptech.glide.Glide
import images.imageModelOf
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseCustomViewWithViewModel
import tech.renlerex.shopx.base.view.UiEvent
import tech.renlerex.shopx.experiments.jalrotiaReminder.view.JalrotiaReminderSocialShareActivity
import tech.renlerex.shopx.experiments.jalrotiaVersion13.reminder.view.JalrotiaExperimentReminderActivity

/**
 * A side button view that shows either the referral promo or the jalrotia reminder.
 */
internal class SideButton(
    context: Context,
    attrs: AttributeSet?
) : BaseCustomViewWithViewModel<SideButtonUiState, SideButtonViewModel>(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this view; the
     * styling methods below rely on this binding.
     */
    private val binding: JalrotiaReminderButtonBinding =
        JalrotiaReminderButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only renderState can make the button visible, and only when a flag is enabled.
        visibility = GONE
    }

    // Scoped to the hosting EntryPointsFragment when there is one, else to the activity
    @OptIn(KoinInternalApi::class)
    override fun getVM(): SideButtonViewModel {
        // The owner is found by walking up the view tree, so this throws a NullPointerException if
        // it runs before the view is attached under an owner.
        val owner = findViewTreeViewModelStoreOwner()!!

        // findFragment throws when no fragment hosts the view or when the nearest one is not an
        // EntryPointsFragment; either case becomes null and selects the activity branch.
        val entryPointsFragment = try {
            findFragment<EntryPointsFragment>()
        } catch (e1: Exception) {
            null
        }

        val vm = if (entryPointsFragment != null) {
            // The store comes from the view-tree owner, while the Koin scope comes from the
            // nearest fragment; reading .value creates or fetches the instance immediately.
            val fragment = findFragment<Fragment>()
            fragment.createViewModelLazy(
                SideButtonViewModel::class,
                { owner.viewModelStore },
                factoryProducer = {
                KoinViewModelFactory(
                    SideButtonViewModel::class,
                    fragment.getKoinScope(),
                    null,
                    null
                )
            }).value
        } else {
            // A hard cast, so a context that is not a FragmentActivity throws a ClassCastException
            // here.
            val activity = context as FragmentActivity
            ViewModelLazy(
                SideButtonViewModel::class,
                { activity.viewModelStore },
                {
                KoinViewModelFactory(
                    SideButtonViewModel::class,
                    activity.getKoinScope(),
                    null,
                    null
                )
            }).value
        }
        return vm
    }

    override fun onAttached() {
        super.onAttached()
        setupClickListener()
    }

    /**
     * The when has no else branch, so any other UiEvent is ignored.
     */
    override fun onEvent2(event: UiEvent) {
        when (event) {
            is ReferralPromoEvent -> {
                // A safe cast, so a referral event is dropped without error when the context is
                // not a FragmentActivity.
                val activity = context as? FragmentActivity
                activity?.let {
                    val fragmentManager = it.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setReorderingAllowed(true)
                    // Added on top of the activity's content view rather than replacing it, and
                    // put on the back stack so Back removes it.
                    transaction.add(
                        android.R.id.content,
                        ReferralFragment::class.java,
                        null,
                        null,
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            is JalrotiaReminderSocialShareEvent -> {
                val intent = JalrotiaReminderSocialShareActivity.createIntent2(
                    context,
                    event.product
                )
                context.startActivity(intent)
            }
            is NavigateToJalrotiaReminderFriendsListScreen -> {
                val intent = JalrotiaExperimentReminderActivity.newIntent(
                    context,
                    event.friendsOnKoinzList,
                    event.friendsOutsideKoinzList
                )
                context.startActivity(intent)
            }
        }
    }

    override fun renderState(uiState: SideButtonUiState) {
        // Set visibility based on enabled flags
        visibility = if (uiState.referralPromoEnabled || uiState.jalrotiaReminderEnabled) {
            VISIBLE
        } else {
            GONE
        }

        // Apply appropriate style based on enabled flag
        if (uiState.referralPromoEnabled) {
            applyReferralPromoStyle()
        } else if (uiState.jalrotiaReminderEnabled) {
            applyJalrotiaReminderStyle()
        }
    }

    private fun applyReferralPromoStyle() {
        // Set referral promo background
        binding.container.setBackgroundResource(R.drawable.bg_referral_promo_btn)
        // Load referral promo icon
        Glide.with(context)
            .load(imageModelOf(R.drawable.referral_promo_button))
            .into(binding.icon)
    }

    private fun applyJalrotiaReminderStyle() {
        // Set jalrotia reminder background
        binding.container.setBackgroundResource(R.drawable.bg_jalrotia_reminder_btn)
        // Use animated icon for jalrotia reminder
        binding.icon.setAnimation(R.raw.jalrotia_reminder_button)
    }

    /**
     * Runs on each attach; setOnClickListener replaces the earlier listener, so taps never trigger
     * the view model twice.
     */
    private fun setupClickListener() {
        setOnClickListener {
            viewModel.onSideButtonClicked()
        }
    }
}
