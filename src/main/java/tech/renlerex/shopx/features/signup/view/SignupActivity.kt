/*
 * Runs the name and account-data steps inside a NavHostFragment whose navigation graph is built in
 * code on every onCreate. The container's id is generated for each instance and carried through
 * saved state, so a recreated activity finds the restored NavHostFragment under the same id. Sync
 * status events reach this activity over the default EventBus only while it is started.
 */
package tech.renlerex.shopx.features.signup.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.push.StatusEvent
import app.routing2.ReferralRoutingData
import app.session.BaseAuthActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.features.signup.view.signupflow.InfoFragment
import tech.renlerex.shopx.features.signup.view.signupflow.NameFragment

/**
 * Signup steps after the phone is verified: name (NameFragment), then the account data
 * (InfoFragment), which signs up and starts the sync; the sync's StatusEvent ends the flow.
 */
class SignupActivity : BaseAuthActivity() {

    private var containerId = View.generateViewId()

    companion object {
        // Plain integers used as the graph's destination ids, not resource ids; NAME_DESTINATION
        // is also the start destination.
        private const val NAME_DESTINATION = 1
        private const val INFO_DESTINATION = 2

        fun createIntent(
            context: Context,
            customerType: String?,
            signupToken: String,
            variance: String,
            phoneNumber: String?,
            routingData: ReferralRoutingData?
        ): Intent {
            val intent = Intent(context, SignupActivity::class.java)
            // The keys NameFragment reads from its arguments.
            intent.putExtra("customer type", customerType)
            intent.putExtra("signup token", signupToken)
            intent.putExtra("signup variance", variance)
            intent.putExtra("phone num", phoneNumber)
            // Routing data is added only when present, so the key is missing from the extras
            // otherwise.
            routingData?.let { intent.putExtra("REFERRAL_ROUTING_DATA", it) }
            return intent
        }
    }

    override fun initViews() {
        val container = FrameLayout(this)
        container.id = containerId
        setContentView(container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved id has to be in place before super.onCreate, so the container and the
        // findFragmentById lookup below use the id the NavHostFragment was first added under.
        savedInstanceState?.let { containerId = it.getInt("signup container id", containerId) }
        super.onCreate(savedInstanceState)
        val navHost: NavHostFragment
        if (savedInstanceState == null) {
            navHost = NavHostFragment()
            // commitNow runs the transaction right away, so navHost.navController can be read a
            // few lines below; an ordinary commit would not have created the fragment yet.
            supportFragmentManager.beginTransaction()
                .replace(containerId, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        } else {
            // On recreation the fragment manager has already restored the NavHostFragment, so it
            // is looked up rather than added a second time.
            navHost = supportFragmentManager.findFragmentById(containerId) as NavHostFragment
        }
        val navController = navHost.navController
        val graph = navController.createGraph(startDestination = NAME_DESTINATION) {
            fragment<NameFragment>(NAME_DESTINATION) {
                action(R.id.action_nameFragment_to_infoFragment) { destinationId = INFO_DESTINATION }
            }
            fragment<InfoFragment>(INFO_DESTINATION) {
                action(R.id.action_infoFragment_to_nameFragment) {
                    destinationId = NAME_DESTINATION
                    // Popping up to NAME_DESTINATION inclusively before adding it again leaves a
                    // single name screen: [Name, Info] becomes [Name].
                    navOptions { popUpTo(NAME_DESTINATION) { inclusive = true } }
                }
            }
        }
        // The start arguments become NameFragment's arguments.
        navController.setGraph(graph, intent.extras)
    }

    /**
     * InfoFragment starts the sync itself once the signup returns the token; its success ends the
     * signup on the main page.
     */
    @Subscribe
    fun onEvent(syncEvent: StatusEvent) {
        // Status 1 is the only value that ends the signup here; every other status goes to
        // onSyncEvent.
        if (syncEvent.status == 1) {
            navigateToMain("syncFromSignUp")
        } else {
            onSyncEvent(syncEvent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the id that onCreate reads back before super.onCreate.
        outState.putInt("signup container id", containerId)
    }

    override fun onStart() {
        super.onStart()
        // Because of the unregister in onStop, onEvent only receives events posted while the
        // activity is between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
