package images

import androidx.annotation.DrawableRes

/**
 * The model Glide loads for a drawable bundled with the app: its resource id, so the image goes
 * through the same request (caching, transformations, target) as a remote one.
 */
@DrawableRes
fun imageModelOf(@DrawableRes drawableRes: Int): Int = drawableRes
