/*
 * Shows a store's leaderboard, either the current board (order 0) or the previous one (order 1),
 * fetched through Retrofit and drawn into three circle slots, two card slots and an extra card for
 * the signed-in user. Every load goes through loadLeaderBoard. It starts the shimmer, locks the
 * switch buttons and replaces the in-flight call. On a 200 response it swaps in the new model,
 * applies the order and runs renderBoard. renderBoard resets every slot to placeholders before
 * binding real customers, so nothing from the previous board survives. All view access goes
 * through get(), so the binding must exist whenever a callback or click handler runs.
 */
package app.delivery

import app.analytics.AppUtils
import app.analytics.Logout
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.ApiBuilder
import app.binding.StoreLeaderBoardBinding
import com.facebook.shimmer.Shimmer
import java.util.Date
import java.util.Locale
import analytics.LogBundleBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.RankedCustomer as LeaderBoardCustomer
import tech.renlerex.shopx.data.models.Leaderboard as LeaderBoardModel
import tech.renlerex.shopx.ui.activities.PopupLeaderBoardGifts
import tech.renlerex.shopx.ui.customView.BoardWinnerCardView
import tech.renlerex.shopx.ui.customView.BoardWinnerCircleView
import app.util2.darkenHexColor
import app.util2.daysBetween
import app.util2.getColorCompat as getColor
import app.util2.getLocalizedMonthName
import app.util2.getScreenDensity
import app.util2.getToken

/**
 * Expects its Store through the "store" argument set by newInstance. loadLeaderBoard dereferences
 * the store with !!, so creating the fragment without it fails on the first load.
 */
class LeaderBoardFragment : Fragment() {

    /**
     * Holds the binding between onCreateView and onDestroyView. After onDestroyView it is null,
     * and get() throws.
     */
    private var binding: StoreLeaderBoardBinding? = null
    private var store: Store? = null
    /**
     * Start time of the last current board (order 0) that loaded. The previous-board header reads
     * this value, so it stays null until an order-0 load succeeds.
     */
    private var boardStartTime: Long? = null
    /**
     * Built with auto-start off, so it only runs when startShimmer calls startShimmer on the
     * container.
     */
    private var shimmerLoader: Shimmer? = null

    // Leader Board Model
    private var leaderBoardCall: Call<LeaderBoardModel>? = null
    /**
     * Starts as an empty model whose id is presumably unset. showError uses a null id to tell
     * "nothing loaded yet" apart from "a board is already on screen". Pull-to-refresh reuses its
     * order.
     */
    private var leaderBoardModel: LeaderBoardModel = LeaderBoardModel()

