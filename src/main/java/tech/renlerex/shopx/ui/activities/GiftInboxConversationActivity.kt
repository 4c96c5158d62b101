/*
 * Shows one conversation with a store: a header with the store's name and logo, and a
 * GiftInboxFragment hosted in the fragment container. The store and gift id come from the
 * launching intent's extras and are handed to the fragment when it is first created. The activity
 * stays registered with EventBus from onCreate to onDestroy. Gift-selection events therefore reach
 * the fragment's handleRedemption, and notification handlers run, even while the screen is
 * stopped.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics2.AnalyticsEventNames
import app.analytics2.FirebaseEventLogger
import app.analytics2.ScreenTargetNames
import app.binding.GiftInboxConversationBinding
import app.delivery.GiftInboxFragment
import app.push.GiftSelectedEvent
import app.push.NotificationHandler
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store

class GiftInboxConversationActivity : AppCompatActivity() {
  private lateinit var binding: GiftInboxConversationBinding
  private var store: Store? = null
  private var giftId: String? = null
  private lateinit var conversationFragment: GiftInboxFragment
  private fun onBackClick(view: View) {
    finish()
  }

  private fun bindStoreInfo() {
    // Without a store extra the header keeps its layout defaults.
    if (store == null) return
    binding.storeName.text = store!!.getName()
    Glide.with(this)
      .load("https://api-core.store.example//" + store!!.storeImage)
      .error(R.drawable.store_icon_blue)
      .placeholder(R.drawable.store_icon_blue)
      .into(binding.civStoreLogo)
  }

  /*
    Analytics
     */
  private fun logScreenView() {
    FirebaseEventLogger.logEvent(this, AnalyticsEventNames.visitedInboxThread, Bundle())
    val screenEventBundle = Bundle()
    screenEventBundle.putString(
      FirebaseAnalytics.Param.SCREEN_NAME,
      ScreenTargetNames.storeChatThreadScreen
    )
    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenEventBundle)
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = GiftInboxConversationBinding.inflate(layoutInflater)
    setContentView(binding.root)
    EventBus.getDefault().register(this)
    if (intent != null) {
      store = intent.getParcelableExtra("store")
      giftId = intent.getStringExtra("gift_id")
    }
    logScreenView()
    setupListeners()
    bindStoreInfo()
    // Created only after the extras are read. A null store or giftId is passed through as it is.
    // A recreated screen keeps the fragment that the fragment manager restored.
    val restored = supportFragmentManager.findFragmentById(R.id.fl_conversation_fragment_container)
    conversationFragment = restored as? GiftInboxFragment ?: GiftInboxFragment.Factory.newInstance(store, giftId).also {
      supportFragmentManager.beginTransaction().add(R.id.fl_conversation_fragment_container, it).commit()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onGiftRedeemedEvent(event: GiftSelectedEvent) {
    // Uses the store and gift ids carried by the event, not the ones this screen was opened with.
    conversationFragment.handleRedemption(event.storeId, event.giftId)
  }

  @Subscribe
  fun onPushNotificationEvent(notificationEvent: NotificationHandler) {
    // The handler is given this activity to act on.
    notificationEvent.handle(this)
  }

  private fun setupListeners() {
    binding.backIcon.setOnClickListener { view: View -> onBackClick(view) }
  }
}
