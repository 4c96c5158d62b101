/*
 * Maps contacts to their UI models and back, and turns a reminder-friends response into a reminder
 * friend UI model. toUiModel adds derived initials and a customer-number flag. toContact drops
 * those fields and the selection state.
 */
package app.uimodel

import app.analytics.UiText
import app.dto.JalrotiaReminderFriendsResponse
import tech.renlerex.shopx.data.models.Contact

class ContactMapper {

    /**
     * Keeps the first character of each of the first two space-separated pieces, skipping empty
     * ones; "Sara Ali Omar" gives "SA", while "  Ali" splits into "", "", "Ali" and gives "".
     */
    private fun initials(name: String): String =
        name.split(" ").foldIndexed("") { index: Int, acc: String, piece: String ->
            if (index < 2 && piece.isNotEmpty()) "$acc${piece[0]}" else acc
        }

    /**
     * Whitespace is stripped only from the contact number, so "050 123" matches customer "050123",
     * but "050123" does not match customer "050 123".
     */
    private fun matchesCustomerNumber(phoneNumber: String, customerPhoneNumber: String?): Boolean {
        // "###" never occurs in a phone number, so an unknown customer number matches nothing
        return phoneNumber.filterNot { it.isWhitespace() }
            .contains(customerPhoneNumber ?: "###")
    }

    fun toContact(contactUiModel: ContactUiModel): Contact = Contact(
        id = contactUiModel.id,
        name = contactUiModel.name,
        phone = contactUiModel.number,
        image = contactUiModel.image,
        sent = contactUiModel.isSent
    )
    fun toUiModel(contact: Contact, customerPhoneNumber: String?) : ContactUiModel =
        ContactUiModel(
            id = contact.id,
            name = contact.name,
            nameFirstTwoLetter = initials(contact.name),
            number = contact.phone,
            image = contact.image,
            isSent = contact.sent,
            isCustomerNumber = matchesCustomerNumber(contact.phone, customerPhoneNumber)
        )


    /**
     * Each missing receiver or store field falls back to an empty string, zero points or false;
     * only name stays null.
     */
    fun toReminderFriend(dto: JalrotiaReminderFriendsResponse) : JalrotiaReminderFriendUiModel =
        JalrotiaReminderFriendUiModel(
            name = dto.receiver?.customerName,
            phoneNumber = dto.receiver?.phoneNumber ?: "",
            countryCode = dto.receiver?.countryCode ?: "",
            jalrotiaReminderStoreUiModel = JalrotiaReminderStoreUiModel(
                id = dto.jalrotiaStore?.id ?: "",
                name = UiText.LocalizedText(
                    enValue = dto.jalrotiaStore?.enName ?: "",
                    arValue = dto.jalrotiaStore?.arName ?: ""
                )
            ),
            points = dto.points ?: 0,
            jalrotiaReminderMessage = dto.jalrotiaReminderMessage ?: "",
            giftRedeemed = dto.giftRedeemed ?: false,
        )
}
