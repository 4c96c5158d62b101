/*
 * A sealed choice between one image resource and two, read by GiftsFollowView.bindImageMode.
 */
package app.imageoverlay

sealed class ImageMode {
    abstract val firstImage: Int
    data class SingleImage(override val firstImage: Int) : ImageMode()
    data class DoubleImage(override val firstImage: Int, val secondImage: Int) : ImageMode()
}
