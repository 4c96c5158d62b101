/*
 * Shows a popup that announces the customer's leaderboard rank for one store, plays a trophy
 * animation, and then offers a way into that store's leaderboard tab. onCreate reads the operation
 * and store from the intent extras, marks the operation seen and syncs it, and enqueues the rank
 * request whose response fills in the rank text. The animations start in onResume and chain
 * through their listeners: the stripe rotation reveals the result views, and the small crown's
 * animation then sets the flag that lets a background tap close the popup. The previous non-popup
 * activity on the application's activity stack decides whether the button switches tab, only
 * closes, or navigates to the store. When the popup is destroyed for good, the popup queue is
 * asked to show its next entry.
 */
package tech.renlerex.shopx.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Logout
import app.analytics.StorePickupNavigator
import app.api.ApiBuilder
import app.binding.ActivityPopUpLeaderboardBinding
import app.converters.OperationSyncer
import org.json.JSONObject as JsonObject
import analytics.LogBundleBuilder as RequestLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response as ApiResponse
import app.popup.PopupQueue
import app.util2.CommonUtils
import app.util2.getToken
import com.bumptech.glide.Glide
import com.google.gson.JsonObject as AnalyticsEventParams
import org.json.JSONException
import java.net.HttpURLConnection
import java.util.Locale
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation
import tech.renlerex.shopx.data.database.models.Store

class PopupLeaderboard : AppCompatActivity() {
    private lateinit var binding: ActivityPopUpLeaderboardBinding

    /**
     * Both fields are set only by readIntentExtras. markSeen, loadStoreDetails and fetchMyRank
     * read them with !!, so the intent must carry both extras, which createIntent puts under the
     * matching keys.
     */
    private var operation: LeaderboardPopupOperation? = null
    private var store: Store? = null
    /**
     * Set only when the small crown's translate animation ends. Until then, background taps are
     * ignored and every onResume restarts the trophy sequence.
     */
    private var animationDone = false
    /**
     * Assigned in fetchMyRank, the last step of onCreate. closePopup cancels it, which relies on
     * onCreate having finished first.
     */
    private lateinit var getMyRankCallback: Call<AnalyticsEventParams>
    /**
     * sameStoreOpen is true when the previous non-popup activity is a StoreMainActivity for the
     * same store id. canClose stays true unless that screen is on a tab other than
     * "leaderboard_tab". With the same store on another tab, the button switches tabs. With the
     * same store already on the leaderboard, it only closes. With any other screen, it opens the
     * store.
     */
    private var sameStoreOpen = false
    private var canClose = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopUpLeaderboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (CommonUtils.isArabic()) {
            binding.tvTopUsersLabel.visibility = View.GONE
        }

