package stories

/**
 * Posted on the EventBus when a story asks the home screen to select a tile; label is the tile's
 * position.
 */
data class StoryEvent(val label: Int)
