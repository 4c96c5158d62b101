/*
 * Shows one announcement popup read from the "app_announcement" intent extra, and logs a
 * screen-view event when it opens. Tapping the image records the tap, closes the popup and routes
 * through InAppRouter using the announcement's routing fields. The close icon and the background
 * only close it. When the activity is truly destroyed, PopupQueue shows the next popup, so queued
 * popups appear one after another.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import app.binding.ActivityAppAnnouncementPopupBinding
import app.popup.PopupQueue
import app.routing2.InAppRouter
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.RoutingItem

class AppAnnouncementPopupActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppAnnouncementPopupBinding

    private var announcement: RoutingItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppAnnouncementPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.announcementPopupScreen)
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        if (intent != null) {
            // If the extra is missing, announcement stays null: no image loads, and a tap only
            // closes the popup.
            announcement = intent.getParcelableExtra("app_announcement")
        }
        binding.ivAppAnnouncement.clipToOutline = true
        setupClickListeners()
        loadImage()
    }

    companion object

    private fun setupClickListeners() {
        binding.ivCloseIcon.setOnClickListener(::onCloseClick)
        binding.layout.setOnClickListener(::onDismissClick)
        binding.ivAppAnnouncement.setOnClickListener(::onAnnouncementClick)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onDismissClick(view: View) {
        finish()
    }

    private fun onAnnouncementClick(view: View) {
        // The tap is tracked before finishing, and a missing announcement sends a null id.
        markAsSeen()
        finish()
        announcement?.let {
            InAppRouter.dispatch(
                "app_announcement",
                it.routingType,
                it.routingValue,
                it.routingMetaData
            )
        }
    }

    private fun loadImage() {
        announcement?.let {
            val imageUrl = "https://api-core.example//" + it.image
            Glide
                .with(this)
                .load(imageUrl)
                .placeholder(R.color.grey_w)
                .error(R.color.grey_w)
                .into(binding.ivAppAnnouncement)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation recreates this popup, so advancing the queue then would show two popups at
        // once.
        if (!isChangingConfigurations) {
            PopupQueue.getInstance().showNext()
        }
    }

    private fun markAsSeen() {
        Analytics.getInstance()
            .trackEvent(AnalyticsEvents.tappedPopupEvent(announcement?.id))
    }
}
