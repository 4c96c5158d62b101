package tech.renlerex.shopx.features.signup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.ActionListener
import app.routing2.DeepLink
import dialogs.ChangeLanguagePopupDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.InitialActivityViewModel
import signup.phone.PhoneRegistrationFragment
import signup.phone.PhoneRegistrationFragment2
import signup.phone.ReferralSignUpFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.authentication.landing.LandingPageActivity

/**
 * First screen of a signed-out user: hosts the phone entry step of the signup variant in use (or the
 * referral signup step when the user came through a referral link). The phone fragments call back
 * through [ActionListener] to open the language popup.
 */
class InitialActivity : AppCompatActivity(), ActionListener {

    private val viewModel: InitialActivityViewModel by viewModel()

    private val containerId = R.id.fl_initial_step_container

    companion object {
        private const val ROUTING_DETAILS = "routing_details"

        fun createIntent(context: Context, routingDetails: DeepLink?): Intent {
            val intent = Intent(context, InitialActivity::class.java)
            // Read back by InitialActivityViewModel.restoreState under the same key.
            routingDetails?.let { intent.putExtra(ROUTING_DETAILS, it) }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = containerId
        setContentView(container)

        // Parses the routing details into referral data and persists it, so the fragments (each
        // with its own view model) load it back through loadReferralFromContext.
        (savedInstanceState ?: intent.extras)?.let { viewModel.restoreState(it, this) }

        val variance = viewModel.getVariantName()
        // The "Old" variant keeps the single landing screen.
        if (variance == "Old" && viewModel.getReferralData() == null) {
            startActivity(LandingPageActivity.createIntent(this))
            finish()
            return
        }

        if (savedInstanceState == null) {
            viewModel.logVariantEvent(false, variance)
            viewModel.tagUserWithExperiment()
            supportFragmentManager.beginTransaction()
                .replace(containerId, firstStep(variance))
                .commit()
        }
    }

    private fun firstStep(variance: String): Fragment {
        val referralData = viewModel.getReferralData()
        if (referralData != null) {
            return ReferralSignUpFragment.newInstance(referralData)
        }
        return when (variance) {
            "Variance_B" -> PhoneRegistrationFragment()
            else -> PhoneRegistrationFragment2()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        InitialActivityViewModel.getRoutingDetails()?.let { outState.putParcelable(ROUTING_DETAILS, it) }
        viewModel.getReferralData()?.let { outState.putParcelable("REFERRAL_ROUTING_DATA", it) }
    }

    /**
     * Language button of the phone entry step.
     */
    override fun onAction() {
        ChangeLanguagePopupDialogFragment.newInstance()
            .show(supportFragmentManager, "ChangeLanguagePopupFragment")
    }
}
