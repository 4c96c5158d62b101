/*
 * Holds the reminder popup's state and turns its user actions into analytics events and a one-time
 * share message. show() must be called first: it publishes the UI model and stores the open
 * source, and onDismiss() later reads that source, so calling onDismiss() earlier throws
 * UninitializedPropertyAccessException. onSocialShareButtonClick() reads the current model, logs
 * an event, then emits the message on shareEvents for the view to act on. The customer is loaded
 * from the key-value store once, on first use, and reused by every event.
 */
package app.jalrotiareminder.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.prefs.UserKeyValueStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tech.renlerex.shopx.data.database.models.Customer

internal class JalrotiaReminderSocialShareViewModel(
    userKeyValueStore: UserKeyValueStore
) : ViewModel() {
    /**
     * Null until show() runs; observers see the popup content only after that.
     */
    private val mutableUiModel = MutableStateFlow<JalrotiaReminderUiModel?>(null)
    val uiModel: StateFlow<JalrotiaReminderUiModel?> = mutableUiModel.asStateFlow()

    /**
     * Created with no replay and no buffer, so a message emitted while nothing collects
     * shareEvents is dropped, and a collector that starts later never sees it.
     */
    private val mutableShareEvents = MutableSharedFlow<String>()
    val shareEvents: SharedFlow<String> = mutableShareEvents.asSharedFlow()

    /**
     * Lazy, so getCustomer() runs on the first tracked event only and its result, null included,
     * is cached for the ViewModel's life.
     */
    private val customerLazy = lazy { userKeyValueStore.getCustomer() }

    private val customer: Customer?
        get() = customerLazy.value

    private lateinit var sourceOfOpen: String

    fun show(uiModel: JalrotiaReminderUiModel, sourceOfOpen: String) {
        mutableUiModel.value = uiModel
        this.sourceOfOpen = sourceOfOpen
        trackOpen(
            sourceOfOpen = sourceOfOpen,
            customerPhoneNumber = customer?.phoneNumber,
            receiverPhoneNumber = uiModel.receiverPhoneNumber,
            storeName = uiModel.storeName,
            storeId = uiModel.storeId
        )
    }

    fun onSocialShareButtonClick() {
        // Does nothing if show() has not yet set a model.
        val uiModel = uiModel.value ?: return

        trackSocialShare(
            customerPhoneNumber = customer?.phoneNumber,
            receiverPhoneNumber = uiModel.receiverPhoneNumber,
            jalrotiaReminderMessage = uiModel.jalrotiaReminderMessage,
            points = uiModel.points,
            storeName = uiModel.storeName,
            storeId = uiModel.storeId
        )

        // emit suspends, so it runs in viewModelScope, which cancels it once the ViewModel is
        // cleared; the analytics event above is logged first.
        viewModelScope.launch { mutableShareEvents.emit(uiModel.jalrotiaReminderMessage) }
    }

    fun onDismiss() {
        trackDismiss(sourceOfOpen)
    }

    private fun trackDismiss(sourceOfOpen: String) {
        val event = AnalyticsEvents.dismissedSocialShareReminderPopupEvent(source = sourceOfOpen)
        Analytics.getInstance().trackEvent(event)
    }

    private fun trackSocialShare(
        customerPhoneNumber: String?,
        receiverPhoneNumber: String,
        jalrotiaReminderMessage: String,
        points: Long,
        storeName: String,
        storeId: String,
        customerEmailAddress: String? = null
    ) {
        val event = AnalyticsEvents.sentSocialReminderEvent(
            senderPhone = customerPhoneNumber,
            receiverPhone = receiverPhoneNumber,
            shareNote = jalrotiaReminderMessage,
            points = points,
            storeName = storeName,
            storeId = storeId,
            socialChannel = customerEmailAddress ?: ""
        )
        Analytics.getInstance().trackEvent(event)
    }

    private fun trackOpen(
        sourceOfOpen: String,
        customerPhoneNumber: String?,
        receiverPhoneNumber: String,
        storeName: String,
        storeId: String
    ) {
        val event = AnalyticsEvents.viewedSocialShareReminderPopupEvent(
            source = sourceOfOpen,
            senderPhone = customerPhoneNumber,
            receiverPhone = receiverPhoneNumber,
            storeName = storeName,
            storeId = storeId
        )

        Analytics.getInstance().trackEvent(event)
    }
}
