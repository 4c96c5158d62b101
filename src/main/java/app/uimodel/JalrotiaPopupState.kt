/*
 * Closed set of UI events for the reminder popup: open a confirmation carrying a share message,
 * dismissal, a send error with its message, and binding the two friend lists it carries.
 */
package app.uimodel

import tech.renlerex.shopx.base.view.UiEvent

sealed interface JalrotiaPopupState : UiEvent {
    data class OpenJalrotiaConfirmationPopup(
        val socialShareMessage: String
    ) : JalrotiaPopupState

    object JalrotiaDismissed : JalrotiaPopupState

    data class ErrorSendingJalrotiaPoints(
        val errorMessage: String
    ) : JalrotiaPopupState

    data class BindUiWithFriendsList(
        val friendsOnKoinzList: List<JalrotiaReminderFriendUiModel>,
        val friendsOutSideKoinzList: List<JalrotiaReminderFriendUiModel>,
    ) : JalrotiaPopupState
}
