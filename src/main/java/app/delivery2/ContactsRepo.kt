/*
 * Reads the device address book into Contact records, marks those already sent jalrotia points,
 * and sends points with a message to one number. fetchContacts walks the contacts and, for each
 * one that reports a phone, keeps the first number from queryPhoneNumbers. It then calls
 * constraintContacts, which asks the API for sent users and flags matches before the list is
 * emitted. Both public methods report progress as Resource values that start at loading, and they
 * turn exceptions into error values instead of throwing.
 */
package app.delivery2

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Contacts
import androidx.lifecycle.MutableLiveData
import app.customer.api.CustomerApi
import app.dto.JalrotiaSendPointsToUserResponse
import app.result.ThrowableResult as ThrowableDataResourceError
import com.google.i18n.phonenumbers.PhoneNumberUtil
import data.resource.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.request.SendJalrotiaPointsToFriendsRequest
import app.result.HttpErrorResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tech.renlerex.shopx.data.models.Contact

class ContactsRepo(
        private val context: Context, private val api: CustomerApi
) {

    /**
     * Sets sent on every contact whose phone matches a jalrotia-sent number as an exact or
     * national-number match. Other match types leave the flag unchanged.
     */
    private suspend fun constraintContacts(contacts: List<Contact>) {
        val jalrotiaContactsResponse = api.getJalrotiaSentUsers()
        val phoneUtil = PhoneNumberUtil.getInstance()
        // Each contact is compared with each sent user, so the work grows with the product of both
        // list sizes. The sent user's number is built by joining its country code and phone before
        // matching.
        contacts.forEach { contact ->
            jalrotiaContactsResponse.forEach { jalrotiaContact ->
                val numberMatch = phoneUtil.isNumberMatch(
                        jalrotiaContact.countryCode + jalrotiaContact.phoneNumber,
                        contact.phone
                )
                if (numberMatch === PhoneNumberUtil.MatchType.NSN_MATCH || numberMatch === PhoneNumberUtil.MatchType.EXACT_MATCH) {
                    contact.sent = true
                }
            }
        }
    }


    /**
     * Returns one Contact per phone row of the given contact, all sharing its id and name. A null
     * or empty cursor gives an empty list.
     */
    private fun queryPhoneNumbers(id: String, name: String): ArrayList<Contact> {
        val contacts = arrayListOf<Contact>()
        val phoneCursor = context.contentResolver.query(
                Phone.CONTENT_URI,
                null,
                Phone.CONTACT_ID + " = ?", arrayOf(id),
                null
        )
        if (phoneCursor != null && phoneCursor.count > 0 && phoneCursor.columnCount > 0) {
            while (phoneCursor.moveToNext()) {
                val phoneIndex = phoneCursor.getColumnIndex(Phone.NUMBER)
                // A missing column (-1) and column 0 both read column 0.
                val phone = phoneCursor.getString(if (phoneIndex > 0) phoneIndex else 0)
                contacts.add(Contact(id, name, phone))
            }
        }
        phoneCursor?.close()
        return contacts
    }

    /**
     * Emits loading, then either success with the flagged list or a single error. The body runs on
     * IO because of the flowOn below. Without contacts read permission the provider query throws,
     * which also surfaces as an error.
     */
    suspend fun fetchContacts(): Flow<Resource<List<Contact>>> = flow<Resource<List<Contact>>> {
        emit(Resource.loading())
        try {
            val contacts = arrayListOf<Contact>()
            val contactCursor = context.contentResolver.query(
                    Contacts.CONTENT_URI,
                    null, null, null, null
            )
            try {
            if (contactCursor != null && contactCursor.count > 0) {
                while (contactCursor.moveToNext()) {
                    val idIndex = contactCursor.getColumnIndex(Contacts._ID)
                    val nameIndex = contactCursor.getColumnIndex(Contacts.DISPLAY_NAME)
                    val hasPhoneColumnIndex = contactCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER)
                    val id = contactCursor.getString(if (idIndex > 0) idIndex else 0)
                    val name = contactCursor.getString(if (nameIndex > 0) nameIndex else 0)
                    val hasPhoneNumber = contactCursor.getString(if (hasPhoneColumnIndex > 0) hasPhoneColumnIndex else 0)
                    // parseInt throws on a non-numeric value, which ends the flow with an error
                    // resource. A value of 0 skips the contact.
                    if (Integer.parseInt(hasPhoneNumber) > 0) {
                        val phones = queryPhoneNumbers(id, name)
                        if (phones.isNotEmpty()) {
                            // Only the first phone row is kept, so a contact with three numbers
                            // yields one Contact.
                            val contact = phones.first()
                            contacts.add(contact)
                        }
                    }
                }
            }
            } finally {
                // The cursor is closed even when reading fails, before the outer catch emits the
                // error.
                contactCursor?.close()
            }
            // The sent-user lookup runs after the cursor is closed. A network failure here
            // discards the whole list and emits an error instead.
            constraintContacts(contacts)
            emit(Resource.success(contacts))
        } catch (e: Exception) {
            emit(Resource.error(ThrowableDataResourceError(e)))
        }
    }.flowOn(Dispatchers.IO)


    fun sendMessage(
            storeId: String, operationId: String, phoneNumber: String, message: String
    ): MutableLiveData<Resource<JalrotiaSendPointsToUserResponse>> {
        // Starts as loading so observers see progress before the request ends. Later values are
        // posted because the work runs off the main thread.
        val result = MutableLiveData<Resource<JalrotiaSendPointsToUserResponse>>(Resource.loading())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = api.sendJalrotiaPointsToFriends(SendJalrotiaPointsToFriendsRequest(storeId, operationId, arrayListOf(phoneNumber), message))
                // A non-2xx reply becomes an HttpErrorResult carrying its status code and error
                // body. A success carries the response body, which may be null.
                result.postValue(if (response.isSuccessful) Resource.success(response.body()) else Resource.error(HttpErrorResult(response.code(), response.errorBody())))
            } catch (e: Exception) {
                result.postValue(Resource.error(ThrowableDataResourceError(e)))
            }
        }
        return result
    }
}
