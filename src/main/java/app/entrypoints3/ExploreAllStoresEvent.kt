/*
 * Stateless event sent by onExploreAll; every send reuses this single instance.
 */
package app.entrypoints3

import tech.renlerex.shopx.base.view.UiEvent

object ExploreAllStoresEvent : UiEvent
