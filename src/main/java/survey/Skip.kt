/*
 * Defines the single stateless UI event that skips the survey.
 */
package survey

import tech.renlerex.shopx.base.view.UiEvent

object Skip : UiEvent
