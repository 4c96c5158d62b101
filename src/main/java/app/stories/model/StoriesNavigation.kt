/*
 * Stories navigation events: a payload-free singleton, or opening the all-stories screen for one
 * story.
 */
package app.stories.model

import tech.renlerex.shopx.base.view.UiEvent

sealed interface StoriesNavigation : UiEvent {
    object NavigationSingleton : StoriesNavigation {}
    data class NavigateToAllStoriesScreen(val storeAsStoryUiModel: StoryUiModel) : StoriesNavigation {}
}
