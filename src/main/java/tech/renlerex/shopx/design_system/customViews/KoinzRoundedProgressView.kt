/*
 * Draws a rounded-rectangle outline as a progress track, and a second outline over it that is
 * revealed up to a percentage. onSizeChanged rebuilds both paths and their lengths. The progress
 * uses a DashPathEffect whose dash and gap both equal the outline length, so shifting the phase
 * controls how much of the dash lands on the path. onDraw strokes the track first and then the
 * progress on top of it.
 */
package tech.renlerex.shopx.design_system.customViews

import android.content.Context
import tech.renlerex.shopx.R
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.util2.CommonUtils

class KoinzRoundedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var progressValue: Float = 0f
    val progress: Float
        get() = progressValue
    private var backgroundPath = Path()
    private var backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundPathLength = 0f
    private var progressPath = Path()
    private var progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progressPathLength = 0f
    /**
     * Dash and gap lengths, which stay zero until the first onSizeChanged measures the outline.
     */
    private var progressDashes = floatArrayOf(0f, 0f)
    private var backgroundDashes = floatArrayOf(0f, 0f)

    init {
        backgroundPaint.color = CommonUtils.getViewColor(this, R.color.progress_background)
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = resources.getDimension(R.dimen.progress_stroke_width)
        progressPaint.color = CommonUtils.getViewColor(this, R.color.secondary)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = resources.getDimension(R.dimen.progress_stroke_width)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(backgroundPath, backgroundPaint)
        canvas.drawPath(progressPath, progressPaint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        progressPath.reset()
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val strokeWidth = progressPaint.strokeWidth
        // The stroke is centred on the path, so insetting by the full stroke width keeps it inside
        // the view bounds.
        rect.inset(strokeWidth, strokeWidth)
        val radius = resources.getDimension(R.dimen.progress_corner_radius)
        progressPath.addRoundRect(
            rect,
            radius,
            radius,
            Path.Direction.CW
        )
        val pathMeasure = PathMeasure(progressPath, false)
        progressPathLength = pathMeasure.length
        // With dash and gap both equal to the length L, a phase of L - p*L/100 leaves p percent of
        // the dash on the path. For L = 400 and p = 25 the phase is 300, so 100 units are drawn; p
        // = 0 draws nothing and p = 100 draws the whole outline.
        progressDashes[0] = progressPathLength
        progressDashes[1] = progressPathLength
        // The phase reapplies the stored progress to the new outline length
        val effect = DashPathEffect(
            progressDashes,
            progressPathLength - (progressValue * progressPathLength) / 100f
        )
        progressPaint.pathEffect = effect
        backgroundPath.reset()
        val rect2 = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val strokeWidth2 = backgroundPaint.strokeWidth
        rect2.inset(strokeWidth2, strokeWidth2)
        backgroundPath.addRoundRect(
            rect2,
            radius,
            radius,
            Path.Direction.CW
        )
        val pathMeasure2 = PathMeasure(backgroundPath, false)
        backgroundPathLength = pathMeasure2.length
        backgroundDashes[0] = backgroundPathLength
        backgroundDashes[1] = backgroundPathLength
        // Phase 0 with a dash as long as the outline draws the whole background track.
        val effect2 = DashPathEffect(backgroundDashes, 0f)
        backgroundPaint.pathEffect = effect2
    }

    /**
     * color goes to getViewColor the same way as the R.color ids in init, so callers pass a color
     * resource id rather than a color value.
     */
    fun setBackgroundProgressColor(color: Int) {
        backgroundPaint.color = CommonUtils.getViewColor(this, color)
        invalidate()
    }

    /**
     * Progress is a percentage from 0 to 100. onSizeChanged reapplies progressValue to the
     * new outline, so the progress is kept across size changes.
     */
    fun setProgress(progress: Float) {
        progressValue = progress
        // Shifting the dash phase reveals only the given percentage of the outline
        val effect = DashPathEffect(
            progressDashes,
            progressPathLength - (progressValue * progressPathLength) / 100f
        )
        progressPaint.pathEffect = effect
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = CommonUtils.getViewColor(this, color)
        invalidate()
    }
}
