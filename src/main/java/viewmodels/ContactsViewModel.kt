package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.delivery2.ContactsRepo
import app.dto.JalrotiaSendPointsToUserResponse
import data.resource.Resource
import kotlinx.coroutines.launch
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.Contact

/**
 * Send-points-to-a-friend screen: the phone contacts, the friend picked among them and the note
 * sent to that friend with the points of the operation.
 */
class ContactsViewModel(private val contactsRepo: ContactsRepo) : ViewModel() {

    lateinit var customer: Customer
    lateinit var addPointsOperation: AddPointsOperation
    lateinit var store: Store
    lateinit var rate: String

    /**
     * The operation whose points are offered; set by initialize and loadPoints.
     */
    lateinit var jalrotiaResult: AddPointsOperation
        private set

    lateinit var selectedContact: Contact
        private set

    private val contacts = MutableLiveData<Resource<List<Contact>>>()
    val contactsState: LiveData<Resource<List<Contact>>> = contacts

    private val share = MediatorLiveData<Resource<JalrotiaSendPointsToUserResponse>>()
    val shareState: LiveData<Resource<JalrotiaSendPointsToUserResponse>> = share

    /**
     * Called once the intent extras are set.
     */
    fun initialize() {
        jalrotiaResult = addPointsOperation
    }

    fun fetchContacts() {
        viewModelScope.launch {
            contactsRepo.fetchContacts().collect { contacts.value = it }
        }
    }

    fun selectContact(contact: Contact) {
        selectedContact = contact
    }

    /**
     * The points offered to the selected friend are those of the operation.
     */
    fun loadPoints() {
        jalrotiaResult = addPointsOperation
    }

    fun submitNote(note: String) {
        val result = contactsRepo.sendMessage(
            store.id,
            addPointsOperation.id,
            selectedContact.phone,
            note
        )
        share.addSource(result) { share.value = it }
    }

    class Factory(private val contactsRepo: ContactsRepo) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ContactsViewModel(contactsRepo) as T
    }
}
