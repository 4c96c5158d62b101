/*
 * Renders a store's loyalty items as a vertical progress path, one row per item, and handles taps
 * on those rows. Each row shows the item's name, price in points and image. A row is locked unless
 * the store's points cover the price and no follower gate applies. The row's path artwork and the
 * weight of its character marker show how far the store's points sit between this item and its
 * neighbours. A tap shows a follower dialog, redeems the item through the API and opens
 * StoreRedeem, or explains why the item is locked. A one-time tooltip is anchored to the first
 * row. The tooltip and tutorialShown fields and a SharedPreferences flag together make sure that
 * tooltip is shown only once.
 */
package app.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.analytics.AppUtils
import app.analytics.LoadingDialog
import app.analytics.setGone
import app.analytics.setInvisible
import app.analytics.setVisible
import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.analytics3.EventValue
import app.api.ApiBuilder
import app.binding.MyPointsRowBinding
import app.binding.RowMyPointsBinding
import com.bumptech.glide.Glide
import de.hdodenhof.circleimageview.CircleImageView
import dialogs.MapLockedLoyaltyItemDialogFragment
import dialogs.MapLockedUnFollowedLoyaltyItemDialogFragment
import dto.RedeemResponse
import retrofit2.Response as ApiResponse
import retrofit2.Call
import com.google.gson.JsonObject as AnalyticsEventParams
import analytics.ApiLogger
import analytics.LogBundleBuilder as RequestLogger
import network.BaseRetrofitCallback
import sync.SyncManager
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.ui.activities.StoreRedeem
import tooltip.ToolTip
import app.util2.CommonUtils
import app.util2.getToken
import kotlin.math.ceil

