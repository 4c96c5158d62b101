/*
 * Drives the sign-up flow by sending the OTP and sign-up requests through FlowRepository and
 * turning each Loading, Error and Success emission into a copied RegistrationUiState. A Timer
 * thread moves a page index forward every five seconds and wraps it to zero, and setPage restarts
 * that cycle. Referral data comes from routing details restored from a Bundle, from a saved
 * parcel, or from ReferralDataStore, and once set it is added to every signup JSON built here.
 * Remote config supplies the variant name for experiment tagging and analytics labels, and the
 * referral variant that decides eligibility.
 */
package signup

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.config.FeatureSource
import app.data.Resource as NetworkResource
import app.ordering.FlowRepository
import app.remoteconfig2.PromoType
import app.remoteconfig2.Variant
import app.request.ExperimentTaggingRequest
import app.routing.RoutingParser
import app.routing2.DeepLink
import app.routing2.ReferralRoutingData
import app.util2.EventFlow
import com.google.gson.JsonObject as AnalyticsEventParams
import referral.ReferralDataStore
import tech.renlerex.shopx.base.view.BaseViewModel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class InitialActivityViewModel(
    private val orderingRepo: FlowRepository,
    private val analyticsManager: Analytics,
    private val appRemoteConfig: FeatureSource,
    private val referralRoutingDataMapper: RoutingParser,
    private val referralDataManager: ReferralDataStore,
    appGeneralEventsBus: EventFlow
) :
    BaseViewModel<RegistrationUiState>(
        appGeneralEventsBus, RegistrationUiState.getInitialState()
    ) {

    /**
     * Holds routing details at class level, so every instance sees the value last set by
     * restoreState.
     */
    companion object StaticAccess {
        private var routingDetails: DeepLink? = null

        fun getRoutingDetails(): DeepLink? = routingDetails
    }

    /**
     * Adds promo code, link and user id only when referral data is set; with none, the object is
     * left unchanged.
     */
    private fun AnalyticsEventParams.addReferralFields() {
        referralData?.let { referralData ->
            addProperty("referral_code", referralData.promoCode)
            addProperty("referral_link", referralData.url)
            addProperty("referral_user_id", referralData.userId)
        }
    }

    /**
     * Number of pages the rotation cycles through; with 3, the index goes 0, 1, 2, then back to 0.
     */
    private val pageCount = 3
    private val currentPageData = MutableLiveData(0)
    /**
     * Read-only view of the same live data, given to observers so that only this class posts page
     * changes.
     */
    private val currentPageLive = currentPageData as LiveData<Int>
    private var referralData: ReferralRoutingData? = null
    /**
     * Replaced rather than reused on each restart, because a cancelled Timer cannot schedule new
     * tasks.
     */
    private var pageTimer = Timer()

    /**
     * Read from remote config on every call, so the name follows the current config.
     */
    fun getVariantName(): String = appRemoteConfig.signupConfig().variance()

    private fun resolveSignupVariant(): ExperimentTaggingRequest {
        val variantName = getVariantName()
        // Maps each known variant name to its experiment id; any other name gives an empty id,
        // which is still sent in the tagging request.
        val expId = when (variantName) {
            "Variance_A" -> "Signup_A"
            "Variance_B" -> "Signup_B"
            "Variance_C" -> "Signup_C"
            "Old" -> "Signup_old"
            else -> ""
        }
        return ExperimentTaggingRequest(expId)
    }

    fun startPageRotation() {
        // Stops the running cycle first so the old timer no longer posts pages.
        pageTimer.cancel()
        pageTimer = Timer().apply {
            // The first tick comes after five seconds and then every five seconds; run executes on
            // the Timer's background thread, hence postValue instead of setting the value.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Moves forward while a next page exists and wraps otherwise; with three
                    // pages, page 1 becomes 2 and page 2 becomes 0.
                    if (pageCount > 1 && getCurrentPage() < pageCount - 1) {
                        currentPageData.postValue(getCurrentPage() + 1)
                    } else {
                        currentPageData.postValue(0)
                    }
                }
            }, 5000, 5000)
        }
    }


    fun logVariantEvent(
        isLoggedIn: Boolean,
        variance: String,
    ) {
        analyticsManager.trackEvent(
            AnalyticsEvents.visitedLandingPageEvent(isLoggedIn, variance)
        )
    }

    fun logVariantScreenEvent(screenName: String?, finalEventParam: String?) {
        val variantName = getVariantName()
        // Uses the same variant names as resolveSignupVariant, mapped to short labels for the
        // analytics event.
        val expId = when (variantName) {
            "Variance_A" -> "A"
            "Variance_B" -> "B"
            "Variance_C" -> "C"
            "Old" -> "OLD"
            else -> ""
        }

        analyticsManager.trackEvent(
            AnalyticsEvents.completedSignupNewEvent(
                expId, screenName, finalEventParam
            )
        )
    }

    fun logViewedMandatoryData(screenName: String?, finalEventParam: String?) {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedMandatoryDataEvent(screenName, finalEventParam)
        )
    }

    fun logViewedOptionalData(screenName: String?, finalEventParam: String?) {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedOptionalDataEvent(screenName, finalEventParam)
        )
    }

    fun loadReferralData() {
        val r = routingDetails
        referralData = r?.let { referralRoutingDataMapper.parseRouting(it) }
    }

    fun persistReferralData(context: Context) {
        referralData?.let { referralData ->
            referralDataManager.saveReferralData(referralData, context)
        }
    }

    fun sendOtp(countryCode: String, phoneNum: String) {
        // Each call starts a new collection in viewModelScope, which ends when the view model is
        // cleared; copy keeps fields such as token from earlier states.
        orderingRepo.sendOtp(countryCode, phoneNum).onEach { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    setState(currentState.copy(loading = true, apiError = null))
                }

                is NetworkResource.Error -> {
                    setState(
                        currentState.copy(
                            loading = false,
                            apiError = RegistrationUiState.ApiError(result.exception)
                        )
                    )
                }

                is NetworkResource.Success -> {
                    // Data may be null, in which case customerType becomes null while success is
                    // still true.
                    val responseData = result.data
                    setState(
                        currentState.copy(
                            loading = false,
                            apiError = null,
                            success = true,
                            customerType = responseData?.customerType
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun isEligibleCustomerType(customerType: String): Boolean {
        val isReferralEnabled = appRemoteConfig.referralConfig().isEnabled()
        val promoType = appRemoteConfig.promoConfig().promoType()
        val variant = appRemoteConfig.referralConfig().variant()

        // Only these two exact strings count; any other customer type is neither temporary nor
        // floating.
        val isTemporaryCustomer = customerType == "temp_customer"
        val isFloatingCustomer = customerType == "floating_customer"

        // && binds tighter than ||, so under V5x0 a temporary customer qualifies with any promo
        // type, while a floating customer needs promo with reminder or with timer.
        val isV50Eligible =
            variant == Variant.V5x0 && (isTemporaryCustomer || isFloatingCustomer && (promoType == PromoType.PROMO_WITH_REMINDER || promoType == PromoType.PROMO_WITH_TIMER))


        val isV141Eligible = variant == Variant.V5x1

        val isV142Eligible = variant == Variant.V5x2

        val isV15Eligible = variant == Variant.V6

        val isV16Eligible = variant == Variant.V7

        // With referral switched off every case is rejected; with it on, variant V5x0 and a
        // floating customer on another promo type give false.
        return isReferralEnabled && (isV50Eligible || isV141Eligible || isV142Eligible || isV15Eligible || isV16Eligible)

    }


    fun signUp(jsonObject: AnalyticsEventParams) {
        // Same state handling as sendOtp, except that a success stores the returned token.
        orderingRepo.signUp(jsonObject).onEach { result ->
            when (result) {
                is NetworkResource.Loading -> {
                    setState(currentState.copy(loading = true, apiError = null))
                }

                is NetworkResource.Error -> {
                    setState(
                        currentState.copy(
                            loading = false,
                            apiError = RegistrationUiState.ApiError(result.exception)
                        )
                    )
                }

                is NetworkResource.Success -> {
                    val responseData = result.data
                    setState(
                        currentState.copy(
                            loading = false,
                            apiError = null,
                            success = true,
                            token = responseData?.token
                        )
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun tagUserWithExperiment() {
        viewModelScope.launch {
            // The empty collect runs the tagging flow to its end and ignores its results.
            orderingRepo.tagUserWithExperiment(resolveSignupVariant()).collect { }
        }
    }

    fun setPage(page: Int) {
        if (getCurrentPage() == page) return
        currentPageData.postValue(page)
        // Restarting gives the chosen page a full five seconds before the next automatic step.
        startPageRotation()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer thread so it no longer posts page values after clearing.
        pageTimer.cancel()
        referralData = null // Clear referral data on cleanup
    }

    fun buildSignupParams(signupToken: String?, name: String?): AnalyticsEventParams {
        val jsonObject = AnalyticsEventParams()

        jsonObject.addProperty("signup_token", signupToken)
        jsonObject.addProperty("name", name)

        // Add referral data if available
        jsonObject.addReferralFields()

        return jsonObject
    }

    fun buildSignupParamsWithGender(
        signupToken: String?,
        name: String?,
        gender: Int?,
        age: String?
    ): AnalyticsEventParams {
        val jsonObject = AnalyticsEventParams()

        jsonObject.addProperty("signup_token", signupToken)
        jsonObject.addProperty("name", name)

        // -1 marks an unset gender
        if (gender != -1) {
            // A null gender differs from -1, so it passes this check and is still written.
            jsonObject.addProperty("gender", gender)
        }

        if (age != "") {
            // Likewise a null age is not equal to the empty string, so it is added.
            jsonObject.addProperty("age", age)
        }

        // Add referral data if available
        jsonObject.addReferralFields()

        return jsonObject
    }

    fun restoreState(bundle: Bundle, context: Context) {
        // Restore routing details from saved state
        if (bundle.containsKey("routing_details")) {
            // Sets the class-level routing details, then parses them at once so referralData
            // matches the restored link.
            routingDetails = bundle.getParcelable("routing_details") as DeepLink?
            // Re-process routing data after restoration
            loadReferralData()
        }

        // Restore referral data from saved state
        if (bundle.containsKey("REFERRAL_ROUTING_DATA")) {
            // Runs after the routing step, so a saved referral parcel replaces the value parsed
            // from routing details.
            referralData =
                bundle.getParcelable("REFERRAL_ROUTING_DATA") as ReferralRoutingData?
        }

        // Persist the referral data
        persistReferralData(context)
    }

    fun loadReferralFromContext(context: Context) {
        // Replaces whatever referral data was set before with the stored copy.
        referralData = referralDataManager.loadReferralData(context)
    }

    /**
     * Falls back to page 0 when the live data holds no value.
     */
    fun getCurrentPage(): Int = currentPageLive.value ?: 0
    fun getCurrentPageData(): LiveData<Int> = currentPageLive
    fun getReferralData(): ReferralRoutingData? = referralData
    fun getReferralVariant(): Variant = appRemoteConfig.referralConfig().variant()
    fun clearLoadingState() {
        // Resets loading and success only; apiError, customerType and token keep their values.
        setState(currentState.copy(loading = false, success = false))
    }
}
