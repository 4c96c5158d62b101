/*
 * Stories screen states: initial, loading, failure, or success carrying a possibly null story
 * list.
 */
package app.stories.model

import tech.renlerex.shopx.base.view.UiState

sealed class StoriesUiState : UiState {
    object Initial : StoriesUiState()

    object Loading : StoriesUiState()

    data class Success(val stories: List<StoryUiModel>?) : StoriesUiState()

    object Failure : StoriesUiState()
}
