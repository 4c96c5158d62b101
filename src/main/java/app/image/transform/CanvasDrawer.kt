package app.image.transform

import android.graphics.Canvas

/** Draws onto a [Canvas] and returns a [CanvasResult]. */
interface CanvasDrawer {

    /**
     * Implementations paint into the canvas they are given and report the outcome as a
     * CanvasResult.
     */
    fun draw(canvas: Canvas): CanvasResult
}
