/*
 * Sends a store invite by passing every argument unchanged to ContactsRepo.sendMessage and
 * returning its LiveData. It uses data.resource.Resource, unlike the Flow-based use cases, which
 * use app.data.Resource.
 */
package app.usecase

import app.delivery2.ContactsRepo
import app.dto.JalrotiaSendPointsToUserResponse
import androidx.lifecycle.LiveData
import data.resource.Resource

class StoreInviteUseCase(private val contactsRepo: ContactsRepo) {
    fun sendStoreInvite(
        storeId: String,
        operationId: String,
        phoneNumber: String,
        message: String
    ): LiveData<Resource<JalrotiaSendPointsToUserResponse>> {
        return contactsRepo.sendMessage(
            storeId,
            operationId,
            phoneNumber,
            message
        )
    }
}
