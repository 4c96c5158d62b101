package app.image.size

/**
 * The destination size a Transformation is asked for, in pixels.
 */
data class Size(val width: Int, val height: Int)
