/*
 * Shows one announcement banner taken from the fragment arguments; tapping the banner image
 * records analytics and passes the announcement's type, value and extra data to the in-app router.
 * newInstance stores the announcement in the arguments, onCreate reads it back, and onCreateView
 * binds it to the inflated layout and attaches the click listener. The announcement must therefore
 * be in place before the view is created. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.binding.FragmentCarouselAnnouncementBinding
import app.routing2.InAppRouter
import org.json.JSONObject as AnalyticsEventParams
import tech.renlerex.shopx.data.database.models.Announcement

class AnnouncementFragment : Fragment() {

    private var _binding: FragmentCarouselAnnouncementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; at any other time _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!

    private var announcement: Announcement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCarouselAnnouncementBinding.inflate(inflater, container, false)

        bindAnnouncement()
        setupClickListener()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    private fun setupClickListener() {
        binding.imageView.setOnClickListener { onBannerClick(it) }
    }

    private fun bindAnnouncement() {
        binding.setAnnouncement(announcement)
    }

    private fun trackBannerClick() {
        Analytics.getInstance().trackEvent(AnalyticsEvents.tappedBannerCardEvent(announcement!!.id))
        val params: AnalyticsEventParams = AnalyticsEventParams()
        params.put("banner_id", announcement!!.id)
        FirebaseEventLogger.logEvent(context, AnalyticsEventNames.tappedBannerCard, Bundle())
        // The extra event fires only for the banner whose type is "screen" and whose value is
        // "screen_how_it_works".
        if (announcement!!.type == "screen" && announcement!!.value == "screen_how_it_works") {
            FirebaseEventLogger.logEvent(context, AnalyticsEventNames.tappedHowItWorks, Bundle())
        }
    }

    private fun readArguments(args: Bundle?) {
        // With no arguments, the announcement stays null.
        args?.let { announcement = it.getParcelable(ANNOUNCEMENT_BUNDLE_KEY) }
    }

    private fun onBannerClick(view: View) {
        // Analytics are sent before routing, so the event is recorded even if the route switches
        // screens.
        trackBannerClick()
        InAppRouter.dispatch(
            routeName = "home_carousel",
            type = announcement!!.type,
            path = announcement!!.value,
            additionalData = announcement!!.additionalData
        )
    }

    companion object {
        private const val ANNOUNCEMENT_BUNDLE_KEY = "ANNOUNCEMENT_BUNDLE_KEY"

        fun newInstance(announcement: Announcement?) = AnnouncementFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ANNOUNCEMENT_BUNDLE_KEY, announcement)
            }
        }
    }
}
