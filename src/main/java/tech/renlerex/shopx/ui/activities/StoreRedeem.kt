/*
 * Shows a redemption screen with the redemption code and the redeemed loyalty item's name, points
 * and image, all read from the launching intent, tinted in the store's colour. onCreate inflates
 * the view binding, logs a screen-view analytics event, wires the back button and fills the views.
 * Between onStart and onStop the activity is registered with the default EventBus, so
 * push-notification events posted in that window reach onPushNotificationEvent.
 */
package tech.renlerex.shopx.ui.activities

import app.analytics2.ScreenTargetNames
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import app.binding.StoreRedeemBinding
import app.push.NotificationHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import app.analytics.AppUtils
import app.analytics.setVisible

class StoreRedeem : AppCompatActivity() {
    private lateinit var binding: StoreRedeemBinding

    /**
     * When activity gets launched
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * Push screen name event
         */
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.redeemGiftScreen)
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        setupClickListeners()
        populateFromIntent()
    }

    /**
     * EventBus calls this for each posted NotificationHandler only while the activity is
     * registered, between onStart and onStop; the event decides what to do with this activity.
     */
    @Subscribe
    fun onPushNotificationEvent(notificationEvent: NotificationHandler) {
        notificationEvent.handle(this)
    }

    override fun onStart() {
        Log.d(TAG, "OnStart")
        super.onStart()
        // Paired with the unregister call in onStop, so each register made when the activity starts
        // has a matching call when it stops.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        Log.d(TAG, "onStop")
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any of the extras "code", "store", "item" and "isGiftOn" may be missing; the matching views
     * then keep their layout defaults, except the code text, which is set to null.
     */
    fun populateFromIntent() {
        val intent = this.intent
        val code = intent.getStringExtra("code")
        val store = intent.getParcelableExtra<Store>("store")
        val item = intent.getParcelableExtra<LoyaltyItem>("item")
        val isGiftOn = intent.getBooleanExtra("isGiftOn", false)

        binding.tvRedemptionCode.text = code

        if (item != null) {// fill item in view
            binding.tvRedeemItemName.text = item.name

            binding.tvRedeemItemPoints.text =
                getString(
                    R.string.points_with_points_string,
                    item.points,
                    AppUtils.pointsWord(this, item.points)
                )

            // The banner is only ever shown here, never hidden. It needs followerVisibility
            // exactly "visible" and isGiftOn true, and isGiftOn defaults to false when the extra
            // is absent.
            if (item.followerVisibility == "visible" && isGiftOn) {
                binding.followersBanner.setVisible()
            }
        }
        // set store color
        if (store?.backgroundColor != null && store.backgroundColor!!.isNotEmpty()) {
            binding.llTopBackground.setBackgroundColor(Color.parseColor(store.backgroundColor))
            // The cast requires the code view's background to be a GradientDrawable, so its fill
            // can be recoloured while its shape is kept.
            val background = binding.tvRedemptionCode.background as GradientDrawable
            background.setColor(Color.parseColor(store.backgroundColor))
            binding.tvRedemptionCode.background = background
            // changing status bar color
            val window = window
            window.statusBarColor = Color.parseColor(store.backgroundColor)
        }

        // set item image
        Glide.with(this)
            .load("https://assets.store.example//" + item?.image)
            .placeholder(R.drawable.ic_gift_item_placeholder)
            .error(R.drawable.ic_gift_item_placeholder)
            .into(binding.ivRedeemItem)
    }

    fun setupClickListeners() {
        binding.ivBackIcon.setOnClickListener { finish() }
    }

    companion object {
        private const val TAG = "StoreRedeemActivity"
    }
}
