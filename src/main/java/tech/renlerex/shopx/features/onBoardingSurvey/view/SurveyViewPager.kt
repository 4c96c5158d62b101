/*
 * Holds survey pages that the user cannot swipe, since both touch handlers return false and pages
 * change only when code sets the current item. The transformer cancels the pager's horizontal
 * shift and moves pages vertically instead.
 */
package tech.renlerex.shopx.features.onBoardingSurvey.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class SurveyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true, SlideFadeTransformer())
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    private class SlideFadeTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {
            when {
                position < -1 -> {
                    view.alpha = 0f
                }

                position <= 1 -> {
                    view.alpha = 1f
                    // Pager layout shifts a page by width times position; this cancels that shift,
                    // and the next line moves it vertically. At position 0.5, translationX is -0.5
                    // width and translationY pushes it down half its height.
                    view.translationX = view.width * -position
                    view.translationY = position * view.height
                }

                else -> {
                    view.alpha = 0f
                }
            }
        }
    }
}
