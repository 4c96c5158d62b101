/*
 * Header data for one section, built by the mapper's toSectionHeader.
 */
package app.entrypoints5

import app.analytics.UiText

data class SectionHeaderUiModel(
    val hasSeeAll: Boolean,
    val title: UiText?,
    val desc: UiText?,
    val iconUrl: String?
)
