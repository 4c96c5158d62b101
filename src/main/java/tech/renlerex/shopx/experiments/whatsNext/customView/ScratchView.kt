/*
 * An image view that hides its picture under an opaque overlay bitmap, which the user erases by
 * dragging a finger, and reports how much of the picture is uncovered. Construction loads, scales
 * and tiles the overlay drawable. onSizeChanged paints that drawable into a view-sized bitmap
 * whose canvas later receives every stroke. Touch events build a smoothed path that commitStroke
 * draws with a CLEAR paint, and each commit calls startReveal. startReveal crops the bitmap to the
 * image area, measures it on the IO dispatcher, stores the result as progress and notifies the
 * RevealListener.
 */
package tech.renlerex.shopx.experiments.whatsNext.customView

import app.analytics.BitmapZeroFraction
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader.TileMode
import android.graphics.Xfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.ImageView.ScaleType
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.renlerex.shopx.R
import kotlin.math.abs

class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Kept as properties because initialize reads them when it resolves the ScratchView styleable
     * attributes.
     */
    val attrs: AttributeSet?
    val defStyleAttr: Int
    /**
     * Last accepted touch point. moveStroke ignores smaller moves from it, and each commit
     * restarts the path there.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f

    /**
     * After onSizeChanged this bitmap matches the view size. Strokes erase into it through
     * bitmapCanvas, and onDraw paints it above the image.
     */
    private var scratchBitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    private var strokePath: Path? = null
    private var circlePath: Path? = null

    private var bitmapPaint: Paint? = null

    /**
     * The stroke paint.
     */
    private var strokePaint: Paint? = null

    /**
     * Holds the scaled and tiled source overlay, which onSizeChanged redraws into each new
     * scratchBitmap.
     */
    private var overlayDrawable: BitmapDrawable? = null
    var revealListener: RevealListener? = null
    /**
     * Latest measured ratio. Exactly 1f counts as fully revealed, and after that no further
     * results are taken.
     */
    private var progress = 0f
    /**
     * Counts the reveal tasks in flight, guarded by this view's monitor. startReveal refuses a new
     * task once the count exceeds 1, so at most two run together.
     */
    private var revealCount = 0


    /**
     * Listener for receiving updates about the scratching progress.
     */
    interface RevealListener {
        /**
         * Called when the scratching progress changes.
         *
         * @param v        the scratch view
         * @param progress the current progress
         */
        fun onProgressChanged(v: ScratchView?, progress: Float)

        /**
         * Called when the drawing is fully scratched.
         *
         * @param v the scratch view
         */
        fun onRevealed(v: ScratchView?)
    }

    /**
     * @return the stroke paint used to draw.
     */
    private val erasePaint: Paint?
        get() = strokePaint

    /**
     * Returns the color of the stroke paint.
     *
     * @return the color of the stroke paint.
     */
    val color: Int
        get() = strokePaint!!.getColor()


    /**
     * Applies erase mode
     */
    private fun applyEraseMode() {
        // With CLEAR, every pixel under the stroke becomes transparent whatever the paint's color,
        // so strokePaint erases the overlay instead of painting red.
        val erase: Paint? = this.erasePaint
        val transparentMode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        erase!!.setXfermode(transparentMode)
    }




    /**
     * Move the active stroke to the given point.
     *
     * @param x point on the x axis
     * @param y point on the y axis
     */
    private fun moveStroke(x: Float, y: Float) {
        val dx: Float = abs(x - lastX)
        val dy: Float = abs(y - lastY)
        // Moves of less than 4 px on both axes are dropped. For example, going from (100,100) to
        // (102,103) adds nothing and runs no reveal.
        if (dx >= 4 || dy >= 4) {
            // Curves toward the midpoint, using the previous point as the control point, which
            // smooths the line. With last (100,100) and new (110,100), the segment ends at
            // (105,100).
            strokePath!!.quadTo(lastX, lastY, (x + lastX) / 2.0f, (y + lastY) / 2.0f)
            lastX = x
            lastY = y

            // Each accepted move commits at once, so the overlay is erased and progress is
            // requested during the drag, not only on release.
            commitStroke()
        }
        circlePath!!.reset()
        circlePath!!.addCircle(lastX, lastY, 30.0f.toFloat(), Path.Direction.CW)
    }

    /**
     * Starts a new stroke at the given point.
     *
     * @param x point on the x axis
     * @param y point on the y axis
     */
    private fun startStroke(x: Float, y: Float) {
        // Only records the start point. Nothing is erased until a move passes the threshold or the
        // finger lifts.
        strokePath!!.reset()
        strokePath!!.moveTo(x, y)
        lastX = x
        lastY = y
    }

    /** Returns left, top, right, bottom (with padding and scale type applied) */
    private fun getImageBounds(): IntArray {
        // Starts from the padded content box. For example, a 320x200 view with padding 10 on every
        // side gives content 300x180 and center (160,100).
        var left: Int = getPaddingLeft();
        var top: Int = getPaddingTop();

        val right: Int = getPaddingRight();
        val bottom: Int = getPaddingBottom();

        val contentWidth: Int = getWidth() - left - right;
        val contentHeight: Int = getHeight() - top - bottom;

        val centerX: Int = left + contentWidth / 2;
        val centerY: Int = top + contentHeight / 2;

        // getDrawable returns a platform type, so assigning it to a non-null Drawable throws when
        // the view has no image.
        val drawable: Drawable = getDrawable();
        val bounds: Rect = drawable.getBounds();
        var drawableWidth: Int = drawable.getIntrinsicWidth();
        var drawableHeight: Int = drawable.getIntrinsicHeight();

        // Drawables without an intrinsic size fall back to their current bounds.
        if (drawableWidth <= 0) drawableWidth = bounds.right - bounds.left;
        if (drawableHeight <= 0) drawableHeight = bounds.bottom - bounds.top;

        // Clamping keeps the result inside the content box even when the drawable is larger.
        if (drawableHeight > contentHeight) drawableHeight = contentHeight;
        if (drawableWidth > contentWidth) drawableWidth = contentWidth;

        var width: Int = contentWidth;
        var height: Int = contentHeight;

        // Only FIT_START, FIT_END and CENTER shrink the box to the drawable size. Every other
        // scale type returns the whole content area.
        when (getScaleType()) {
            ScaleType.FIT_START -> {
                top = getPaddingTop();
                height = drawableHeight;
                width = drawableWidth;
            }

            ScaleType.FIT_END -> {
                // With left padding 10, contentWidth 300 and drawable 100, left = 210.
                left = left + contentWidth - drawableWidth;
                top = top + contentHeight - drawableHeight;
                height = drawableHeight;
                width = drawableWidth;
            }

            ScaleType.CENTER -> {
                // With center (160,100) and a 100x50 drawable, left is 110 and top is 75, giving
                // bounds (110,75,210,125).
                left = centerX - (drawableWidth / 2);
                top = centerY - (drawableHeight / 2);
                height = drawableHeight;
                width = drawableWidth;
            }

            else -> {

            }
        }

        // Values are view pixels. These match scratchBitmap pixels because that bitmap is sized to
        // the view.
        return intArrayOf(left, top, left + width, top + height);
    }

    /** Main reveal logic - triggered on stroke commit */
    private fun startReveal() {
        // Without a listener no measurement runs and progress never changes. Once fully revealed,
        // no further tasks start.
        if (!isFullyRevealed() && revealListener != null) {

            // Bounds are read here on the main thread and captured by the task, so a later layout
            // change does not alter a running measurement.
            val bounds: IntArray = getImageBounds();
            val leftCrop: Int = bounds[0];
            val topCrop: Int = bounds[1];
            val widthCrop: Int = bounds[2] - bounds[0];
            val heightCrop: Int = bounds[3] - bounds[1];

            if (synchronized(this) { revealCount } > 1) {
                Log.d("Captcha", "Count greater than 1");
                return;
            }

            synchronized(this) { revealCount++ }


            // With no lifecycle owner in the view tree, no task is launched.
            val lifecycleOwner: LifecycleOwner? = findViewTreeLifecycleOwner();
            if (lifecycleOwner != null) {
                // lifecycleScope cancels the task when its owner is destroyed.
                val coroutineScope: LifecycleCoroutineScope = lifecycleOwner.lifecycleScope;
                launchRevealTask(
                    coroutineScope,
                    {},
                    {
                        try {
                            val bitmap = scratchBitmap
                            if (bitmap != null) {
                                // Cropping to the image area keeps pixels over padding or
                                // letterboxing out of the measurement. The value from
                                // BitmapZeroFraction becomes the new progress.
                                val croppedBitmap = Bitmap.createBitmap(bitmap, leftCrop, topCrop, widthCrop, heightCrop)
                                BitmapZeroFraction.zeroByteRatio(croppedBitmap)
                            } else {
                                revealCount.toFloat()
                            }
                        } finally {
                            // finally frees the slot even when cropping or measuring throws.
                            synchronized(this@ScratchView) { revealCount-- }
                        }
                    },
                    { f ->
                        if (!isFullyRevealed()) {
                            val previousProgress: Float = progress
                            progress = f
                            // onProgressChanged fires only when the value changes. onRevealed
                            // fires once, for the result that first makes progress exactly 1f,
                            // because the outer check then ignores later results.
                            if (previousProgress != f) {
                                if (revealListener != null) {
                                    revealListener!!.onProgressChanged(this@ScratchView, progress)
                                }
                            }

                            if (isFullyRevealed()) {
                                if (revealListener != null) {
                                    revealListener!!.onRevealed(this@ScratchView)
                                }
                            }
                        }
                    });
            }
        }
    }

    private fun commitStroke() {

        // Extends the path to the last accepted point and draws it into the overlay bitmap, where
        // the CLEAR paint erases it. This needs the bitmapCanvas created in onSizeChanged.
        strokePath!!.lineTo(lastX, lastY)
        bitmapCanvas!!.drawPath(strokePath!!, strokePaint!!)
        circlePath!!.reset()
        strokePath!!.reset()
        // Restarting at the last point lets the next segment continue the line without redrawing
        // the committed part.
        strokePath!!.moveTo(lastX, lastY)
        startReveal();
        // Start calculation
    }

    /**
     * Init of the view and the paint, reading the attributes if available.
     */
    init {
        // Kotlin runs this block after the property initializers above it, so initialize's
        // assignments are not overwritten by their null defaults. attrs is stored first because
        // initialize reads this.attrs.
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    /** Utility to convert drawable to bitmap */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        // A BitmapDrawable's own bitmap is returned as is rather than redrawn.
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }

        if (drawable == null) return null

        val bitmap: Bitmap
        // Drawables without an intrinsic size, such as a plain color, are rendered into a single
        // pixel.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            // Single color bitmap will be created of 1x1 pixel
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        // Changes the drawable's own bounds so that it fills the new bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Init of the view and the paint, reading the attributes if available.
     */
    private fun initialize() {
        circlePath = Path()
        strokePaint = Paint()
            .apply { isAntiAlias = true }
        strokePaint?.isDither = true
        strokePaint?.setColor(Color.RED)
        strokePaint?.setStyle(Paint.Style.STROKE)
        strokePaint?.strokeJoin = Paint.Join.BEVEL
        strokePaint?.strokeCap = Paint.Cap.ROUND
        applyStrokeWidth()

        strokePath = Path()
        bitmapPaint = Paint(Paint.DITHER_FLAG)

        // Attributes are read by index: 0 is the overlay height, 1 the fallback overlay resource,
        // 2 the overlay width and 3 the tile mode name.
        val a = context.obtainStyledAttributes(this.attrs, R.styleable.ScratchView,defStyleAttr, 0)

        val foreground = a.getResourceId(1, R.drawable.scratch_whats_next);
        val tilemode = a.getString(3) ?: "CLAMP";
        val scale = a.getDimension(2, 1000f);
        val size = a.getDimension(0, 1000f);

        // decodeResource returns null for resources it cannot decode as bitmaps, such as vector
        // drawables. Only then is the foreground attribute rendered through drawableToBitmap.
        scratchBitmap = BitmapFactory.decodeResource(resources, R.drawable.scratch_whats_next) // This is the original bitmap;
        if (scratchBitmap == null) {
            scratchBitmap = drawableToBitmap(ContextCompat.getDrawable(context, foreground));
        }
        val originalBitmap = scratchBitmap
        if (originalBitmap != null) {
            // Scales to width scale and height size in pixels, which is 1000x1000 when the
            // attributes are absent, with filtering off.
            scratchBitmap = Bitmap.createScaledBitmap(originalBitmap, scale.toInt(), size.toInt(), false);
        }

        overlayDrawable = BitmapDrawable(resources, scratchBitmap)

        // Any tile mode other than REPEAT or MIRROR, including a missing one, falls back to CLAMP.
        // The mode decides how the overlay fills a view larger than the scaled bitmap.
        when (tilemode) {
            "REPEAT" -> {
                overlayDrawable!!.setTileModeXY(
                    TileMode.REPEAT,
                    TileMode.REPEAT
                );
            }

            "MIRROR" -> {
                overlayDrawable!!.setTileModeXY(
                    TileMode.MIRROR,
                    TileMode.MIRROR
                );
            }

            else -> {
                overlayDrawable!!.setTileModeXY(
                    TileMode.CLAMP,
                    TileMode.CLAMP
                );
            }
        }

        applyEraseMode() // Erases by default


        a.recycle()
    }

    fun eraseCenter() {
        val bounds: IntArray = getImageBounds()
        val leftCrop: Int = bounds.get(0)
        val topCrop: Int = bounds.get(1)
        val rightCrop: Int = bounds.get(2)
        val bottomCrop: Int = bounds.get(3)

        val rightCrop1: Int = rightCrop - leftCrop
        val rightCrop2: Int = bottomCrop - topCrop

        // The offsets cancel out, so cropX equals left and cropY equals top. For example, bounds
        // (10,20,110,70) give width 100 and cropX = 10 + 50 - 50 = 10, so the whole image area is
        // cleared.
        val cropX = leftCrop + ((rightCrop - leftCrop) / 2) - (rightCrop1 / 2)
        val cropY = topCrop + ((bottomCrop - topCrop) / 2) - (rightCrop2 / 2)

        val eraser = Paint()
        eraser.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        bitmapCanvas!!.drawRect(
            cropX.toFloat(),
            cropY.toFloat(),
            (cropX + rightCrop1).toFloat(),
            (cropY + rightCrop2).toFloat(),
            eraser
        )
        // Clearing changes the overlay, so progress is recomputed and the view redrawn.
        startReveal();
        invalidate();
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // Draws the view's image.
        // Drawn at the view origin over the image. Because onSizeChanged sizes the bitmap to the
        // view, it also covers the padding.
        canvas.drawBitmap(
            scratchBitmap!!,
            0f,
            0f,
            bitmapPaint
        ) // Draw the views top bitmap and the stroke.
        // Draws the uncommitted part of the current stroke.
        canvas.drawPath(strokePath!!, strokePaint!!)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A resize discards everything scratched so far and refills a fresh view-sized bitmap with
        // the overlay.
        scratchBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        scratchBitmap?.let { bitmap ->
            val bounds = Rect(0, 0, bitmap.width, bitmap.height)
            overlayDrawable?.setBounds(bounds)

            bitmapCanvas = Canvas(bitmap)
            overlayDrawable?.draw(bitmapCanvas!!)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        // Returning true for ACTION_DOWN keeps the gesture's MOVE and UP events coming. Other
        // actions are consumed without effect.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startStroke(x, y)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                moveStroke(x, y)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                // Lifting commits the rest of the stroke even when it moved less than the
                // threshold.
                onTouchUp()
                invalidate()
            }
        }

        return true // Indicate that the event has been consumed
    }

    /**
     * Sets the width of the stroke pen.
     */
    private fun applyStrokeWidth() {
        // The stroke width of the paint
        strokePaint?.setStrokeWidth(72f)
    }

    /**
     * Called when a touch event is released.
     */
    private fun onTouchUp() {
        commitStroke()
    }

    private fun isFullyRevealed(): Boolean {
        // This is an exact float comparison, so the view counts as revealed only when the
        // measurement returns exactly 1.0.
        return progress == 1f
    }

    fun reset() {
        // Clears the overlay over the image area through eraseCenter and recomputes progress.
        eraseCenter();
    }


    /** Runs [additional], then [onResult] on the IO dispatcher, and passes its value to [resultHandler]. */
    private fun launchRevealTask(
        coroutineScope: CoroutineScope,
        additional: Function0<Unit>,
        onResult: Function0<Float>,
        resultHandler: Function1<Float, Unit>
    ): Job {
        // additional runs on the scope's dispatcher and onResult on IO. resultHandler runs after
        // resuming on the scope's dispatcher, and cancelling the returned Job skips it.
        return coroutineScope.launch {
            additional.invoke() ;

            val result: Float = withContext(Dispatchers.IO) { onResult.invoke() }
            resultHandler.invoke(result);

        }
    }

}
