package follow

/**
 * Local side of the follow data. Nothing is kept locally yet, so it declares no members.
 */
interface FollowLocalDataSource
