/*
 * Draws one rounded bar per story across the screen width and animates the fill of the current
 * bar. startStory runs a ValueAnimator from 0 to the bar width and writes the fill's right edge
 * into mProgressBarRightEdge, which onDraw reads to paint the primary-coloured fill over the
 * secondary-coloured track. When an animation ends, the view reports to the StoryPlayerListener
 * and schedules the next index 200 ms later, unless progressCancelled is set. next, seekTo, pause
 * and resume all act on that same animator and its flags. setStoryCount must run before startStory
 * or fillBarsUpTo, because it allocates the edge array and computes the bar width.
 */
package tech.renlerex.shopx.features.entryPoints.view.components.stories.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.analytics.dpToPx
import tech.renlerex.shopx.R

class StoryHorizontalProgressView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    /**
     * Display width in pixels rather than the measured view width; bars are laid out across it.
     */
    private var width: Int = 0
    private var progressPaint: Paint? = null
    private var progressRect: RectF? = null
    private var topY: Int = 0
    private var bottomY: Int = 0
    private var numberOfProgressBars: Int = 0
    /**
     * X coordinate of each bar's filled right edge. A value of 0 means the bar has no fill; the
     * array is reallocated, and so cleared, on every count change.
     */
    private lateinit var mProgressBarRightEdge: IntArray
    private var progressWidth: Int = 0
    private var callback: StoryPlayerListener? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Set by onAnimationCancel. It stops onAnimationEnd from chaining to the next story and is
     * cleared by next and seekTo.
     */
    private var progressCancelled: Boolean = false
    private var currentProgress: Int = 0
    /**
     * Set by seekTo and cleared when a new animation starts. While it is set, onAnimationEnd in
     * startStory does not report onStoryCompleted.
     */
    private var onProgressReset: Boolean = false
    private var resources: Resources? = null
    private var progressBarHeight: Int = 0
    private var progressBarGap: Int = 0
    private var barPrimaryColor: Int = 0
    private var barSecondaryColor: Int = 0
    private var progressDuration: Long = 0
    init {
        this.resources = context.getResources();
        initialize();

        // Attributes are read by index: 0 is the gap, 1 the height, 2 the primary colour, 3 the
        // secondary colour and 4 the duration in ms, defaulting to 2dp, 2dp, the given colours and
        // 2000.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoryHorizontalProgressView, 0, 0)
        try {
            resources?.let {
                progressBarHeight = typedArray.getDimension(1, 2.dpToPx(it).toFloat()).toInt()
                progressBarGap = typedArray.getDimension(0, 2.dpToPx(it).toFloat()).toInt()
                barPrimaryColor = typedArray.getColor(2, Color.parseColor("#ffffff"))
                barSecondaryColor = typedArray.getColor(3, Color.parseColor("#696868"))
                progressDuration = typedArray.getInt(4, 2000).toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
        // This runs after the attributes are read because it bakes the gap, height and secondary
        // colour into the paint and rect.
        setupBarBounds()
    }

    private fun initialize() {
        width = getResources().displayMetrics.widthPixels
        progressPaint = Paint()
        progressPaint?.apply {
            isAntiAlias = true
        }
    }

    private fun setGapBetweenProgressBars(progressBarGap: Int) {
        this.progressBarGap = progressBarGap
        invalidate();
    }

    private fun setProgressBarHeight(barHeight: Int) {
        this.progressBarHeight = barHeight
        invalidate();
    }

    private fun setProgressBarPrimaryColor(primary: Int) {
        this.barPrimaryColor = primary;
        invalidate();
    }

    private fun setProgressBarSecondaryColor(secondary: Int) {
        this.barSecondaryColor = secondary;
        invalidate();
    }

    private fun setStoryProgressBarCount(numberOfProgressBars: Int) {
        require(numberOfProgressBars >= 1) { "Count cannot be less than 1" }
        this.numberOfProgressBars = numberOfProgressBars;
        mProgressBarRightEdge = IntArray(numberOfProgressBars);
        calculateBarWidth();
        invalidate();
    }

    private fun calculateBarWidth() {
        // There is a gap before each bar and one after the last, so with width 1080, gap 8 and 4
        // bars: gaps = 5 × 8 = 40 and progressWidth = (1080 − 40) / 4 = 260. Integer division
        // drops any remainder.
        val totalGaps = (numberOfProgressBars + 1) * progressBarGap;
        progressWidth = (width - totalGaps) / numberOfProgressBars;
    }

    private fun setupBarBounds() {
        // The bars sit one gap below the top, and onMeasure reserves a matching gap below them.
        topY = progressBarGap;
        bottomY = progressBarGap + progressBarHeight;
        progressPaint?.apply {
            color = barSecondaryColor
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }
        progressRect = RectF(0f, topY.toFloat(), 0f, bottomY.toFloat());
    }

    fun resume() {
        progressAnimator?.takeIf { it.isPaused }?.resume()
    }

    fun startStory(index: Int) {
        currentProgress = index;

        if (index >= numberOfProgressBars) {
            callback?.let {
                it.onStoriesFinished(true)
                return
            }
        }

        // A running animator is paused rather than cancelled, so its onAnimationCancel never fires
        // and progressCancelled is not set by the switch.
        progressAnimator?.takeIf { it.isRunning }?.apply {
            pause()
            progressAnimator = null;
        }

        progressAnimator = ValueAnimator.ofInt(0, progressWidth)
        (progressAnimator as ValueAnimator).apply {
            interpolator = LinearInterpolator()
            duration = progressDuration
            addUpdateListener { animator ->
                val progressValue = animator.animatedValue as Int
                // The edge is the bar's left x plus the animated value. For index 1, gap 8, width
                // 260 and value 130 that gives 260 + 130 + 16 = 406, halfway across a bar spanning
                // 276 to 536.
                mProgressBarRightEdge[index] =
                    (progressWidth * index) + progressValue + (progressBarGap * (index + 1))
                invalidate();
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    onProgressReset = false;
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!onProgressReset) {
                        callback?.onStoryCompleted(index)
                    }
                    if (!progressCancelled) {
                        // The chain stops when startStory sees index ≥ count and reports
                        // onStoriesFinished.
                        postDelayed({ startStory(index + 1) }, 200)
                    }
                }
                override fun onAnimationCancel(animation: Animator) {
                    progressCancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            start();
            callback?.onStoryStarted(index);
        }
    }

    fun next() {
        progressCancelled = false;
        // On the last bar this reports the end without ending the animator.
        if (currentProgress == numberOfProgressBars - 1) {
            callback?.onStoriesFinished(true)
            return
        } else {
            progressAnimator?.let {

                // end() jumps the fill to full and runs the startStory listener's onAnimationEnd
                // at once. Because progressCancelled was just cleared, that listener schedules the
                // next story. After a seekTo, onProgressReset suppresses the completion report
                // there, so it is sent on the next line instead.
                it.end()
                if (onProgressReset) callback?.onStoryCompleted(currentProgress)
                val animator = progressAnimator as ValueAnimator
                animator.interpolator = LinearInterpolator()
                // Each call adds one more listener to the same animator; the only thing it does is
                // set progressCancelled on cancel.
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        progressCancelled = true
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                if (progressCancelled)
                    postDelayed({ startStory(currentProgress) }, 200)
            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until numberOfProgressBars) {
            // For bar i, left = gap × (i+1) + width × i. With gap 8 and width 260, bar 0 spans 8
            // to 268.
            val left = (progressBarGap * (i + 1)) + (progressWidth * i)
            val right = (progressBarGap * (i + 1)) + (progressWidth * (i + 1))
            val paint = progressPaint ?: continue
            paint.color = barSecondaryColor;
            var rect = progressRect ?: continue
            rect.set(left.toFloat(), topY.toFloat(), right.toFloat(), bottomY.toFloat())
            canvas?.drawRoundRect(rect, progressBarHeight.toFloat(), progressBarHeight.toFloat(), paint)

            val progressRight = mProgressBarRightEdge[i]
            // Only bars with a positive edge get a fill. The corner radius equals the bar height.
            if (progressRight > 0) {
                paint.color = barPrimaryColor
                mProgressBarRightEdge[i].let {
                    rect.set(left.toFloat(), topY.toFloat(), it.toFloat(), bottomY.toFloat())
                }
                canvas?.drawRoundRect(rect, progressBarHeight.toFloat(), progressBarHeight.toFloat(), paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width wanted is the display width plus padding. The height is one bar plus a gap
        // above and below it.
        val desiredWidth = this.width + paddingStart + paddingEnd;
        val desiredHeight = paddingTop + paddingBottom + (progressBarGap * 2) + progressBarHeight

        setMeasuredDimension(
            resolveSizeAndState(desiredWidth, widthMeasureSpec, 0),
            resolveSizeAndState(desiredHeight, heightMeasureSpec, 0)
        );

    }

    /**
     * Position 0 only reports onStoriesFinished(false). Otherwise cancel() triggers the startStory
     * listener's cancel and end callbacks; with both flags set, they neither report completion nor
     * chain. The bar at position is then cleared and currentProgress drops by one, so seekTo(3)
     * empties bar 3 and leaves currentProgress at 2 with nothing playing.
     */
    fun seekTo(position: Int) {

        currentProgress = position;
        onProgressReset = true;
        if (position == 0) {
            callback?.onStoriesFinished(false)
        } else if (progressAnimator != null) {
            progressAnimator?.apply {
                interpolator = LinearInterpolator()
                duration = progressDuration
                cancel()
                mProgressBarRightEdge[currentProgress] = 0
                currentProgress--
                invalidate();
                progressCancelled = false
            }
        }
    }

    fun pause() {
        progressAnimator?.takeIf { it.isRunning }?.pause()
    }

    fun setSingleStoryDisplayTime(duration: Long?) {
        // Null or non-positive values are ignored. The new duration applies to animators built
        // later by startStory.
        duration?.takeIf { it > 0 }?.let {
            progressDuration = it
            invalidate()
        }
    }

    fun fillBarsUpTo(index: Int) {
        if (index < 0) return
        for (i in 0..index) {
            // Each bar up to index is set to its full right edge, which is its left x plus the
            // width. index must be below the story count.
            mProgressBarRightEdge[i] = progressBarGap * (i + 1) + progressWidth * i + progressWidth
            invalidate();
        }
    }

    fun setStoryCount(storyCount: Int) {
        setStoryProgressBarCount(storyCount)
    }

    fun setStoryPlayerListener(callback: StoryPlayerListener?) {
        this@StoryHorizontalProgressView.callback = callback
    }

    companion object

    /**
     * onStoryCompleted and defaultStoryEvent have empty default bodies, so an implementer needs
     * only onStoryStarted and onStoriesFinished.
     */
    interface StoryPlayerListener {
        fun onStoryStarted(currentIndex: Int)
        fun onStoryCompleted(currentIndex: Int) {
        }
        fun onStoriesFinished(isEndReached: Boolean)
        fun defaultStoryEvent(displayedTime:Int) {
        }
    }
}
