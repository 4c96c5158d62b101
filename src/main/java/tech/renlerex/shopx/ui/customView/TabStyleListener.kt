/*
 * Styles tab titles by selection state: selected or reselected tabs get the bold subhead
 * appearance, and a tab losing selection returns to the plain subhead, through the owning
 * CustomTabLayout.
 */
package tech.renlerex.shopx.ui.customView

import com.google.android.material.tabs.TabLayout
import tech.renlerex.shopx.R

class TabStyleListener(private val tabLayout: CustomTabLayout) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        tabLayout.applyTabTextAppearance(tab, R.style.subhead_bold)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        tabLayout.applyTabTextAppearance(tab, R.style.subhead_bold)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tabLayout.applyTabTextAppearance(tab, R.style.subhead)
    }
}
