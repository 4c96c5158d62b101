/*
 * Screen states for the sections list, where only Success carries the models and the refreshing
 * flag.
 */
package app.entrypoints5

sealed interface EntryPointsSectionsUiState {
    object Idle: EntryPointsSectionsUiState
    object Loading : EntryPointsSectionsUiState
    object Error : EntryPointsSectionsUiState
    object Empty : EntryPointsSectionsUiState
    data class Success(val sections: List<SectionUiModel>,val isRefreshing: Boolean): EntryPointsSectionsUiState
}
