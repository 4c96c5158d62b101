/*
 * Maps gift and cashback friend responses into UI models and logs a viewed-popup analytics event
 * on each update. It emits one BindUiWithFriendsList event once both lists exist. The source
 * passed to setReferralItems is kept so that trackOpen can later log a dismissed-popup event.
 * Calling trackOpen before that logs nothing.
 */
package app.referral3

import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.dto.JalrotiaReminderFriendsResponse
import app.prefs.UserKeyValueStore
import app.util2.EventFlow
import app.uimodel.ContactMapper
import app.uimodel.JalrotiaPopupState
import app.uimodel.JalrotiaReminderFriendUiModel
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.Customer

class ReferralViewModel(
    private val mapper: ContactMapper,
    private val analyticsManager: Analytics,
    userKeyValueStore: UserKeyValueStore,
    appGeneralEventsBus: EventFlow
) : BaseViewModel<ReferralViewState>(appGeneralEventsBus, ReferralViewState()) {

    private var giftItems: List<JalrotiaReminderFriendUiModel>? = null
    private var cashbackItems: List<JalrotiaReminderFriendUiModel>? = null
    var selected: JalrotiaReminderFriendUiModel? = null

    private var sourceOfOpen: String? = null
    /**
     * Read from the store on first access and cached for the view model's lifetime.
     */
    val customer: Customer? by lazy { userKeyValueStore.getCustomer() }

    fun setReferralItems(contactsToGift: ArrayList<JalrotiaReminderFriendsResponse>?, contactsToReceiveCashback: ArrayList<JalrotiaReminderFriendsResponse>?, sourceOfOpen: String) {
        this.sourceOfOpen = sourceOfOpen
        // A null list leaves the earlier mapped list in place, so the two lists can arrive in
        // separate calls.
        contactsToGift?.let {
            giftItems = it.map { friend ->
                mapper.toReminderFriend(friend)
            }
        }

        contactsToReceiveCashback?.let {
            cashbackItems = it.map { friend ->
                mapper.toReminderFriend(friend)
            }.shuffled()
        }

        trackEventDetails(
            source = sourceOfOpen,
            phoneNumber = customer?.phoneNumber
        )

        // The friend lists are only sent once both of them are available
        if (giftItems != null && cashbackItems != null) {
            // Re-sent on every later call while both lists stay set.
            sendSingleEvent(JalrotiaPopupState.BindUiWithFriendsList(
                friendsOnKoinzList = giftItems!!,
                friendsOutSideKoinzList = cashbackItems!!
            ))
        }
    }

    fun trackOpen() {
        sourceOfOpen?.let {
            trackEvent(it)
        }
    }

    private fun trackEvent(source: String) {
        analyticsManager.trackEvent(
            AnalyticsEvents.dismissedSocialShareReminderPopupEvent(
                source = source
            )
        )
    }

    /**
     * The only caller passes none of the three optional arguments, so those event fields are
     * always null.
     */
    private fun trackEventDetails(
        source: String,
        phoneNumber: String?,
        shopLink: String? = null,
        referralCode: String? = null,
        promoCode: String? = null
    ) {
        analyticsManager.trackEvent(
            AnalyticsEvents.viewedSocialShareReminderPopupEvent(
                senderPhone = phoneNumber,
                receiverPhone = shopLink,
                storeName = referralCode,
                storeId = promoCode,
                source = source
            )
        )
    }
}
