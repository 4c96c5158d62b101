/*
 * Holds a store promotion for display; only its type and title are exposed to callers.
 */
package app.model

import app.analytics.UiText

data class PromoUiModel internal constructor(
  private val id: String,
  private val title: UiText,
  val type: String,
  private val promoCode: UiText
) {
  fun getTitle(): UiText {
    return title
  }
}
