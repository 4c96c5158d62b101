/*
 * Shows a leaderboard's gifts as an animated popup. onCreate logs a screen-view event, slides the
 * root in, prepares the list and reads the Leaderboard and store colour from the launching intent.
 * The okay button plays a slide-out animation and finishes only when that animation ends.
 */
package tech.renlerex.shopx.ui.activities

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.LeaderboardGiftAdapter
import app.analytics2.ScreenTargetNames
import app.binding.PopupLeaderBoardGiftsBinding
import app.util2.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.Leaderboard

class PopupLeaderBoardGifts : AppCompatActivity() {

    private lateinit var binding: PopupLeaderBoardGiftsBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PopupLeaderBoardGiftsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //custom optional screen name for firebase
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.leaderboardGiftsPopupScreen)
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        playEntryAnimation()
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvGiftsList.layoutManager = layoutManager
        binding.rvGiftsList.itemAnimator = DefaultItemAnimator()
        binding.btnOkay.setOnClickListener (this::onCloseClicked)
        displayLeaderBoard()
    }

    private fun displayLeaderBoard() {
        val launcherIntent = intent
        // The intent must carry a Leaderboard under "leaderBoard", because the non-null cast fails
        // otherwise. store_color may be absent, in which case it is passed on as null.
        val leaderBoard = launcherIntent.getSerializableExtra("leaderBoard") as Leaderboard
        val storeColor = launcherIntent.getStringExtra("store_color")
        val gifts = leaderBoard.leaderBoardGifts
        // With no gifts the list gets no adapter and stays empty, while the month is still set
        // from startTime.
        if (gifts != null) {
            val adapter = LeaderboardGiftAdapter(gifts,storeColor)
            binding.rvGiftsList.adapter = adapter
        }
        binding.tvMonth.text = CommonUtils.getLocalizedMonthName(leaderBoard.startTime)
    }

    private fun playEntryAnimation() {
        val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_down)
        binding.clPopupRoot.startAnimation(slideUp)
    }

    private fun onCloseClicked(view: View) {
        //Close popup
        slideOutAndClose()

    }

    private fun slideOutAndClose() {
        val slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_up)
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Finishing in onAnimationEnd lets the slide-out play in full. The root is hidden
            // first because a view animation without fillAfter draws the view back in its original
            // place when it ends.
            override fun onAnimationEnd(animation: Animation) {
                binding.clPopupRoot.visibility = View.GONE
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.clPopupRoot.startAnimation(slideOut)
    }
}
