/*
 * A single shared UiEvent instance that carries no data.
 */
package app.state

import tech.renlerex.shopx.base.view.UiEvent

object DefaultViewState : UiEvent
