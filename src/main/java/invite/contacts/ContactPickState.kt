/*
 * The states of a contact-picking screen: idle, loading, empty, an error with a message, and
 * success. Success carries the contacts, the chosen subset and a selection-limit flag.
 */
package invite.contacts

import app.uimodel.ContactUiModel
import tech.renlerex.shopx.base.view.UiState

sealed interface ContactPickState : UiState {
    object Idle : ContactPickState
    object Loading : ContactPickState
    /**
     * Both vars can be changed in place, and data-class equality compares them too.
     */
    data class Success(
        val contacts:List<ContactUiModel>,
        var allowedNumberOfContactsSelected: Boolean,
        var selectedContacts: List<ContactUiModel>
    ):ContactPickState
    object Empty : ContactPickState
    data class Error(val errorMessage:String) : ContactPickState
}
