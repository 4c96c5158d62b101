/*
 * Wraps one scrollable child that sits inside a ViewPager2 and decides, for each intercepted
 * touch, whether ancestors may take the gesture. It finds the nearest ViewPager2 ancestor to learn
 * the paging axis. On down it blocks interception by ancestors. Once a move passes the touch slop,
 * a gesture across the pager axis releases them, and one along the axis keeps them blocked only
 * while the child can still scroll that way. Only the first child is checked. Without a ViewPager2
 * ancestor, or with a child that cannot scroll, touches are left alone.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollableHost : FrameLayout {
  private var touchSlop = 0
  private var startX = 0f
  private var startY = 0f

  // ViewPager2 within which this host is nested
  private var cachedViewPager: ViewPager2? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  private fun init(context: Context) {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  }

  private fun canChildScroll(orientation: Int): Boolean {
    if (childCount == 0 || getChildAt(0) == null) return false
    val childView = getChildAt(0);
    return when (orientation) {
      // Orientation 0 is horizontal and 1 is vertical, matching ViewPager2's constants. The child
      // counts as scrollable if it can move either way.
      0 -> childView.canScrollHorizontally(1) || childView.canScrollHorizontally(-1)
      1 -> childView.canScrollVertically(1) || childView.canScrollVertically(-1)
      else -> false
    }
  }

  private fun canChildScrollBy(orientation: Int, delta: Int): Boolean {
    if (childCount == 0 || getChildAt(0) == null) return false
    val childView = getChildAt(0)
    // The sign is flipped because a finger moving right (positive delta) scrolls content toward
    // its start. For example, dx = 30 asks canScrollHorizontally(-30).
    val alteredDelta = -delta
    return when (orientation) {
      0 -> childView.canScrollHorizontally(alteredDelta)
      1 -> childView.canScrollVertically(alteredDelta)
      else -> false
    }
  }

  private fun handleTouchEvent(ev: MotionEvent) {
    val orientation = viewPagerOrientation
    if (!canChildScroll(orientation)) {
      return
    }
    // Cancel also resets the start point and blocks ancestors, the same as down.
    if (ev.action == MotionEvent.ACTION_DOWN || ev.action == MotionEvent.ACTION_CANCEL) {
      startX = ev.x
      startY = ev.y
      parent.requestDisallowInterceptTouchEvent(true);
    } else if (ev.action == MotionEvent.ACTION_MOVE) {
      val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
      val dx = ev.x - startX
      val dy = ev.y - startY
      // movement along the pager's own axis counts half
      val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
      val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f
      if (scaledDx > touchSlop || scaledDy > touchSlop) {
        if (isVpHorizontal == (scaledDy > scaledDx)) {
          // Gesture is perpendicular, allow all parents to intercept
          parent.requestDisallowInterceptTouchEvent(false);
        } else {
          // Gesture is parallel, query child if movement in that direction is possible
          if (canChildScrollBy(orientation, if (isVpHorizontal) dx.toInt() else dy.toInt())) {
            // Child can scroll, disallow all parents to intercept
            parent.requestDisallowInterceptTouchEvent(true);
          } else {
            // Child cannot scroll, allow all parents to intercept
            parent.requestDisallowInterceptTouchEvent(false);
          }
        }
      }
    }
  }


  private val viewPager: ViewPager2?
    get() {
      var v: ViewParent? = parent
      // Walks up the parent chain until it reaches a ViewPager2 or runs out of parents.
      while (v != null && v !is ViewPager2) {
        v = v.parent
      }
      return v as ViewPager2?
    }

  private fun getOrientationOf(viewPager2: ViewPager2): Int {
    return viewPager2.orientation
  }

  // 1000 when this host is not inside a ViewPager2
  private val viewPagerOrientation: Int
    get() {
      val cached = cachedViewPager
      // Only a found pager is effectively cached. While none is found, each call walks the parent
      // chain again.
      if (cached != null) return getOrientationOf(cached)
      val vp = viewPager
      cachedViewPager = vp
      return if (vp != null) getOrientationOf(vp) else 1000
    }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    handleTouchEvent(ev)
    // Returns the default result, so this host never takes events itself. It only changes whether
    // ancestors may intercept.
    return super.onInterceptTouchEvent(ev)
  }

}
