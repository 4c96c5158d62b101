/*
 * Maps the server reminder response into the popup's UI model, copying the receiver, points, store
 * id and message across unchanged.
 */
package app.jalrotiareminder.model

import app.dto.JalrotiaReminderResponse
import app.util2.CommonUtils

class JalrotiaReminderUiMapper {
    /**
     * The store name comes from CommonUtils.selectLocalizedText over the English and Arabic names;
     * the !! throws NullPointerException if it returns null.
     */
    fun toUiModel(dto: JalrotiaReminderResponse) = JalrotiaReminderUiModel(
        receiverPhoneNumber = dto.receiverCustomer.phoneNumber,
        receiverCountryCode = dto.receiverCustomer.countryCode,
        points = dto.points,
        storeName = CommonUtils.selectLocalizedText(dto.store.enName, dto.store.arName)!!,
        storeId = dto.store.id,
        jalrotiaReminderMessage = dto.jalrotiaReminderMessage
    )
}
