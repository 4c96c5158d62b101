package follow

/**
 * Told when the user taps follow in a FollowStoreView, or closes it.
 */
interface FollowStoreListener {
    fun onFollowClicked()

    fun onDismiss()
}
