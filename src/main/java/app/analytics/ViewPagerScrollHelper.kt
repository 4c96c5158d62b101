/*
 * Toggles nested scrolling on the RecyclerView held inside ViewPager2, which is reached by
 * reflection on a member named mRecyclerView.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.concurrent.thread
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.isAccessible

fun ViewPager2.setNestedScrollingEnabled(enabled: Boolean?) {
    // A null argument leaves the setting unchanged.
    enabled?.let {
        // The reflective lookup runs on a worker thread; the result is applied on the main thread
        thread {
            val rv = findInternalRecyclerView(this)
            Handler(Looper.getMainLooper()).post {
                rv?.setNestedScrollingEnabled(it)
            }
        }
    }
}

private fun findInternalRecyclerView(viewPager: ViewPager2): RecyclerView? {
    // Returns null when no such property exists or its value is not a RecyclerView, and the setter
    // then does nothing.
    val field = ViewPager2::class.declaredMemberProperties.firstOrNull { it.name == "mRecyclerView" }

    field?.isAccessible = true
    return field?.get(viewPager) as? RecyclerView
}
