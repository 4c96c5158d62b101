/*
 * Runs a contact picker for sharing points. Once permission is granted it loads device contacts
 * into a full list, a search-filtered view and a bounded selection, and publishes each change as a
 * Success state. Selection changes are written into both lists so the full and filtered views
 * agree. Sending takes the single-invite path when only one contact may be chosen and the
 * list-share path otherwise, turning each resource stream into one-shot popup events. The store
 * and add-points operation must be set before sending, or the send returns without emitting
 * anything.
 */
package invite.contacts

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.delivery2.ContactsRepo
import app.dto.JalrotiaSendPointsToUserResponse
import app.usecase.StoreInviteUseCase
import app.usecase.StorePointsShareUseCase
import app.util2.EventFlow
import app.util2.removeSpacesAndDashes
import app.uimodel.ContactMapper
import app.uimodel.ContactUiModel
import app.uimodel.JalrotiaPopupState
import kotlinx.coroutines.Dispatchers
import app.data.Resource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import tech.renlerex.shopx.base.view.BaseViewModel
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.Contact
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

class JalrotiaContactsViewModel(
  private val contactsRepo: ContactsRepo,
  private val sendJalrotiaPointsToFriendsUseCase: StorePointsShareUseCase,
  private val sendJalrotiaPointsToOneFriendUseCase: StoreInviteUseCase,
  private val jalrotiaExperimentMapper: ContactMapper,
  private val analyticsManager: Analytics,
  appGeneralEventsBus: EventFlow
) : BaseViewModel<ContactPickState>(
  appGeneralEventsBus,
  ContactPickState.Idle
) {

  private val phoneNumberUtil = PhoneNumberUtil.getInstance()
  /**
   * Holds every fetched contact sorted by name; filteredContacts is the current search view, and
   * selectedContacts keeps pick order, so its last element is the most recent pick.
   */
  private val allContacts = mutableListOf<ContactUiModel>()
  private val filteredContacts = mutableListOf<ContactUiModel>()
  private val selectedContacts = mutableListOf<ContactUiModel>()

  var customer: Customer? = null
  var store: Store? = null
  var addPointsOperation: AddPointsOperation? = null
  /**
   * Caps the selection, divides the points total in analytics, and when equal to 1 routes sending
   * to the single-invite path.
   */
  var maxSelectedContacts = 2
  /**
   * Passed unchanged into both the points-sent and contact-page analytics events.
   */
  var dismissAction = "Dismissed"

    fun getSelectedContacts(): MutableList<Contact>? {
    // Null unless the mapped result is a mutable list
    return selectedContacts.map(jalrotiaExperimentMapper::toContact) as? MutableList<Contact>
  }

  private fun trackPointsSent(giftCardMessage: String) {
        analyticsManager.trackEvent(
      AnalyticsEvents.sentGiftPointsEvent(
        customer?.name,
        store?.id,
        store?.enName,
        customer?.phoneNumber,
        giftCardMessage,
        (addPointsOperation?.jalrotiaData?.points?.div(maxSelectedContacts) ?: 0),
        selectedContacts.map { it.name },
        ArrayList(selectedContacts.map { it.number }),
        addPointsOperation?.orderId,
        addPointsOperation?.orderType,
        dismissAction
      )
    )
  }

  fun trackOrderShare() {
        analyticsManager.trackEvent(
      AnalyticsEvents.viewedContactPageEvent(
        addPointsOperation?.orderId,
        addPointsOperation?.orderType,
        dismissAction
      )
    )
  }

  fun trackInviteMore() {
        analyticsManager.trackEvent(AnalyticsEvents.selectedContactEvent())
  }

    /**
     * The incoming model already carries the new isSelected flag, and that flag alone decides
     * whether this is a pick or an unpick.
     */
    fun onContactSelected(contactUiModel: ContactUiModel) {
        if (contactUiModel.isSelected) {
            when {
                // Selection is full: the last picked contact is unselected to make room
                selectedContacts.size >= maxSelectedContacts -> {
          // Must run before removeLast because it reads selectedContacts.last(), flipping that
          // contact to unselected in both lists so the UI no longer shows it checked.
          resetSelectedContact(filteredContacts)
          resetSelectedContact(allContacts)
          selectedContacts.removeLast()
        }
        // With a cap of 2 and one contact already chosen, this fires as the second pick is made.
        selectedContacts.size == maxSelectedContacts - 1 -> trackInviteMore()
      }
      selectedContacts.add(contactUiModel)
    } else {
      // Unpicking matches by id, so a stale instance with an older isSelected value is still
      // removed.
      selectedContacts.removeIf { contact ->
        contact.id == contactUiModel.id
      }
    }

    replaceContact(filteredContacts, contactUiModel)
    replaceContact(allContacts, contactUiModel)
    emitState()
  }

    fun searchContactList(userInput: String) {
        viewModelScope.launch {
            // Blank or whitespace-only input restores the full list instead of filtering.
            if (userInput.isNotBlank()) filterContacts(userInput)
      else resetFilteredContacts()
      emitState()
    }
  }

    fun sendJalrotiaPointsToContacts(message: String, isChanged: Boolean) {
        // Runs on the IO dispatcher, so popup events are sent from a background coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            if (maxSelectedContacts == 1) sendPointsToOneFriend(message)
      else sendPointsToFriendList(message, isChanged)
    }
  }

  fun showPermissionRequest() {
        // The Empty state is used to prompt for the contacts permission before any fetch.
        setState(ContactPickState.Empty)
  }

    fun onContactsPermissionGranted() {
        viewModelScope.launch {
            contactsRepo.fetchContacts()
        .flowOn(Dispatchers.IO)
        .collectLatest { dataResource ->
                    when {
                        dataResource.isLoading ->
            setState(ContactPickState.Loading)

          dataResource.isSuccess -> {
            allContacts.clear()
            val fetchedContacts =
              dataResource.peekData().sortedBy { it.name }

                        fetchedContacts.forEach { contact ->
              allContacts.add(
                jalrotiaExperimentMapper.toUiModel(
                  contact,
                  customer?.phoneNumber
                )
              )
            }
            // Replaces any earlier search result, so a fresh fetch shows the full sorted list;
            // selectedContacts is not cleared here.
            resetFilteredContacts()
            emitState()
          }
          dataResource.isError ->
            setState(ContactPickState.Error("Something Went Wrong !"))
        }
      }
    }
  }

  private fun filterContacts(userPhoneNumber: String) {
    filteredContacts.clear()
        val contacts = allContacts.filter { contact ->
            val filteredNumber = contact.number.lowercase(Locale.ROOT).removeSpacesAndDashes()
      // Names match on trimmed, lowercased input, while numbers also drop spaces and dashes on
      // both sides; e.g. input "123-45" becomes "12345" and matches a contact numbered "050 123
      // 4567".
      val filterNumber = userPhoneNumber.trim().lowercase(Locale.ROOT).removeSpacesAndDashes()
      contact.name.lowercase(Locale.ROOT).contains(
        userPhoneNumber.trim().lowercase(
          Locale.ROOT
        )
      ) || filteredNumber.contains(
        filterNumber
      )
    }
    filteredContacts.addAll(contacts)
  }

  private fun resetFilteredContacts() {
    filteredContacts.clear()
    filteredContacts.addAll(allContacts)
  }


    private fun replaceContact(
    contactsList: MutableList<ContactUiModel>,
    replacedContact: ContactUiModel
  ) {

        val toRemoveIndex = contactsList.indexOfFirst { it.id == replacedContact.id }
    // Nothing is replaced when the contact is not in the list
    if (toRemoveIndex == -1) return
    val toAddIndex = if (toRemoveIndex != -1) contactsList.indexOfFirst { it.id == replacedContact.id } else 0
    // Removing and reinserting at the same index keeps list order, so the updated contact stays
    // where it was shown.
    contactsList.removeAt(toAddIndex)
    contactsList.add(toAddIndex, replacedContact)
  }

  private fun resetSelectedContact(contactsList: MutableList<ContactUiModel>) {
    // Matches by equality, not id, so only an entry equal to the stored selected instance is
    // reset; last() throws if the selection is empty.
    val replacedIndex = contactsList.indexOfFirst { it == selectedContacts.last() }
    if (replacedIndex == -1) return

    contactsList.removeAt(replacedIndex)
    contactsList.add(replacedIndex, selectedContacts.last().copy(isSelected = false))
  }

  private fun emitState() {
    // The state gets fresh copies, so later edits to the backing lists do not change an already
    // emitted state.
    val contactList = mutableListOf<ContactUiModel>()
    contactList.addAll(filteredContacts)
    val selectedList = mutableListOf<ContactUiModel>()
    selectedList.addAll(selectedContacts)
    setState(
      ContactPickState.Success(
        contacts = contactList,
        allowedNumberOfContactsSelected = selectedContacts.size == maxSelectedContacts,
        selectedContacts = selectedList
      )
    )
  }

    private suspend fun sendPointsToFriendList(giftCardMessage: String, hasMessageChanged: Boolean) {
        // A missing store id or operation id ends the send silently, with no popup event.
        val storeId = store?.id ?: return
    val addPointsOperationId = addPointsOperation?.id ?: return
    sendJalrotiaPointsToFriendsUseCase.shareStorePoints(
      storeId,
      addPointsOperationId,
      ArrayList(selectedContacts.map { it.number }),
      if (hasMessageChanged) giftCardMessage else null
    ).collectLatest { value: Resource<JalrotiaSendPointsToUserResponse> ->
      when (value) {
        is Resource.Error ->
          sendSingleEvent(
            JalrotiaPopupState.ErrorSendingJalrotiaPoints(
              (value.exception.localizedMessage) ?: ""
            )
          )
        // Loading emits JalrotiaDismissed, so the popup closes as soon as the request starts.
        Resource.Loading ->
          sendSingleEvent(JalrotiaPopupState.JalrotiaDismissed)
        is Resource.Success -> {
          // Analytics are recorded before the confirmation popup is requested.
          trackPointsSent(giftCardMessage)
          sendSingleEvent(
            JalrotiaPopupState.OpenJalrotiaConfirmationPopup(value.data?.socialShareMessage ?: "")
          )
        }
      }
    }
  }

    /**
     * Sends to the most recently selected contact only and always includes the message; last()
     * throws if nothing is selected.
     */
    private suspend fun sendPointsToOneFriend(giftCardMessage: String) {
        val storeId = store?.id ?: return
    val addPointsOperationId = addPointsOperation?.id ?: return
    sendJalrotiaPointsToOneFriendUseCase.sendStoreInvite(
      storeId,
      addPointsOperationId,
      selectedContacts.last().number,
      giftCardMessage
    ).asFlow().collectLatest { fetchContactsResource ->
      when {
        fetchContactsResource.isLoading -> sendSingleEvent(JalrotiaPopupState.JalrotiaDismissed)
        fetchContactsResource.isSuccess -> {
          trackPointsSent(giftCardMessage)
          sendSingleEvent(
            JalrotiaPopupState.OpenJalrotiaConfirmationPopup(
              fetchContactsResource.peekData()?.socialShareMessage ?: ""
            )
          )
        }
        // Reports a fixed text rather than the underlying error.
        fetchContactsResource.isError -> sendSingleEvent(
          JalrotiaPopupState.ErrorSendingJalrotiaPoints(
            ("Something Went Wrong !!")
          )
        )
      }
    }
  }
}
