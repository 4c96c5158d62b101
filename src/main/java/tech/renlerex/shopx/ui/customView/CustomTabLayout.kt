/*
 * A TabLayout that bolds the selected tab's text. Every listener added goes through the overridden
 * addOnTabSelectedListener, which registers a wrapper instead. The wrapper first restyles the
 * tab's TextView children and then forwards the event. The init block registers a TabStyleListener
 * through that same override, so the styling runs even when callers add no listener of their own.
 * Each added listener brings its own wrapper, so the style is reapplied once per listener.
 */
package tech.renlerex.shopx.ui.customView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import tech.renlerex.shopx.R

class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    init {
        addOnTabSelectedListener(TabStyleListener(this))
    }

    internal fun applyTabTextAppearance(tab: Tab?, textAppearance: Int) {
        tab?.let {
            // A null tab is skipped. The cast assumes the tab view is a ViewGroup and throws if it
            // is not.
            val tabView = (it.view as ViewGroup)
            for (i in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(i)
                if (tabViewChild is TextView) {
                    when {
                        // API 23 added the context-free setTextAppearance. Older devices need the
                        // overload that takes a context.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> tabViewChild.setTextAppearance(textAppearance)
                        else -> tabViewChild.setTextAppearance(context, textAppearance)
                    }
                }
            }
        }
    }

    /**
     * Wraps every listener so the tab text appearance follows the selection state.
     */
    override fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // Only this wrapper is registered with the superclass, so removing a listener by the
        // reference passed in here does not match it.
        super.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                applyTabTextAppearance(tab, R.style.subhead_bold)
                listener.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                applyTabTextAppearance(tab, R.style.subhead)
                listener.onTabUnselected(tab)
            }

            override fun onTabReselected(tab: Tab?) {
                // Reselecting keeps the bold style, the same as a fresh selection.
                applyTabTextAppearance(tab, R.style.subhead_bold)
                listener.onTabReselected(tab)
            }
        })
    }
}
