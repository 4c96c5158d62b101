/*
 * A UI event that carries two separate lists of friends responses, one in each field, for opening
 * the friends list screen.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import app.dto.JalrotiaReminderFriendsResponse
import tech.renlerex.shopx.base.view.UiEvent

data class NavigateToJalrotiaReminderFriendsListScreen(
  val friendsOnKoinzList: List<JalrotiaReminderFriendsResponse>,
  val friendsOutsideKoinzList: List<JalrotiaReminderFriendsResponse>
)  : UiEvent
