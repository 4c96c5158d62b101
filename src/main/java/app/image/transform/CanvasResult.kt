package app.image.transform

/**
 * The outcome a CanvasDrawer reports after painting into a canvas.
 */
enum class CanvasResult {
    /** The drawer painted its content. */
    DRAWN,

    /** The drawer had nothing to paint or could not paint it. */
    FAILED
}
