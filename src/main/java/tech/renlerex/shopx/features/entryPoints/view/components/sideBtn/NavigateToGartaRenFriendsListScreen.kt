package tech.renlerex.shopx.features.entryPoints.view.components.sideBtn

import app.dto.GartaRenFriendsResponse
import tech.renlerex.shopx.base.view.UiEvent

/**
 * Both lists are empty until a successful fetch returns a non-null list.
 */
data class NavigateToGartaRenFriendsListScreen(
  val friendsOnKoinzList: List<GartaRenFriendsResponse>,
  val friendsOutsideKoinzList: List<GartaRenFriendsResponse>
)  : UiEvent
