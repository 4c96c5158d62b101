/*
 * Backs the referral screen. It reads routing data from the screen arguments into the state, loads
 * the stored customer into a LiveData, logs an analytics event when the referral link is shared,
 * and clears stored referral data through the data store. The state starts as loadingState, and
 * handleRoutingData moves it to either success or error.
 */
package referral2

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.analytics.CustomerPrefs
import app.util2.EventFlow
import analytics.NavigationState
import referral.ReferralDataStore
import app.routing2.ReferralRoutingData
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Customer

class ReferralViewModel(
    private val referralDataManager: ReferralDataStore,
    // ---------------------- Base View Model ------------------------
    appGeneralEventsBus: EventFlow,
) : BaseViewModel<ReferralUiState>(
    appGeneralEventsBus = appGeneralEventsBus,
    defaultUiState = ReferralUiState.loadingState(),
) {
    val customer: MutableLiveData<Customer?> = MutableLiveData()

    fun handleRoutingData(arguments: Bundle?) {
        // The cast gives null for a missing bundle, a missing key or a value of another type, and
        // each of these leads to the error branch.
        val uiModel = arguments?.getParcelable<ReferralRoutingData>("REFERRAL_ROUTING_DATA") as? ReferralRoutingData
        if (uiModel != null) {
            // copy keeps every field it does not name, so an error set by an earlier call stays in
            // place next to success.
            setState(currentState.copy(loading = false, success = true, uiModel = uiModel))
        } else {
            setState(currentState.copy(loading = false, error = ReferralUiState.ReferralError.Default))
        }
    }

    fun loadCustomer(activity: FragmentActivity) {
        val loadedCustomer = CustomerPrefs.getCustomer(activity)
        // A missing customer leaves the LiveData unchanged; postValue lets this run off the main
        // thread.
        if (loadedCustomer != null) customer.postValue(loadedCustomer)
    }

    fun shareReferralLink() {
        // showReferral runs first, so the event reads referral.value after that call.
        NavigationState.showReferral()
        Analytics.getInstance()
            .trackEvent(
                AnalyticsEvents.dismissedWhatsNextEvent(
                    NavigationState.referral.value,
                ),
            )
    }

    fun initReferralData(context: Context) {
        referralDataManager.clearReferralData(context)
    }
}