    companion object {
        // Puts the store under the "store" key, which readStoreArgument reads back in
        // onCreateView.
        fun newInstance(store: Store?): LeaderBoardFragment {
            val fragment =
                LeaderBoardFragment()
            val bundle = Bundle()
            bundle.putParcelable("store", store)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. The rest of this method relies on binding being set here,
        // because every helper reads it through get().
        binding = StoreLeaderBoardBinding.inflate(inflater)

        // Must run before applyStoreColors and the first load, since both dereference store.
        readStoreArgument(arguments)
        applyStoreColors()
        shimmerLoader = Shimmer
            .AlphaHighlightBuilder()
            .setAutoStart(false)
            .build()
        // Starts the shimmer right away; loadLeaderBoard starts it again just below, and
        // stopShimmer ends it once a response arrives.
        startShimmer(shimmerLoader)

        get().swipeRefresh.setOnRefreshListener {
            // Refreshes the board already on screen by reusing the order recorded by applyOrder on
            // the current model.
            loadLeaderBoard(leaderBoardModel.order)
        }

        get().cvGiftsBtn.setOnClickListener {
            val intent = Intent(
                context,
                PopupLeaderBoardGifts::class.java
            )
            intent.putExtra("leaderBoard", leaderBoardModel)
            // Passes the store's background color when it is non-empty. A null or empty color
            // falls back to the fixed hex string.
            val feature = store?.backgroundColor
            feature?.let {
                if (it.isNotEmpty()) {
                    intent.putExtra("store_color", it)
                } else {
                    intent.putExtra("store_color", "#41126C")
                }
            } ?: intent.putExtra("store_color", "#41126C")
            requireContext().startActivity(intent)
        }

        get().cvShowMe.setOnClickListener {
            // Order 1 loads the previous board; applyOrder then hides this button and shows the
            // back header.
            loadLeaderBoard(1)
        }

        get().layoutHeaderTemplate2.backIcon.setOnClickListener {
            // The back icon returns to the current board (order 0).
            loadLeaderBoard(0)
        }

        loadLeaderBoard(0)

        return get().root
    }

    private fun readStoreArgument(bundle: Bundle?) {
        if (bundle != null) {
            store = bundle.getParcelable("store")
        }
    }

    /**
     * Cancels any in-flight request when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (leaderBoardCall != null) {
            leaderBoardCall!!.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels before clearing the binding. The cancelled call then reaches onFailure, which
        // returns early instead of touching the released views.
        leaderBoardCall?.cancel()
        binding = null
    }

    /**
     * Disables the board-switch buttons until onResponse or onFailure re-enables them.
     * Pull-to-refresh is not blocked, and every load cancels the previous call before replacing
     * leaderBoardCall.
     */
    private fun loadLeaderBoard(order: Int) {
        startShimmer(shimmerLoader)
        disableButtons()
        leaderBoardCall?.cancel()
        // Builds a fresh API client for every load, using the stored token, and requests the board
        // for this store and order.
        leaderBoardCall =
                ApiBuilder(
                    "10.11.3",
                    239,
                    getToken(KoinzApplication.getInstance()),
                    LogBundleBuilder::logRequestDetailsAndHeaders
                )
                    .createApi()
                    .getLeaderboard(store!!.id, order)

        leaderBoardCall?.enqueue(object : Callback<LeaderBoardModel> {
            override fun onResponse(call: Call<LeaderBoardModel>, response: Response<LeaderBoardModel>) {

                // A status other than 200, 204, 401 or 500 updates no content, but the shimmer,
                // refresh indicator and buttons are still reset below.
                when (response.code()) {
                    200 -> {
                        get().llBoardInfoContainer.visibility = View.VISIBLE
                        get().layoutNoInternet.root.visibility = View.GONE
                        // A 200 response must carry a body. The new model replaces the old one
                        // before applyOrder writes the order into it.
                        leaderBoardModel = response.body()!!
                        // Records the order on the fresh model so a later pull-to-refresh repeats
                        // it. For order 0 it also saves the start time that a later previous-board
                        // header needs.
                        applyOrder(order)
                        renderBoard()
                    }
                    204 -> {
                        showError(getString(R.string.no_competiton_received))
                    }
                    401 -> {
                        // After logging out, the code still runs the three reset calls below.
                        Logout.logout(requireContext())
                    }
                    500 -> {
                        showError(getString(R.string.error_occurred_try_again))
                    }
                }

                stopShimmer()
                stopRefreshing()
                enableButtons()
            }

            override fun onFailure(call: Call<LeaderBoardModel>, t: Throwable) {
                // A cancelled call still reports here. Returning early keeps the handler from
                // touching views after they are gone or replaced by a newer load.
                if (call.isCanceled) return

                // A failure message containing "http 204", in any letter case, is reported as "no
                // competition" rather than as a lost connection.
                showError(
                    if (t.message?.lowercase(Locale.ROOT)?.contains("http 204") == true)
                        getString(R.string.no_competiton_received)
                    else
                        getString(R.string.error_no_internet_connection)
                )

                stopShimmer()
                stopRefreshing()
                enableButtons()
            }
        })
    }

    /**
     * The order matters: setupWinnerViews clears all slots first, the bind calls then fill only
     * the slots that have customers, and renderUserRank styles the user's slot last so the binding
     * does not overwrite it.
     */
    private fun renderBoard() {
        setupWinnerViews()

        setMonthHeader(get().tvBoardName, leaderBoardModel.startTime)

        updateCountdown()

        bindCircleWinners()
        bindCardWinners()

        // Show Your Rank
        renderUserRank()
    }

    /**
     * The user's index is -1 when the model has no "me" entry. Indices 0 to 4 map to the five
     * visible slots; -1 or anything from 5 up uses the separate card.
     */
    private fun renderUserRank() {
        val userRank = if (leaderBoardModel.me != null) {
            leaderBoardModel.getMeIndex()
        } else {
            -1
        }

        if (userRank == -1 || userRank >= 5) {
            // Show Special Card
            get().leaderWinnerCardYours.visibility = View.VISIBLE

            // The separate card gets the user's own rank, image and points, and its name is then
            // replaced with the "you" text.
            leaderBoardModel.me?.let {
                bindCardWinner(
                    it,
                    get().leaderWinnerCardYours
                )
            }
            get().leaderWinnerCardYours.setWinnerNameText(getString(R.string.winner_you_string))
        } else {
            get().leaderWinnerCardYours.visibility = View.GONE
            // Example: index 1 gives the second circle a white border and the "you" name, while
            // the other circles keep the translucent border set during binding.
            when (userRank) {
                0 -> {
                    get().leaderWinnerCircleFirst.setImageBorderColor(Color.WHITE)
                    get().leaderWinnerCircleFirst.setNameText(getString(R.string.winner_you_string))
                }
                1 -> {
                    get().leaderWinnerCircleSecond.setImageBorderColor(Color.WHITE)
                    get().leaderWinnerCircleSecond.setNameText(getString(R.string.winner_you_string))
                }
                2 -> {
                    get().leaderWinnerCircleThird.setImageBorderColor(Color.WHITE)
                    get().leaderWinnerCircleThird.setNameText(getString(R.string.winner_you_string))
                }
                3 -> {
                    // For the fourth or fifth place the cards container turns transparent. Both
                    // cards get their shadows back, but only the user's card shows its border,
                    // since setPlaceholderCard hid both borders and shadows.
                    applyCardStyle(true)
                    get().leaderWinnerCardForth.setHideCardShadow(false)
                    get().leaderWinnerCardFifth.setHideCardShadow(false)
                    get().leaderWinnerCardForth.setHideCardBorder(false)
                    get().leaderWinnerCardForth.setWinnerNameText(getString(R.string.winner_you_string))
                }
                4 -> {
                    applyCardStyle(true)
                    get().leaderWinnerCardForth.setHideCardShadow(false)
                    get().leaderWinnerCardFifth.setHideCardShadow(false)
                    get().leaderWinnerCardFifth.setHideCardBorder(false)
                    get().leaderWinnerCardFifth.setWinnerNameText(getString(R.string.winner_you_string))
                }
            }
        }
    }

    /**
     * With no board loaded yet, the error replaces the content with the no-internet layout. Once a
     * board is shown, it stays visible and the error appears as a toast.
     */
    private fun showError(text: String) {
        if (leaderBoardModel.id == null) {
            get().llBoardInfoContainer.visibility = View.GONE
            get().layoutNoInternet.root.visibility = View.VISIBLE
            get().layoutNoInternet.messageView.setText(text)
        } else {
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
        }
    }

    private fun bindCardWinner(user: LeaderBoardCustomer, cardView: BoardWinnerCardView) {
        // The image URL is a fixed prefix followed by the customer's image path.
        cardView.setProfileImageURL("https://api.example//" + user.image)
        cardView.setOrderText(user.rank.toString())
        cardView.setWinnerNameText(user.name)
        cardView.setWinnerPoints(
            user.totalPoints.toString(),
            AppUtils.pointsAcronymWord(requireActivity(), user.totalPoints)
        )
    }

    private fun bindCircleWinner(user: LeaderBoardCustomer, circleView: BoardWinnerCircleView) {
        circleView.setNameText(user.name)
        // Points are shown as the number, a space, then the word from AppUtils.pointsAcronymWord
        // for that count.
        circleView.setPointsText(
            user.totalPoints.toString() + " " + AppUtils.pointsAcronymWord(
                requireActivity(),
                user.totalPoints
            )
        )
        circleView.setProfileImageURL("https://api.example//" + user.image)
        circleView.setOrderCircleText(user.rank.toString())
        // Binding resets the border to translucent white; renderUserRank may later turn it white
        // for the user.
        circleView.setImageBorderColor(getColor(R.color.white_transparent))
    }

    private fun bindCircleWinners() {
        val customers = leaderBoardModel.customers
        if (customers != null) {
            // The list size guards each slot. Example: with two customers, only the first and
            // second circles are bound, and the third keeps its placeholder.
            val currentWinnerIndex = customers.size

            if (0 < currentWinnerIndex) {
                customers[0]?.let {
                    bindCircleWinner(
                        it,
                        get().leaderWinnerCircleFirst
                    )
                }
            }

            if (1 < currentWinnerIndex) {
                bindCircleWinner(
                    customers[1],
                    get().leaderWinnerCircleSecond
                )
            }

            if (2 < currentWinnerIndex) {
                bindCircleWinner(
                    customers[2],
                    get().leaderWinnerCircleThird
                )
            }
        }
    }

    private fun bindCardWinners() {
        val customers = leaderBoardModel.customers
        if (customers != null) {
            // Indices 3 and 4 fill the fourth and fifth cards only when the list is long enough.
            val currentWinnerIndex = customers.size

            if (3 < currentWinnerIndex) {
                bindCardWinner(
                    customers[3],
                    get().leaderWinnerCardForth
                )
            }

            if (4 < currentWinnerIndex) {
                bindCardWinner(
                    customers[4],
                    get().leaderWinnerCardFifth
                )
            }
        }
    }

    /**
     * Numbers the empty slots after the last customer by counting on from that customer's rank.
     * Example: with two customers and the last one ranked 2, lastIndex is 1, so the third circle
     * shows 3, the fourth card 4 and the fifth card 5. With an empty list, the numbers run from 1
     * to 5.
     */
    private fun setWinnerPlaceholders() {
        val customers = leaderBoardModel.customers
        var lastIndex = -1
        var lastRank = 0

        if (!customers.isNullOrEmpty()) {
            lastIndex = customers.size - 1
            lastRank = customers[lastIndex].rank
        }

        // Filled slots are skipped here; their rank comes from the bind calls instead.
        if (0 > lastIndex) {
            get().leaderWinnerCircleFirst.setOrderCircleText((++lastRank).toString())
        }

        if (1 > lastIndex) {
            get().leaderWinnerCircleSecond.setOrderCircleText((++lastRank).toString())
        }

        if (2 > lastIndex) {
            get().leaderWinnerCircleThird.setOrderCircleText((++lastRank).toString())
        }

        if (3 > lastIndex) {
            get().leaderWinnerCardForth.setOrderText((++lastRank).toString())
        }

        // This is the last slot, so it adds 1 without incrementing lastRank.
        if (4 > lastIndex) {
            get().leaderWinnerCardFifth.setOrderText((lastRank + 1).toString())
        }
    }

    /**
     * The slot views are reused across loads. Resetting them here clears the previous board's
     * names, highlights, transparent style and the user's card.
     */
    private fun setupWinnerViews() {
        get().nsvLeaderboardContainer.scrollTo(0, 0)

        applyCardStyle(false)

        // Set Place Holders before adding data
        setWinnerPlaceholders()

        // Top Three Place Holder
        setPlaceholderCircle(get().leaderWinnerCircleFirst)
        setPlaceholderCircle(get().leaderWinnerCircleSecond)
        setPlaceholderCircle(get().leaderWinnerCircleThird)

        // Winner 4 and 5 Place Holder
        setPlaceholderCard(get().leaderWinnerCardForth)
        setPlaceholderCard(get().leaderWinnerCardFifth)

        get().leaderWinnerCardYours.visibility = View.GONE
    }

    private fun applyStoreColors() {
        // A store without a background color keeps the layout's default colors. The darker shade
        // is darkenHexColor's result for a factor of 0.05.
        val backgroundColor = store!!.backgroundColor ?: return

        val backgroundColorInt = Color.parseColor(backgroundColor)
        val backgroundColorDarken =
            Color.parseColor(darkenHexColor(backgroundColor, 0.05))

        // Store Background Color
        get().tvLabelPrevMonth.setTextColor(backgroundColorInt)
        get().cvShowMe.setCardBackgroundColor(backgroundColorInt)
        get().clTopThreeWinners.setBackgroundColor(backgroundColorInt)

        // Darken color
        get().clBoardInfoHeader.root.setBackgroundColor(
            backgroundColorDarken
        )
        get().layoutHeaderTemplate2.root.setBackgroundColor(
            backgroundColorDarken
        )
        get().leaderWinnerCardYours.setCardBorderColor(backgroundColorInt)
    }

    /**
     * Only the two board-switch controls are locked; pull-to-refresh and the gifts button stay
     * active.
     */
    private fun disableButtons() {
        get().cvShowMe.isEnabled = false
        get().layoutHeaderTemplate2.backIcon.isEnabled = false
    }

    private fun enableButtons() {
        get().cvShowMe.isEnabled = true
        get().layoutHeaderTemplate2.backIcon.isEnabled = true
    }

    private fun setPlaceholderCircle(view: BoardWinnerCircleView) {
        view.setNameText("---")
        view.setPointsText("0 pts.")
        view.setProfileImageURL("https://api.example/")
        view.setImageBorderColor(getColor(R.color.white_transparent))
    }

    /**
     * Hides the border and shadow, which renderUserRank re-enables for the user's card.
     */
    private fun setPlaceholderCard(view: BoardWinnerCardView) {
        view.setProfileImageURL("https://api.example/")
        view.setWinnerNameText("---")
        view.setWinnerPoints("0", AppUtils.pointsAcronymWord(requireActivity(), 0))

        view.setHideCardBorder(true)
        view.setHideCardShadow(true)
    }

    /**
     * The shimmer is set before starting because it was built with auto-start off.
     */
    private fun startShimmer(shimmer: Shimmer?) {
        get().shimmerViewContainer.setShimmer(shimmer)
        get().shimmerViewContainer.startShimmer()
    }

    /**
     * Clears the shimmer after stopping, so the next load has to set it again in startShimmer.
     */
    private fun stopShimmer() {
        get().shimmerViewContainer.stopShimmer()
        get().shimmerViewContainer.setShimmer(null)
    }

    private fun stopRefreshing() {
        if (get().swipeRefresh.isRefreshing) {
            get().swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Skipped when the fragment has no context, for example when a response arrives after
     * detaching.
     */
    private fun setMonthHeader(monthView: TextView, boardStartTimestamp: Long?) {
        if (context != null) {
            monthView.text = requireContext().getString(
                R.string.month_leaderboard_header,
                getLocalizedMonthName(boardStartTimestamp)
            )
        }
    }

    private fun applyOrder(order: Int) {
        leaderBoardModel.order = order

        // Order 0 shows the current board's info header and the "show me" button. Any other order
        // shows the back header instead, titled from the saved boardStartTime rather than from the
        // loaded board.
        if (order == 0) {
            boardStartTime = leaderBoardModel.startTime

            // Set Current Board Info
            get().layoutHeaderTemplate2.root.visibility = View.GONE
            get().clBoardInfoHeader.root.visibility = View.VISIBLE
            get().tvLabelPrevMonth.visibility = View.VISIBLE

            get().cvShowMe.visibility = View.VISIBLE
        } else {
            get().layoutHeaderTemplate2.root.visibility = View.VISIBLE
            get().tvLabelPrevMonth.visibility = View.GONE

            // Hide prev board userRank card and layout
            get().cvShowMe.visibility = View.GONE

            // Hide Current Board Info
            get().clBoardInfoHeader.root.visibility = View.GONE

            // Set Prev Board header text
            setMonthHeader(
                get().layoutHeaderTemplate2.monthText,
                boardStartTime
            )
        }
    }

    /**
     * The end time must be present. Once it has passed, the days-left text keeps whatever it
     * showed before.
     */
    private fun updateCountdown() {
        val currentTime = Date().time
        val endTime = leaderBoardModel.endTime!!

        if (currentTime > endTime) {
            return
        }

        // Formatting with Locale.ENGLISH keeps the digits Western whatever the device locale.
        val daysRemaining = daysBetween(endTime, currentTime)
        get().clBoardInfoHeader.daysLeftText.text =
            String.format(Locale.ENGLISH, "%d", daysRemaining)
    }

    /**
     * The transparent style removes elevation, padding and background. The normal style uses an
     * elevation of 5 times getScreenDensity, with compat padding on a white background.
     */
    private fun applyCardStyle(isTransparent: Boolean) {
        if (isTransparent) {
            get().cvWinnersCardsContainer.cardElevation = 0.0f
            get().cvWinnersCardsContainer.useCompatPadding = false
            get().cvWinnersCardsContainer.setCardBackgroundColor(Color.TRANSPARENT)
        } else {
            get().cvWinnersCardsContainer.cardElevation =
                5 * getScreenDensity(requireContext())
            get().cvWinnersCardsContainer.useCompatPadding = true
            get().cvWinnersCardsContainer.setCardBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Throws if called while the view is gone. Callbacks must therefore run only while the binding
     * is set, which is why onFailure returns early for cancelled calls.
     */
    private fun get(): StoreLeaderBoardBinding {
        return binding!!
    }
}