class MyPointsAdapter(
    private val store: Store,
    private val items: List<LoyaltyItem>,
    private val fragmentManager: FragmentManager,
    private val giftsOn : Boolean,
): RecyclerView.Adapter<MyPointsAdapter.BaseViewHolder>() {
    /**
     * The tooltip currently on screen, or null. While it is non-null, showTutorial will not create
     * another one.
     */
    private var tooltip : ToolTip? = null
    /**
     * Set from outside through markTutorialShown. When true, it stops the tooltip even if the
     * preference flag was never written.
     */
    private var tutorialShown: Boolean = false

    /**
     * Called at the start of every row tap and from the tooltip overlay. Clearing the field after
     * dismissing keeps a second call from acting on a tooltip that is already gone.
     */
    private fun dismissTutorial() {
        tooltip?.let {
            it.dismiss()
            tooltip = null
        }
    }
    /**
     * Layout weights for the character marker. Even rows and the header use minPoints, odd rows
     * use maxPoints. Because maxPoints is 40 minus minPoints, the arrays are {3, 22, 38} and {37,
     * 18, 2}, and each matching pair sums to 40.
     */
    companion object {
        private val minPoints = intArrayOf(3, 22, 38)
        private val maxPoints = intArrayOf(40 - minPoints[0], 40 - minPoints[1], 40 - minPoints[2])
    }

    private fun showGiftDialog(item: LoyaltyItem) {
        MapLockedLoyaltyItemDialogFragment.newInstance(store,item,giftsOn)
            .show(fragmentManager,MapLockedLoyaltyItemDialogFragment.TAG)
    }

    private fun showPointsDialog(item: LoyaltyItem) {
        MapLockedUnFollowedLoyaltyItemDialogFragment.create(store,item)
            .show(fragmentManager,MapLockedUnFollowedLoyaltyItemDialogFragment.tag)
    }
    /**
     * Logs a tap on a locked gift. The pts argument carries the points still missing, and
     * pointsPerDollar carries the rounded-up currency amount computed in onClick.
     */
    private fun logRedeemEvent(storeId : String,storeName : String,storeEnName: String,storeArName: String,storeType : String,itemName : String, pts : Int, pointsPerDollar : Int, type : String){
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.tappedLockedGiftEvent(storeId,storeName,storeEnName,storeArName,storeType,itemName,pts,pointsPerDollar,type)
        )
    }
    private fun logRedeemEventSimple(storeId : String,storeName : String,storeEnName: String,storeArName: String,storeType : String,storeOrderType : String,itemName : String, type : String){
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.tappedUnlockedGiftEvent(storeId,storeName,storeEnName,storeArName,storeType,storeOrderType,itemName,type)
        )
    }
    /**
     * Holds the binding logic shared by both row layouts. Subclasses only map their binding's
     * views onto the abstract properties below and place the left spacer with applyLayoutParams.
     */
    abstract inner class BaseViewHolder(binding : ViewBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val context = itemView.context
        /**
         * Read lazily and first read in bindItem, before this holder changes the overlay. It
         * therefore holds the drawable from the inflated layout, so a recycled holder can put it
         * back after showing the follower background.
         */
        private val defaultOverlayBackground by lazy { lockedOverlay.background }
        /**
         * Captured in bindDetails before the margin is first overwritten, so later binds can
         * restore the layout's original bottom margin.
         */
        private val defaultLockedIconMargin by lazy { (lockedIcon.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin }

        abstract fun applyLayoutParams(params: LinearLayout.LayoutParams)
        abstract val pointsView: TextView
        abstract val nameView: TextView
        abstract val lockedIcon: ImageView
        abstract val lockedOverlay: View
        abstract val itemImage: CircleImageView
        abstract  val pathImage: ImageView
        abstract val characterImage: ImageView
        abstract val characterLayout: LinearLayout
        // followers banner
        abstract val followersBanner: ImageView

        /**
         * Works out two band widths for the row: one third of the point gap to the previous item,
         * and one third of the gap to the next item. It then binds the texts, lock state and
         * character artwork. Example: items priced 10, 40 and 70 at position 1 give minPointsDiff
         * (40-10)/3 = 10 and maxPointsDiff (70-40)/3 = 10.
         */
        private fun bindItem(position: Int) {
            val item = items[position]
            val minPointsDiff: Float
            val maxPointsDiff: Float
            // The first item has no previous neighbour, so its lower band is a third of its own
            // price.
            if (position == 0) {
                val nextPoint = position + 1
                val next: LoyaltyItem? = if (nextPoint != items.size) {
                    items[nextPoint]
                } else {
                    null
                }
                // This uses integer division before the conversion, so a price of 10 gives 3.0
                // rather than 3.33. The other branches divide by 3.0.
                minPointsDiff = (item.points / 3).toFloat()
                // With a single item there is no next neighbour, so maxPointsDiff is 0 and
                // bindFirstCharacter treats any diff of 0 or more as past the item.
                maxPointsDiff = if (next != null) {
                    val nextPointValue =
                        if (nextPoint != items.size) next.points else item.points + 1
                    ((nextPointValue - item.points) / 3.0).toFloat()
                } else {
                    0f
                }
                showTutorial(this)
            } else if (position >= items.size - 1) {
                val previous: LoyaltyItem = items[position - 1]
                minPointsDiff = ((item.points - previous.points) / 3.0).toFloat()
                // This always evaluates to 1/3, because the last item has no next neighbour.
                maxPointsDiff = ((item.points + 1 - item.points) / 3.0).toFloat()
            } else {
                val previous: LoyaltyItem = items[position - 1]
                val next: LoyaltyItem = items[position + 1]
                minPointsDiff = ((item.points - previous.points) / 3.0).toFloat()
                maxPointsDiff = ((next.points - item.points) / 3.0).toFloat()
            }

            bindDetails(position)
            // This is the follower gate: gifts are on, the store is not followed and the item is
            // marked visible to followers. In that case the name and points are hidden even if
            // enough points exist.
            if(giftsOn && !store.isFollowed && item.followerVisibility == "visible"){
                setInvisible(pointsView)
                setInvisible(nameView)
            }else{
                setVisible(pointsView)
                setVisible(nameView)
            }

            val defaultBackground = defaultOverlayBackground
            // A row unlocks only when it is not follower-gated and the store's points reach the
            // item's price. Every other case shows the lock icon and overlay.
            if(!(giftsOn && !store.isFollowed && item.followerVisibility == "visible") && (store.points >= items[position].points)){
                lockedIcon.visibility = View.GONE
                lockedOverlay.visibility = View.GONE
                itemImage.borderWidth = context.resources.getDimension(R.dimen._2sdp).toInt()
            }else{
                lockedIcon.visibility = View.VISIBLE
                lockedOverlay.visibility = View.VISIBLE
                // A gated row gets its own overlay drawable. Any other locked row restores the
                // captured default, because a recycled holder may still carry the gated
                // background.
                if(!store.isFollowed && item.followerVisibility == "visible" && giftsOn)
                    lockedOverlay.setBackgroundResource(R.drawable.oval_1001c1c1e_solid)
                else
                    lockedOverlay.background = defaultBackground

                // Locked rows have no image border, while unlocked rows get the _2sdp border set
                // above.
                itemImage.borderWidth = 0
            }

            // The first and last rows use their own artwork sets. Everything in between uses
            // bindMiddleCharacter.
            if (position == 0) {
                bindFirstCharacter(minPointsDiff, maxPointsDiff, position)
            } else if (position == items.size - 1) {
                bindLastCharacter(minPointsDiff, position)
            } else {
                bindMiddleCharacter(minPointsDiff, maxPointsDiff, position)
            }
        }

        /**
         * Starts a sync through SyncManager. It runs after the server rejects a redeem with 403,
         * so the locally shown points can be refreshed.
         */
        private fun syncFromPrefs() {
            val syncManager = SyncManager.obtain(context)
            syncManager.startSyncFromPrefs(context)
        }

        /**
         * Picks the path image and the character weight from pointDiff, the store's points minus
         * this item's price. Example with minPointsDiff 10 and maxPointsDiff 10: below -20 shows
         * path 9 with no character, -20 to -10 shows 6, -10 to 0 shows 8, 0 to 10 shows 7, and 10
         * or more shows path 5 with no character.
         */
        private fun bindMiddleCharacter(
            minPointsDiff: Float,
            maxPointsDiff: Float,
            position: Int
        ) {

            val params = characterLayout.layoutParams as LinearLayout.LayoutParams
            val pointDiff = (store.points - items[position].points).toFloat()
            // View type 0 means an even, non-first row, which uses the even artwork and the
            // minPoints weights. Odd rows use the odd artwork and the maxPoints weights.
            if (getItemViewType(position) == 0) {
                if (pointDiff + 2 * minPointsDiff < 0) {
                    pathImage.setImageResource(R.drawable.ic_store_point9_even)
                    characterImage.visibility = View.GONE
                } else if (pointDiff + minPointsDiff < 0) {
                    setCharacter(R.drawable.ic_store_point6_even, View.VISIBLE, params, minPoints[0])
                } else if (pointDiff < 0) {
                    setCharacter(R.drawable.ic_store_point8_even, View.VISIBLE, params, minPoints[1])
                } else if (pointDiff - maxPointsDiff >= 0) {
                    // bindItem sends the last position to bindLastCharacter, so from there this
                    // check only matters if the method is called for the last row by another path.
                    if (position == items.size - 1) {
                        setCharacter(R.drawable.ic_store_point7_even, View.VISIBLE, params, minPoints[2])
                    } else {
                        pathImage.setImageResource(R.drawable.ic_store_point5_even)
                        characterImage.visibility = View.GONE
                    }
                } else {
                    setCharacter(R.drawable.ic_store_point7_even, View.VISIBLE, params, minPoints[2])
                }
            } else {
                if (pointDiff + 2 * minPointsDiff < 0) {
                    pathImage.setImageResource(R.drawable.point_odd_path_9)
                    characterImage.visibility = View.GONE
                } else if (pointDiff + minPointsDiff < 0) {
                    setCharacter(R.drawable.point_odd_character_6, View.VISIBLE, params, maxPoints[0])
                } else if (pointDiff < 0) {
                    setCharacter(R.drawable.point_odd_character_8, View.VISIBLE, params, maxPoints[1])
                } else if (pointDiff - maxPointsDiff >= 0) {
                    if (position == items.size - 1) {
                        setCharacter(R.drawable.point_odd_character_7, View.VISIBLE, params, maxPoints[2])
                    } else {
                        pathImage.setImageResource(R.drawable.point_odd_path_5)
                        characterImage.visibility = View.GONE
                    }
                } else {
                    setCharacter(R.drawable.point_odd_character_7, View.VISIBLE, params, maxPoints[2])
                }
            }
            // The weight is changed on the existing params object, so it has to be assigned back
            // for the layout to take the new weight.
            characterLayout.layoutParams = params
        }

        /**
         * Uses the same bands as middle rows, but without the "far below" case. An item the store
         * is far from still shows character 6.
         */
        private fun bindFirstCharacter(
            minPointsDiff: Float,
            maxPointsDiff: Float,
            position: Int
        ) {
            val params = characterLayout.layoutParams as LinearLayout.LayoutParams
            val diff = (store.points - items[position].points).toFloat()
            when {
                diff + minPointsDiff < 0 -> {
                    setCharacter(R.drawable.point_even_start_character_6, View.VISIBLE, params, minPoints[0])
                }
                diff < 0 -> {
                    setCharacter(R.drawable.point_even_start_character_8, View.VISIBLE, params, minPoints[1])
                }
                // Once the store is a full band past the first item, the path-5 artwork is shown.
                // The character is made INVISIBLE rather than GONE here, so it still takes up
                // layout space.
                diff - maxPointsDiff >= 0 -> {
                    pathImage.setImageResource(R.drawable.point_even_path_5)
                    characterImage.visibility = View.INVISIBLE
                }
                else -> setCharacter(R.drawable.point_even_start_character_7, View.VISIBLE, params, minPoints[2])
            }
            characterLayout.layoutParams = params
        }

        /**
         * Here the row's parity picks the artwork set, even rows with minPoints and odd rows with
         * maxPoints. There is no upper band, so any diff of 0 or more shows character 7.
         */
        private fun bindLastCharacter(minPointsDiff: Float, position: Int) {
            val params = characterLayout.layoutParams as LinearLayout.LayoutParams
            val diff = (store.points - items[position].points).toFloat()
            if (position % 2 == 0) {
                when {
                    diff + 2 * minPointsDiff < 0 -> {
                        pathImage.setImageResource(R.drawable.point_even_path_9)
                        characterImage.visibility = View.GONE
                    }
                    diff + minPointsDiff < 0 -> {
                        setCharacter(R.drawable.point_even_character_6, View.VISIBLE, params, minPoints[0])
                    }
                    diff < 0 -> {
                        setCharacter(R.drawable.point_even_character_8, View.VISIBLE, params, minPoints[1])
                    }
                    else ->  setCharacter(R.drawable.point_even_character_7, View.VISIBLE, params, minPoints[2])
                }
            } else {
                when {
                    diff + 2 * minPointsDiff < 0 -> {
                        pathImage.setImageResource(R.drawable.point_odd_end_path_9)
                        characterImage.visibility = View.GONE
                    }
                    diff + minPointsDiff < 0 -> {
                        setCharacter(R.drawable.point_odd_end_character_6, View.VISIBLE, params, maxPoints[0])
                    }
                    diff < 0 -> {
                        setCharacter(R.drawable.point_odd_end_character_8, View.VISIBLE, params, maxPoints[1])
                    }
                    else -> setCharacter(R.drawable.point_odd_end_character_7, View.VISIBLE, params, maxPoints[2])
                }
            }

            characterLayout.layoutParams = params
        }

        /**
         * The spacer is 0 px wide and 10 px tall, and its share of the row comes only from its
         * weight. Even rows, including the header at position 0, get weight 26, while odd rows get
         * 4.
         */
        private fun applyEvenLayout() {
            val params = LinearLayout.LayoutParams(
                0,
                10
            )
            params.weight = 26f
            applyLayoutParams(params)
        }

        private fun applyOddLayout() {
            val params = LinearLayout.LayoutParams(
                0,
                10
            )
            params.weight = 4f
            applyLayoutParams(params)
        }

        /**
         * Sends a redeem request whose JSON body carries only item_id, using the stored token. A
         * modal loading dialog is shown until a response or failure arrives.
         */
        private fun redeemItem(item: LoyaltyItem) {
            val jsonObject = AnalyticsEventParams()
            jsonObject.addProperty("item_id",item.id)
            val loginApi = ApiBuilder(
                    "10.11.3",
                    239, getToken(KoinzApplication.getInstance()), RequestLogger::logRequestDetailsAndHeaders
            )
            val api = loginApi.createApi().redeem(jsonObject)
            LoadingDialog.showLoading(context)
            // Both callbacks dismiss the loading dialog first, so it is closed whatever the
            // outcome.
            api.enqueue(object : BaseRetrofitCallback<RedeemResponse>(
                    loginApi.sessionId,
                    ApiLogger()
            ) {
                override fun onRequestFailure(call: Call<RedeemResponse>, t: Throwable) {
                    Log.v("MyPointsAdapter", "onFailure :: " + t.message + " ::  " + call)
                    LoadingDialog.dismissLoading()
                    Toast.makeText(context, R.string.error_no_internet_connection, Toast.LENGTH_LONG)
                            .show()
                }

                override fun onRequestSuccess(
                        call: Call<RedeemResponse>,
                        response: ApiResponse<RedeemResponse>
                ) {
                    LoadingDialog.dismissLoading()
                    Log.v("MyPointsAdapter", "onResponse redeemCallBackFunction :: " + response.code())
                    // On a 2xx response, StoreRedeem is opened with the returned code, the store,
                    // the item and the giftsOn flag.
                    if (response.isSuccessful()) {
                        Log.v("MyPointsAdapter", "response success :: " + response.code() + " ::  " + response.body())
                        val dataResponse = response.body()
                        val intent = Intent(context, StoreRedeem::class.java)
                        intent.putExtra("code", dataResponse!!.code)
                        intent.putExtra("store", store)
                        intent.putExtra("item", item)
                        intent.putExtra("isGiftOn", giftsOn)
                        context.startActivity(intent)
                    } else {
                        // A 403 is treated as not enough points, so local data is re-synced and
                        // the no-points message shown. Any other error code shows the
                        // connection-error message.
                        if (response.code() == 403) {
                            syncFromPrefs()
                            Toast.makeText(context, R.string.store_redeem_error_no_points, Toast.LENGTH_LONG)
                                    .show()
                        } else {
                            Toast.makeText(context, R.string.error_no_internet_connection, Toast.LENGTH_LONG)
                                    .show()
                        }
                    }
                }
            })
        }

        /**
         * Resets the path to the default "9" artwork for the row's parity and sets the spacer
         * weight before bindItem. This stops a recycled holder from keeping the previous row's
         * state. bindItem may then replace the path image.
         */
        fun bind() {
            if (position % 2 == 0) {
                pathImage.setImageResource(R.drawable.ic_store_point9_even)
                applyEvenLayout()
            } else {
                pathImage.setImageResource(R.drawable.point_odd_path_9)
                applyOddLayout()
            }
            itemView.setOnClickListener(this)
            bindItem(position)
        }

        /**
         * Public so the text, image and banner can be refreshed on their own. The follower banner
         * appears whenever gifts are on and the item is follower-visible, even for followed
         * stores. The lock icon's bottom margin is then raised to 20 px.
         */
        fun bindDetails(position: Int) {
            val item = items[position]
            nameView.text = item.name
            pointsView.text = context.getString(
                R.string.points_with_points_string,
                item.points, AppUtils.pointsWord(itemView.context,item.points)
            )

            // The item's image path is appended to a fixed base address. The placeholder is shown
            // while loading and also when loading fails.
            Glide.with(itemView)
                    .load("https://api-core.shop.example//" + item.image)
                    .placeholder(R.drawable.ic_gift_item_placeholder)
                    .error(R.drawable.ic_gift_item_placeholder)
                    .into(itemImage)

            // This read comes before the margin is set below, so the lazy value captures the
            // inflated layout's margin the first time.
            val defaultMargin = defaultLockedIconMargin
            if(giftsOn && item.followerVisibility == "visible"){
                setVisible(followersBanner)
                (lockedIcon.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 20
            }else{
                setGone(followersBanner)
                (lockedIcon.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = defaultMargin
            }
        }

        /**
         * Sets the path artwork and writes the weight into params, but the caller must assign
         * params back to characterLayout. The argument named gone is applied as the character's
         * visibility, and every shown caller passes VISIBLE.
         */
        fun setCharacter(src: Int, gone: Int, params: LinearLayout.LayoutParams, p: Int) {
            pathImage.setImageResource(src)
            params.weight = p.toFloat()
            characterImage.visibility = gone
            // The animated character drawable is loaded with disk caching turned off.
            Glide.with(context)
                    .load(R.drawable.ic_pointcharacteranim)
                    .diskCacheStrategy(
                            com.bumptech.glide.load.engine.DiskCacheStrategy.NONE
                    )
                    .into(characterImage)
        }

        /**
         * The tooltip is dismissed on every tap. The gate check comes first: follower-gated items
         * open the follower dialog no matter how many points the store has. Other items redeem
         * when affordable and otherwise report what is missing.
         */
        override fun onClick(view: View) {
            dismissTutorial()
            val clickedPosition = bindingAdapterPosition
            val locked: Boolean
            val item = items[clickedPosition]
            Log.d("MypointsAdapter", " Clicked $clickedPosition")
            Log.d("MypointsAdapter", " Clicked in  ${view.id}")
            Log.d("MyPointsAdapter", " Clicked in locked item " + item.locked)
            // This check looks only at points. The follower gate has already been handled by the
            // branch below before it is used.
            locked = !(store.points >= items[clickedPosition].points)
            // The price minus the store's points, truncated to Int. For example, an item at 50
            // with 30 store points gives 20.
            val pointsNeeded = item.points - (store.points).toInt()

            val storeId = store.id
            val storeName = store.enName?:""
            val storeEnName = store.enName?:""
            val storeArnName = store.arName?:""
            val storeType = store.getStoreType()
            val itemName = item.name

            // This type value is attached to both tap events to tell follower-only gifts apart
            // from regular ones.
            val type = if(item.followerVisibility == "visible") EventValue.FOLLOWER.label else EventValue.REGULAR.label

            val storeOrderType = store.getOrderingType()
            if(giftsOn && !store.isFollowed && item.followerVisibility == "visible"){
                showPointsDialog(item)
            }else{
                if (!locked) {
                    logRedeemEventSimple(storeId,storeName,storeEnName,storeArnName,storeType,storeOrderType,itemName?:"",type)
                    FirebaseEventLogger.logEvent(context,AnalyticsEventNames.tappedOnUnlockedGift, Bundle())
                    redeemItem(item)
                } else {
                    // Converts the missing points into a currency amount and rounds up. For
                    // example, 20 missing points with an exchange rate of 1 and a converting ratio
                    // of 2 give ceil(20 / 2) = 10. If either rate is null the divisor is 0, a
                    // positive pointsNeeded becomes Infinity, and toInt() yields Int.MAX_VALUE.
                    val poundsNeeded = ceil(pointsNeeded / ((store.pointsExchangeRate?.toDouble() ?: 0.0) * (store.convertingRatio?.toDouble() ?: 0.0))).toInt()
                    logRedeemEvent(storeId,storeName,storeEnName,storeArnName,storeType,itemName?:"",pointsNeeded,poundsNeeded,type)
                    FirebaseEventLogger.logEvent(context,AnalyticsEventNames.tappedOnLockedGift, Bundle())
                    // The locked-item dialog is shown only when both rates exist. Otherwise the
                    // no-points toast is shown.
                    if ((store.convertingRatio != null) && (store.pointsExchangeRate != null)) {
                        showGiftDialog(item)
                    } else { // has no converting ratio, insufficient points
                        Toast.makeText(context, R.string.store_redeem_error_no_points, Toast.LENGTH_LONG).show()
                    }
                }
            }

         }
    }

    /**
     * Used only for position 0, which has view type 2. It maps the MyPointsRowBinding views onto
     * the shared holder's properties.
     */
    inner class HeaderViewHolder(private val binding : MyPointsRowBinding) : BaseViewHolder(binding) {

        override val pointsView: TextView
            get() = binding.itemPoints
        override val nameView: TextView
            get() = binding.itemName
        override val lockedIcon: ImageView
            get() = binding.ivLockedIcon
        override val lockedOverlay: View
            get() = binding.vLockedOverlay

        override val itemImage: CircleImageView
            get() = binding.myPointsItem
        override val pathImage: ImageView
            get() = binding.myPointsPath
        override val characterImage: ImageView
            get() = binding.myPointsCharcter

        override val characterLayout: LinearLayout
            get() = binding.charcterLinear

        override val followersBanner: ImageView
            get() = binding.followersBanner

        override fun applyLayoutParams(params: LinearLayout.LayoutParams) {
            binding.leftLinear.layoutParams = params
        }
    }

    /**
     * Used for every row after the first. It maps the RowMyPointsBinding views onto the same
     * properties.
     */
    inner class ItemViewHolder(private val binding : RowMyPointsBinding) : BaseViewHolder(binding)  {
        override val pointsView: TextView
            get() = binding.itemPoints
        override val nameView: TextView
            get() = binding.itemName
        override val lockedIcon: ImageView
            get() = binding.ivLockedIcon
        override val lockedOverlay: View
            get() = binding.vLockedOverlay

        override val itemImage: CircleImageView
            get() = binding.myPointsItem
        override val pathImage: ImageView
            get() = binding.myPointsPath
        override val characterImage: ImageView
            get() = binding.myPointsCharcter

        override val characterLayout: LinearLayout
            get() = binding.charcterLinear
        override val followersBanner: ImageView
            get() = binding.followersBanner

        override fun applyLayoutParams(params: LinearLayout.LayoutParams) {
            binding.leftLinear.layoutParams = params
        }


    }

    /**
     * View type 2 inflates the header layout. Types 0 and 1 share the item layout and differ only
     * in the artwork chosen while binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 2) {
             HeaderViewHolder(MyPointsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ItemViewHolder(RowMyPointsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * All binding goes through the holder, which reads its own adapter position and the adapter's
     * items.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Positions 0, 1, 2, 3 and 4 map to types 2, 1, 0, 1 and 0. Only the first row is a header,
     * and parity alternates after it.
     */
    override fun getItemViewType(position: Int): Int {
        Log.v("position1", "" + position)
        return if (position == 0) 2 else if (position % 2 == 0) 0 else 1
    }

    /**
     * Returns the index of the first item whose id matches. If no id matches it returns 0, which
     * is the same value as a match on the first item.
     */
    fun indexOfItem(itemId: String): Int {
        var index = 0
        for (i in items.indices) {
            if (items[i].id == itemId) {
                index = i
                break
            }
        }
        return index
    }

    fun markTutorialShown(shown: Boolean) {
        tutorialShown = shown
    }

    /**
     * Called from bindItem every time position 0 is bound. It shows the tooltip only if the
     * preference flag is unset, no tooltip is already showing and tutorialShown is false.
     */
    fun showTutorial(viewHolder: BaseViewHolder) {
        val context = viewHolder.itemView.context
        val prefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE)
        val editor = prefs.edit()

        if( !prefs.getBoolean("tutorial_redeem_first_time",false) && tooltip == null && !tutorialShown) {
            // The context is cast to Activity, so this needs the RecyclerView to sit inside an
            // Activity context. The tooltip is anchored to the first row's item image, and tapping
            // its overlay dismisses it.
            tooltip=  ToolTip.create(context as Activity){
                trigger(ToolTip.Trigger.CLICK)
                overlay {
                    onClick {
                        dismissTutorial()
                    }
                }
                toolTip {
                    title{context.resources.getString(R.string.how_to_redeem)}
                    message{context.resources.getString(R.string.redeem_guide)}
                    textColor {
                        CommonUtils .getColor(context, R.color.grey_w)
                    }
                    backgroundColor {
                        CommonUtils .getColor(context, R.color.primaryDarkColor)
                    }
                    dismissible { true }
                    gravity { Gravity.TOP or Gravity.CENTER_HORIZONTAL }
                }
            }.show(viewHolder.itemImage)
            // The flag is written as soon as the tooltip is shown, not when it is dismissed. Later
            // binds and later sessions therefore skip it, as long as the preference file keeps the
            // flag.
            editor.putBoolean("tutorial_redeem_first_time", true)
            editor.apply()
        }

    }
}
