/*
 * Runs a four-page tutorial in a ViewPager, where each page is a WalkthroughFragment given a
 * layout resource id in its arguments. Skip closes the screen, and Next moves forward one page. A
 * page listener hides Next on the last page. The screen-visit analytics are sent once per
 * onCreate. NotificationHandler events posted on EventBus are handled only while the activity is
 * started.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import app.analytics2.ScreenTargetNames
import app.binding.PickupTutorialBinding
import app.delivery.WalkthroughFragment
import app.push.NotificationHandler
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R

class HowItWorks : AppCompatActivity() {
  private lateinit var binding: PickupTutorialBinding

  private fun onBackClick(view: View?) {
    finish()
  }

  private fun onNextClick(view: View?) {
    // Moves one page at a time, for example from page 1 to page 2; on the last page the button is
    // already hidden by onPageSelected.
    if (binding.tutorialPager.currentItem < 4) binding.tutorialPager.currentItem =
      binding.tutorialPager.currentItem + 1
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = PickupTutorialBinding.inflate(layoutInflater)
    setContentView(binding.root)
    FirebaseEventLogger.logEvent(this, AnalyticsEventNames.visitedHowItWorks, Bundle())
    val screenEventBundle = Bundle()
    screenEventBundle.putString(
      FirebaseAnalytics.Param.SCREEN_NAME,
      ScreenTargetNames.howItWorksScreen
    )
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenEventBundle)
    binding.skipButton.setOnClickListener { view: View? -> onBackClick(view) }
    binding.nextButton.setOnClickListener { view: View? -> onNextClick(view) }
    val tutorialsPagerAdapter = TutorialsPagerAdapter(supportFragmentManager)
    binding.tutorialPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Log.d("HOWITWORKS", "onPageScrolle")
      }

      override fun onPageSelected(position: Int) {
        Log.d("HOWITWORKS", "onPageSelected$position")
        // Pages 0 to 2 show Next, and page 3, the last, hides it; swiping back from page 3 to page
        // 2 shows it again.
        if (position < 3) binding.nextButton.visibility = View.VISIBLE else binding.nextButton.visibility =
          View.GONE
      }

      override fun onPageScrollStateChanged(state: Int) {
        Log.d("HOWITWORKS", "onPageScrollStateChanged")
      }
    })
    binding.tutorialPager.adapter = tutorialsPagerAdapter
  }

  @Subscribe
  fun onPushNotificationEvent(notificationEvent: NotificationHandler) {
    notificationEvent.handle(this)
  }

  override fun onStart() {
    super.onStart()
    // Registered only while started, so a notification posted while the screen is in the
    // background is not handled here.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Requires a non-null fragment manager; a null one throws at construction.
   */
  private class TutorialsPagerAdapter(fm: FragmentManager?) :
    FragmentPagerAdapter(fm!!) {
    /**
     * All four fragments are built up front in init, and getItem hands out these same instances
     * rather than creating new ones.
     */
    private val tutorialsFragments = ArrayList<Fragment>()

    /**
     * Must match the four fragments added in init, since getItem indexes straight into that list.
     */
    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment = tutorialsFragments[position]

    init {
      val walkthroughBundle1 = Bundle()
      // Each walkthrough layout id goes in under the key WalkthroughFragment exposes, with one
      // bundle per fragment.
      walkthroughBundle1.putInt(WalkthroughFragment.Companion.getArgKey(), R.layout.walkthrough_one)
      val walkthroughFragment1: Fragment = WalkthroughFragment()
      walkthroughFragment1.arguments = walkthroughBundle1
      val walkthroughBundle2 = Bundle()
      walkthroughBundle2.putInt(WalkthroughFragment.Companion.getArgKey(), R.layout.walkthrough_two)
      val walkthroughFragment2: Fragment = WalkthroughFragment()
      walkthroughFragment2.arguments = walkthroughBundle2
      val walkthroughBundle3 = Bundle()
      walkthroughBundle3.putInt(WalkthroughFragment.Companion.getArgKey(), R.layout.walkthrough_three)
      val walkthroughFragment3: Fragment = WalkthroughFragment()
      walkthroughFragment3.arguments = walkthroughBundle3
      val walkthroughBundle4 = Bundle()
      walkthroughBundle4.putInt(WalkthroughFragment.Companion.getArgKey(), R.layout.walkthrough_four)
      val walkthroughFragment4: Fragment = WalkthroughFragment()
      walkthroughFragment4.arguments = walkthroughBundle4
      // Insertion order sets page order: walkthrough_one is page 0 and walkthrough_four is page 3.
      tutorialsFragments.add(walkthroughFragment1)
      tutorialsFragments.add(walkthroughFragment2)
      tutorialsFragments.add(walkthroughFragment3)
      tutorialsFragments.add(walkthroughFragment4)
    }
  }

  companion object {
  }
}
