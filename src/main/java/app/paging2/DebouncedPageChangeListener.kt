/*
 * Reports a settled page only after an idle state that isn't throttled, and only if the page set
 * through setTargetPage is unchanged from the one recorded when the last drag began. Callers must
 * keep the target page updated. An idle event within 500 ms of the last accepted one is dropped.
 * Accepted ones are checked 300 ms later on the main thread.
 */
package app.paging2

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

/**
 * DebouncedPageChangeListener is a ViewPager2.OnPageChangeCallback that debounces the idle
 * scroll state before reporting a settled page
 */
abstract class DebouncedPageChangeListener : ViewPager2.OnPageChangeCallback() {
    /**
     * Holds the target page recorded at the last drag start, not a scroll state constant.
     */
    private var scrollState: Int = -1
    private var targetPage = -1
    /**
     * Starts near the epoch, so the first idle event always passes the 500 ms check.
     */
    private var lastDispatchTime = 1L + 500L // 500ms throttling

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * The parameter shadows the field, so the field is reached through the qualified this.
     */
    override fun onPageScrollStateChanged(scrollState: Int) {
        when (scrollState) {
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                // Records which target page was current when the drag began.
                this@DebouncedPageChangeListener.scrollState = targetPage
            }
            ViewPager2.SCROLL_STATE_IDLE -> {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, idle events 200 ms apart mean the second returns here and schedules
                // nothing.
                if (currentTimeMillis - lastDispatchTime < 500) {
                    return
                }
                lastDispatchTime = currentTimeMillis
                Handler(Looper.getMainLooper()).postDelayed({
                    // If setTargetPage changed the target after the drag started, nothing is
                    // reported.
                    if (this@DebouncedPageChangeListener.scrollState == targetPage) {
                        onPageSettled()
                    }
                }, 300)
            }
        }
    }

    abstract fun onPageSettled()

    fun setTargetPage(page: Int) {
        targetPage = page
    }

    companion object
}
