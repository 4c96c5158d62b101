package tech.renlerex.shopx.ui.customView

import com.google.android.material.tabs.TabLayout
import tech.renlerex.shopx.R

/**
 * Two callbacks apply the bold subhead style to the tab and one applies the plain subhead style.
 */
class TabStyleListener(private val tabLayout: CustomTabLayout) : TabLayout.OnTabSelectedListener {

    override fun a(tab: TabLayout.Tab) {
        CustomTabLayout.applyTabStyle(tabLayout, tab, R.style.subhead_bold)
    }

    override fun b(tab: TabLayout.Tab) {
        CustomTabLayout.applyTabStyle(tabLayout, tab, R.style.subhead_bold)
    }

    override fun c(tab: TabLayout.Tab) {
        CustomTabLayout.applyTabStyle(tabLayout, tab, R.style.subhead)
    }
}