        // Listeners are bound first but fire only after onCreate returns. readIntentExtras must
        // run before markSeen and fetchMyRank, because both read the fields it sets.
        bindClickListeners()
        readIntentExtras()
        markSeen()
        fetchMyRank()
    }

    private fun markSeen() {
        // The operation is marked seen and synced as soon as the popup is created, before and
        // regardless of the rank request's outcome.
        operation!!.seen = 1
        OperationSyncer.getInstance.syncLeaderboardPopupOperations(operation!!)
    }

    private fun bindClickListeners() {
        binding.btnSeeTopUsers.setOnClickListener {
            closePopup()
            val previousActivity: Activity? =
                findPreviousActivity()
            // The cast holds because sameStoreOpen is set only when the previous activity is a
            // StoreMainActivity. When the same store is already on the leaderboard tab, neither
            // branch runs and the tap just closes.
            if (sameStoreOpen && !canClose) {
                (previousActivity as StoreMainActivity).selectTab("leaderboard_tab")
            } else if (!sameStoreOpen) {
                openStoreLeaderboard()
            }
        }

        // A background tap closes the popup only after the whole animation chain has ended, so the
        // reveal cannot be cut short.
        binding.leaderboardRoot.setOnClickListener {
            if (animationDone)
                closePopup()
        }
    }

    private fun closePopup() {
        // Cancelling the pending rank request makes its onFailure return early instead of showing
        // a toast on a closed popup.
        finish()
        getMyRankCallback.cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // closePopup is called after super so that the rank request is also cancelled on back.
        closePopup()
    }

    override fun onResume() {
        super.onResume()
        if (!animationDone) {
            startTrophyAnimation()
        }
    }

    private fun readIntentExtras() {

        val intent = intent ?: return

        // If either extra is missing, this returns silently and leaves both fields null.
        if (!intent.hasExtra("leaderboard_operation") ||
            !intent.hasExtra("store")
        ) return


        operation = intent.getParcelableExtra("leaderboard_operation")
        store = intent.getParcelableExtra("store")

        loadStoreDetails()

    }

    private fun openStoreLeaderboard() {
        // The intent asks StoreMainActivity for the leaderboard tab; StorePickupNavigator is
        // handed that intent together with the store id.
        val intent = StoreMainActivity.createIntent(this, "leaderboard_tab")
        StorePickupNavigator(
            store!!.id,
            this,
            intent
        ).start()
    }

    /**
     * Expects a JSON object with an integer "customer_rank". For example, 7 is formatted into
     * R.string.hash_rank. A missing key or malformed text prints a stack trace and leaves the rank
     * text unchanged.
     */
    private fun showRank(rawResponse: String) {
        try {
            val jsonObject = JsonObject(rawResponse)
            val rank: Int = jsonObject.getInt("customer_rank")
            val rankString = getString(R.string.hash_rank, rank)
            binding.tvRank.text = rankString
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    private fun loadStoreDetails() {
        val store = store!!
        // Compares the previous non-popup activity's store id with this popup's store to fill
        // sameStoreOpen and canClose.
        findPreviousActivity()?.let {
            if (it is StoreMainActivity) {
                if (it.store.id == store.id) {
                    sameStoreOpen = true
                    if (it.currentFragmentKey != "leaderboard_tab") {
                        canClose = false
                    }
                }
            }
        }

        // When the same store already shows its leaderboard, the button only closes, so its label
        // becomes the okay string.
        if (sameStoreOpen && canClose) {
            binding.btnSeeTopUsers.text = getString(R.string.okay_string)
        }

        // The store image path is appended to a fixed base address, and the default placeholder is
        // shown both while loading and on failure.
        Glide.with(this).load("https://api-core.shop.example//" + store.storeImage)
            .error(R.drawable.ic_placeholder_default)
            .placeholder(R.drawable.ic_placeholder_default)
            .into(binding.civStoreIcon)

        binding.tvStoreName.text = store.name
    }

    private fun fetchMyRank() {
        val store = store!!

        // ApiBuilder receives two fixed literal arguments, the token stored for the application
        // context, and a request-logging function reference.
        val myRankApi = ApiBuilder(
            "10.11.3",
            239,
            app.util2.getToken(KoinzApplication.appContext),
            RequestLogger::logRequestDetailsAndHeaders
        ).createApi()
        getMyRankCallback = myRankApi.getMyRank(store.id)
        getMyRankCallback.enqueue(object : Callback<AnalyticsEventParams> {
            override fun onResponse(
                call: Call<AnalyticsEventParams>,
                response: ApiResponse<AnalyticsEventParams>
            ) {
                // Only 401, 200 and 500 are handled: 401 logs the user out, 200 shows the rank,
                // 500 shows a retry toast. Any other status code is ignored.
                when (response.code()) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        Logout.logout(this@PopupLeaderboard)
                    }
                    HttpURLConnection.HTTP_OK -> {
                        // The Gson body is serialised back to JSON text for org.json parsing. A
                        // null body becomes the text "null", which showRank's parser rejects.
                        showRank(response.body().toString())
                    }
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        Toast.makeText(
                            this@PopupLeaderboard,
                            getString(R.string.error_occurred_try_again),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<AnalyticsEventParams>, t: Throwable) {
                // A cancellation from closePopup is also reported here, and this check keeps it
                // from producing a no-connection toast.
                if (call.isCanceled) return
                Toast.makeText(
                    this@PopupLeaderboard,
                    getString(R.string.error_no_internet_connection),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Runs every animation for the leaderboard trophy and user ranking
     */
    private fun startTrophyAnimation() {
        // Only the big crown's scaling and the stripe rotation start here. The stripe's end
        // reveals the result views, whose small-crown animation fades out the big crown on start
        // and sets animationDone on end.
        binding.ivCrownBig.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.start_trophy_scale
            )
        )
        binding.ivStripe.startAnimation(stripesAnimation())
    }

    private fun crownAnimation(): Animation {
        val crownAnim = AnimationUtils.loadAnimation(this, R.anim.translate_up_and_scale)
        crownAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Starting the fade on ivCrownBig replaces its scale animation, so the big crown
                // fades out just as the small crown moves in.
                binding.ivCrownBig.startAnimation(crownFadeAnimation())
            }

            override fun onAnimationEnd(animation: Animation) {
                animationDone = true
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        return crownAnim
    }

    private fun crownFadeAnimation() =
        AnimationUtils.loadAnimation(this, R.anim.fade_to_invisible).also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Hiding the view once the fade ends keeps the big crown from reappearing
                    // after its animation stops.
                    binding.ivCrownBig.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
        }

    private fun stripesAnimation() =
        AnimationUtils.loadAnimation(this, R.anim.stripes_rotation).also {
            it.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    showResultViews()
                    // showResultViews runs first so the reveal starts at the moment the rotation
                    // ends, and the stripe view is then detached from the root.
                    binding.leaderboardRoot.removeView(binding.ivStripe)
                }

                override fun onAnimationStart(animation: Animation) {
                    // The stripe becomes visible only as its rotation begins.
                    binding.ivStripe.visibility = View.VISIBLE
                }
            })
        }

    /**
     * Reveals the button, small crown, card background and text group, then starts their entry
     * animations together; ivCrown's animation continues the chain.
     */
    private fun showResultViews() {
        binding.btnSeeTopUsers.visibility = View.VISIBLE
        binding.ivCrown.visibility = View.VISIBLE
        binding.vCardBackground.visibility = View.VISIBLE
        binding.clLeaderboardPopupTvs.visibility = View.VISIBLE

        binding.clLeaderboardPopupTvs.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fade_and_slide_in
            )
        )

        binding.btnSeeTopUsers.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.fade_and_slide_down
            )
        )

        binding.ivCrown.startAnimation(
            crownAnimation()
        )
    }

    // Top-most activity on the stack whose class name does not mark it as a popup
    private fun findPreviousActivity() =
        (application as KoinzApplication).activityStack.let { activityStack ->
            if (activityStack.size < 2) return@let null
            // Walks from the top of the stack downward. For example, [Main, Store,
            // PopupLeaderboard] yields Store, while [Main, PopupX, PopupLeaderboard] yields Main.
            // The class-name match on "popup" is case-insensitive.
            for (i in activityStack.size - 1 downTo 0) {
                val activity = activityStack[i]
                if (!activity::class.java.name.lowercase(Locale.ROOT).contains("popup")) {
                    return@let activity
                }

                if (i == 0) {
                    return@let null
                }
            }

            null
        }

    override fun onDestroy() {
        super.onDestroy()
        // A configuration change recreates this popup, so the queue advances only when the popup
        // actually goes away.
        if (!isChangingConfigurations) {
            PopupQueue.getInstance().showNext()
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            operation: LeaderboardPopupOperation?,
            store: Store?
        ): Intent {
            // Stores both values under the keys that readIntentExtras checks for.
            return Intent(context, PopupLeaderboard::class.java).apply {
                putExtra("leaderboard_operation", operation)
                putExtra("store", store)
            }
        }
    }
}
