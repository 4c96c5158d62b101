/*
 * UI events for recent searches: one carries a replacement list, while Reset carries no data.
 */
package app.explore

import tech.renlerex.shopx.base.view.UiEvent
import tech.renlerex.shopx.data.models.RecentSearch

sealed interface RecentSearchAction : UiEvent {
    data class UpdateRecentSearch(val recentSearchList: List<RecentSearch>) : RecentSearchAction
    object Reset : RecentSearchAction
}
