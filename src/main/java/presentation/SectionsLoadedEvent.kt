package presentation

import app.entrypoints5.SectionUiModel
import tech.renlerex.shopx.base.view.UiEvent

/**
 * Sent by EntryPointsViewModel once the screen layout's sections are mapped, so the screen can
 * reload the stores of a filters-with-pagination section.
 */
data class SectionsLoadedEvent(
    val sections: List<SectionUiModel>
) : UiEvent
