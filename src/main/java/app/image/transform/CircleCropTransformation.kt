/*
 * Crops a bitmap to a centred circle whose diameter is its shorter side. It draws a circle mask
 * first, then draws the image with SRC_IN, so only pixels inside the circle remain.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.image.size.Size
import app.image.util.BitmapConfigs

class CircleCropTransformation : Transformation {

    override val key: String = this::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // For example, a 300×200 input gives a diameter of 200, a radius of 100 and a 200×200
        // output.
        val diameter = input.width.coerceAtMost(input.height)
        val radius = diameter / 2.0f

        val outputBitmap = Bitmap.createBitmap(diameter, diameter, BitmapConfigs.config(input))

        val canvas = Canvas(outputBitmap)
        canvas.drawCircle(radius, radius, radius, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Centres the input over the circle: for 300×200, left = 100 − 150 = −50 and top = 0, so
        // the extra width falls outside the bitmap.
        val left = radius - input.width / 2.0f
        val top = radius - input.height / 2.0f
        canvas.drawBitmap(input, left, top, paint)

        return outputBitmap
    }

    /**
     * The class holds no state, so any two instances count as equal.
     */
    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode() = javaClass.hashCode()
}
