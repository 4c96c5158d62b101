package explore

/**
 * Posted on the EventBus when the explore content must be loaded again (pull-to-refresh, a new
 * order type); it carries nothing.
 */
class ExploreEvent
