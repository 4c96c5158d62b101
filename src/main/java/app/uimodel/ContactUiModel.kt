/*
 * UI model for one contact, identified as an Entity by its id; isSent and isSelected are var and
 * can change after the model is built.
 */
package app.uimodel

import tech.renlerex.shopx.base.view.Entity

data class ContactUiModel(
    val id: String,
    val name: String,
    val nameFirstTwoLetter: String,
    val number: String,
    val image: String?,
    var isSent: Boolean,
    val isCustomerNumber: Boolean,
    var isSelected: Boolean = false
) : Entity {
    override fun entityId(): String = id
}
