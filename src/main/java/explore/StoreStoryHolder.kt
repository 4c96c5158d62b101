/*
 * Wraps one StoryUiModel and returns it unchanged.
 */
package explore

import app.stories.model.StoryUiModel

class StoreStoryHolder(private val storeAsStoryUiModel: StoryUiModel) {
    fun getStoryUiModel(): StoryUiModel {
        return storeAsStoryUiModel
    }
}
