/*
 * Callback that GiftsFollowView invokes when its button container is clicked.
 */
package app.imageoverlay

interface DismissListener {
    fun onDismiss()
}
