/*
 * Presents a two-page pickup introduction in a tabbed ViewPager and records that it has been seen
 * as soon as it opens, so leaving at any point still counts as seen. Each page fragment calls back
 * into the hosting activity: the first moves the pager to page two, and the second finishes the
 * activity. The back icon acts as a skip, logging an analytics event with the current page before
 * finishing.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.analytics2.FirebaseEventLogger
import app.analytics.AnalyticsTargets
import app.binding.PickupIntroductionTutorialBinding
import org.json.JSONObject as AnalyticsEventParams
import app.delivery2.PickupRepository
import app.util2.putInt
import tech.renlerex.shopx.R

class PickupIntroductionTutorialActivity : AppCompatActivity() {

    private lateinit var binding: PickupIntroductionTutorialBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PickupIntroductionTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTabs()
        setupListeners()
        markIntroSeen()
    }

    private fun setupListeners() {
        binding.backIcon.setOnClickListener(this::onSkipClicked)
    }

    private fun onSkipClicked(view: View) {
        val params = AnalyticsEventParams()
        val bundle = Bundle()
        // Tab position 0 reports which_screen 1 and any other position reports 2, so the logged
        // value is one-based.
        if (binding.tabLayout.selectedTabPosition == 0){
            params.put("which_screen", 1)
           bundle.putInt("which_screen", 1)
        }else{
            params.put("which_screen", 2)
            bundle.putInt("which_screen", 2)
        }
        FirebaseEventLogger.logEvent(this,AnalyticsTargets.targetNames["TARGET_SKIP_PICKUP_INTRO"],bundle)
        finish()
    }

    private fun setupTabs() {
        binding.viewPager.adapter = TutorialPagerAdapter(supportFragmentManager)
        // Tabs are rebuilt from the adapter here, so the custom views below can only be attached
        // after this call. getTabAt with ?. skips a tab that does not exist.
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)

        val tabView1 = LayoutInflater.from(this).inflate(R.layout.pickup_introduction_tab_custom_view, binding.tabLayout, false)
        val tabView2 = LayoutInflater.from(this).inflate(R.layout.pickup_introduction_tab_custom_view, binding.tabLayout, false)

        binding.tabLayout.getTabAt(0)?.customView = tabView1
        binding.tabLayout.getTabAt(1)?.customView = tabView2
    }

    private fun showSecondPage() {
        // Page indices start at zero, so 1 is the second tutorial page.
        binding.viewPager.currentItem = 1
    }

    /**
     * Records the seen state in two places: the PickupRepository flag, and the value 1 under
     * pickup_introduction_seen_status in the "shared" store through putInt.
     */
    private fun markIntroSeen(){
        PickupRepository.getInstance().setIntroductionTutorialSeen()
        putInt(this, "shared", "pickup_introduction_seen_status", 1)

    }

    /**
     * Both fragments are created once when the adapter is built, which gives a count of 2.
     * FragmentPagerAdapter calls getItem only for positions that have no fragment in the manager,
     * so after recreation the restored fragments are used instead of these.
     */
    private class TutorialPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        private val fragments = ArrayList<Fragment>()

        init {
            fragments.add(FirstTutorialFragment())
            fragments.add(SecondTutorialFragment())
        }

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }

    class FirstTutorialFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.pickup_introduction_1, container, false)
            // Set click listener for the button
            view.findViewById<View>(R.id.btn_next_tutorial)!!.setOnClickListener(this::onNextClicked)
            return view
        }

        private fun onNextClicked(view: View?) {
            val activity = activity
            // The activity is null once the fragment is detached, and the click is then ignored.
            // Otherwise the host is assumed to be this activity.
            if (activity == null) return
            (activity as PickupIntroductionTutorialActivity).showSecondPage()
        }
    }

    class SecondTutorialFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(R.layout.pickup_introduction_2, container, false)
            // Set click listener for the button
            view.findViewById<View>(R.id.cl_get_started_tutorial)!!.setOnClickListener(this::onGetStartedClicked)
            return view
        }

        private fun onGetStartedClicked(view: View?) {
            val activity = activity
            if (activity == null) return
            // Nothing is saved here, since markIntroSeen already ran when the activity was
            // created.
            requireActivity().finish()
        }
    }
}
