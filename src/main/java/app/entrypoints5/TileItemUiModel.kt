package app.entrypoints5

import app.analytics.UiText

/**
 * UI model for individual tile items in a tiles section.
 */
data class TileItemUiModel(
    val key: String,
    val image: String,
    val title: UiText?,
    val weight: Float,
    val dataUrl: String?
) {
    /**
     * Declared so other files can attach extension factories on TileItemUiModel.Companion.
     */
    companion object
}
