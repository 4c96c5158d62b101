/*
 * Hosts a navigation drawer that swaps six screens into one content frame. onCreate inflates the
 * binding, makes the toolbar the action bar, wires the drawer toggle and the menu listener, then
 * shows the list screen. Each drawer item calls a show method that builds its fragment once, keeps
 * it in a field and passes it with a title to replaceFragment. The back key closes an open drawer
 * before doing its usual work.
 */
package tech.renlerex.shopx.design_system.example

import android.os.Bundle
import tech.renlerex.shopx.R
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import ui.binding.DrawerLayoutBinding
import app.jalrotiareminder.view.JalrotiaReminderFragment
import ui.PromoStoresFragment
import app.colorpicker.ui.ColorPickerFragment
import icon.picker.IconsFragment
import app.email.EmailFragment
import app.screens.BindingFragment

class ExampleActivity : AppCompatActivity() {

    /** View binding */
    private lateinit var binding: DrawerLayoutBinding

    /** Saved fragment instances to optimize reuse */
    private var listFragment: ColorPickerFragment? = null
    private var gridFragment: BindingFragment? = null
    private var mapFragment: IconsFragment? = null
    private var homeFragment: EmailFragment? = null
    private var detailFragment: JalrotiaReminderFragment? = null
    private var aboutFragment: PromoStoresFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupDrawer()
        setupNavigation()
        // Shows the list fragment on first create only; after a configuration change the
        // restored fragment stays.
        if (savedInstanceState == null) showListFragment()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    private fun setupDrawer() {
        val drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawer,
            binding.toolbar,
            R.string.drawerOpen,
            R.string.drawerClose
        )
        binding.drawer.addDrawerListener(drawerToggle)
        // syncState sets the toggle icon to the drawer's current open or closed state, and the
        // listener added above lets the icon follow later drawer moves.
        drawerToggle.syncState()
    }

    private fun setupNavigation() {
        binding.navigationView.setNavigationItemSelectedListener { item ->
            onDrawerItemSelected(item)
        }
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        // Ids not listed here change no screen, but the drawer still closes below.
        when (item.itemId) {
            R.id.navList -> showListFragment()
            R.id.navHome -> showHomeFragment()
            R.id.navMap -> showMapFragment()
            R.id.navGrid -> showGridFragment()
            R.id.navDetail -> showDetailFragment()
            R.id.navAbout -> showAboutFragment()
        }

        binding.drawer.closeDrawer(GravityCompat.START)
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false
    }

    private fun showDetailFragment() {
        // Each fragment is built on first use and reused afterwards. These fields start null again
        // whenever the activity is recreated.
        if (detailFragment == null) detailFragment =
            JalrotiaReminderFragment()
        replaceFragment(detailFragment!!, resources.getString(R.string.detailTitle))
    }

    private fun showAboutFragment() {
        if (aboutFragment == null) aboutFragment = PromoStoresFragment()
        replaceFragment(aboutFragment!!, resources.getString(R.string.aboutTitle))
    }

    private fun showGridFragment() {
        if (gridFragment == null) gridFragment = BindingFragment()
        replaceFragment(gridFragment!!, resources.getString(R.string.gridTitle))
    }

    private fun showHomeFragment() {
        if (homeFragment == null) homeFragment = EmailFragment()
        replaceFragment(homeFragment!!, resources.getString(R.string.homeTitle))
    }

    private fun showListFragment() {
        if (listFragment == null) listFragment = ColorPickerFragment()
        replaceFragment(listFragment!!, resources.getString(R.string.listTitle))
    }

    private fun showMapFragment() {
        if (mapFragment == null) mapFragment = IconsFragment()
        replaceFragment(mapFragment!!, resources.getString(R.string.mapTitle))
    }

    /**
     * replace removes whatever fragment is in contentFrame and adds this one. commit only
     * schedules that change, while the title is set at once.
     */
    private fun replaceFragment(fragment: Fragment, title: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.contentFrame.id, fragment)
        binding.toolbar.setTitle(title)
        transaction.commit()
    }

    override fun onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does it fall through to
        // the default handling.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }
}
