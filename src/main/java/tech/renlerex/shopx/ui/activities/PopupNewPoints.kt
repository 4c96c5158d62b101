/*
 * Shows a popup for newly earned points, takes the user through an emoji rating, a category, tags
 * and a comment, and sends the review to the server. onCreate reads the AddPointsOperation from
 * the intent and starts loaders for the store, customer and review categories. The store's arrival
 * starts the entrance animations and the leaderboard loader, and each category pick starts the tag
 * loader. The interactive flag is shared by the panel animations and gates clicks, rating and
 * category input until an animation end sets it again. The popup exits through dismissPopup,
 * through a snooze choice, or through submitReview after a successful send, and onDestroy passes
 * control to the next popup in PopupQueue.
 */
package tech.renlerex.shopx.ui.activities

import app.ui.adapter.ReviewCategoryAdapter
import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.ScreenTargetNames
import app.analytics2.FirebaseEventLogger.logEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AppUtils
import app.analytics.LoadingDialog
import app.binding.ActivityPopUpNewPointsBinding
import events.RefreshFeedEvent
import app.payment.hide
import app.payment.show
import app.callbacks.IndexListener
import app.callbacks.ReviewCategoryListener
import app.loaders.CustomerLoader
import app.loaders.LeaderboardPopupLoader
import app.loaders.ReviewCategoryLoader
import app.loaders.ReviewTagLoader
import app.loaders.StoreLoader
import analytics.LogBundleBuilder
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import app.popup.LeaderboardPopup
import app.popup.PopupQueue
import app.push2.NotificationHelper
import app.push2.ReminderOption
import app.push2.triggerTime as getReminderTimestamp
import app.request.SendReviewRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.config.FeatureFlags.SessionManagerCompanion as SessionManager
import app.converters.OperationSyncer
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.broadcastReceivers.LocalNotificationReceiver
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.LeaderboardPopupOperation
import tech.renlerex.shopx.data.database.models.ReviewCategory
import tech.renlerex.shopx.data.database.models.ReviewTag
import tech.renlerex.shopx.data.database.models.Store
import app.util2.formatPriceWithCurrency
import app.util2.formatShortDate
import app.util2.CommonUtils.getColor
import app.util2.getDrawableCompat
import app.util2.getFirstWord
import app.util2.getToken
import app.util2.isArabic
import app.util2.showLongToast
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Acts as its own click, category and emoji-index listener, so taps, adapter selections and rating
 * changes all arrive in methods of this class and share its fields.
 */
class PopupNewPoints : AppCompatActivity(), View.OnClickListener, ReviewCategoryListener,
    IndexListener {

    /**
     * Inflated in onCreate before any other method touches the views; every panel (information,
     * review, snooze, sent, pickup) is reached through it.
     */
    private lateinit var binding: ActivityPopUpNewPointsBinding

    private var reviewCategoryAdapter: ReviewCategoryAdapter? = null

    /**
     * Chosen emoji index: 0 until onIndexSelected runs, then 1 to 5. It feeds the tag loader, the
     * request and the good/bad branches, where 3 and above count as good.
     */
    private var rating = 0
    /**
     * Category picked in the list. onIndexSelected resets it to null, so after a rating change the
     * next pick always counts as new and brings in the tag area.
     */
    private var reviewCategory: ReviewCategory? = null
    /**
     * Gate for user input: false while a panel animation runs, and set true by the listener that
     * ends a sequence. It starts false, so nothing responds until an animation end sets it.
     */
    private var interactive: Boolean = false
    /**
     * True when the popup opens from a snooze reminder or after the snooze menu was shown; it
     * makes showRatingPanel skip the points counter and go straight to the question prompt.
     */
    private var snoozed: Boolean = false
    /**
     * Cleared by sendReview so that onDestroy logs no dismissed-review event once a send was
     * attempted, whether or not the send succeeded.
     */
    private var shouldLogAbandon: Boolean = true

    /**
     * Created by initFacebookCallback during onCreate; onActivityResult uses it, so the creation
     * must come first.
     */
    private lateinit var fbCallbackManager: CallbackManager

    private var shareDialog: ShareDialog? = null

    /**
     * Parcelable read from the "operation" extra. Many methods dereference it with !!, so the
     * popup must be started with an intent like the one createIntent builds.
     */
    private var addPointsOperation: AddPointsOperation? = null
    /**
     * Filled by the leaderboard loader after the store arrives; sendLeaderboardResult queues a
     * leaderboard popup only when this is non-null.
     */
    private var leaderboardPopupOperation: LeaderboardPopupOperation? = null
    /**
     * Set by bindStore; scheduleSnooze, shareToFacebook, showQuestionPrompt and the leaderboard
     * loader all read it.
     */
    private var store: Store? = null
    private var customer: Customer? = null
    /**
     * Tags the user has checked. refreshReviewTags empties it whenever a new tag set loads, and
     * buildReviewRequest and sendReview turn it into lists of ids.
     */
    private var selectedTags: ArrayList<ReviewTag>? = ArrayList()
    /**
     * Last tag list delivered by the tag loader; refreshReviewTags rebuilds it into checkboxes.
     */
    private var reviewTags = listOf<ReviewTag>()

    /**
     * Routes every panel button and transparent area to onClick. The two sent-panel roots have no
     * branch in onClick, but having a listener makes them clickable, so they take taps on the
     * panel body themselves.
     */
    private fun setClickListeners() {
        binding.clNewPointsReview.tvRemindLater.setOnClickListener(this)
        binding.clNewPointsSnooze.snoozeHour.setOnClickListener(this)
        binding.clNewPointsSnooze.tomorrowSnooze.setOnClickListener(this)
        binding.clNewPointsSnooze.cancelSnooze.setOnClickListener(this)
        binding.clNewPointsSnooze.tonightSnooze.setOnClickListener(this)
        binding.clNewPointsSnooze.snooze30Minutes.setOnClickListener(this)
        binding.vTransparentAreaAbove.setOnClickListener(this)
        binding.clNewPointsInformation.ivNewPointsShopy.setOnClickListener(this)
        binding.clNewPointsReview.clSendReviewBtn.setOnClickListener(this)
        binding.clSentReview.clShareReviewFacebookBtn.setOnClickListener(this)
        binding.clSentReviewIntroducePickup.clGetStarted.setOnClickListener(this)
        binding.clSentReviewIntroducePickup.ivCloseIcon.setOnClickListener(this)
        binding.clSentReviewIntroducePickup.root.setOnClickListener(this)
        binding.clSentReview.root.setOnClickListener(this)
        binding.clSentReviewIntroducePickup.vTransparentAreaAboveSentPickupReview.setOnClickListener(this)
        binding.clSentReview.vTransparentAreaAboveSentReview.setOnClickListener(this)

    }

    /**
     * Ignores a null customer and keeps only the first word of the name for the greeting.
     */
    private fun bindCustomer(customer: Customer?) {
        if (customer != null) {
            this.customer = customer
            binding.clNewPointsReview.tvCustomerName.text = getFirstWord(customer.name)
        }
    }

    /**
     * Fills the texts that depend only on the operation, so it can run before the store loader
     * returns. An operation with an orderId gets the order wording for the question label. The
     * paid date is formatShortDate of createdAt placed inside the on_month string.
     */
    private fun bindOperationDetails() {
        if (addPointsOperation != null) {
            val addPoints = addPointsOperation!!.points
            binding.clNewPointsInformation.tvPointsLabel.text =
                AppUtils.pointsWord(this@PopupNewPoints, addPoints)
        }

        if (addPointsOperation!!.orderId != null) {
            binding.clNewPointsReview.tvHowDoYouFeelLabel.setText(R.string.new_points_order_how_do_you_feel_string)
        }

        binding.clNewPointsInformation.tvPaidDate.text = getString(
            R.string.on_month, formatShortDate(
                addPointsOperation!!.createdAt
            )
        )
    }

    /**
     * Fills the sent panel by rating. Ratings 3 to 5 get the thank-you image and text. Ratings 1
     * and 2 get the sorry texts and also lose the Facebook share button. For example, an order
     * rated 4 keeps the share button and an order rated 2 hides it.
     */
    private fun showReviewResult() {
        if (rating >= 3) {
            binding.clSentReview.ivReviewClassIndicator.setImageResource(R.drawable.good_review_sent)
            binding.clSentReview.tvReviewClassIndicator.text =
                getString(R.string.new_points_sent_review_thank_you_string)
            binding.clSentReview.tvSentReviewDescription.text =
                getString(R.string.new_points_sent_review_good_review_string)
        } else {
            binding.clSentReview.ivReviewClassIndicator.setImageResource(R.drawable.bad_review_sent)
            binding.clSentReview.tvReviewClassIndicator.text =
                getString(R.string.new_points_sent_review_sorry_string)
            binding.clSentReview.tvSentReviewDescription.text =
                getString(R.string.new_points_sent_review_bad_review_string)
            binding.clSentReview.clShareReviewFacebookBtn.visibility = View.GONE
        }

    }

    /**
     * Called when the store loader returns. The same store image goes into both the information
     * icon and the review icon, with a placeholder while loading and on error. The paid value is
     * formatted from the operation price with the store's country code. showRatingPanel sits after
     * the if block, so it runs even without a store.
     */
    private fun bindStore(store: Store?) {
        if (store != null) {
            binding.clNewPointsInformation.tvStoreName.text = store.name
            this.store = store
            Glide
                .with(this)
                .load("https://api-core.rewards.example//" + store.storeImage)
                .placeholder(R.drawable.store_logo_placeholder)
                .error(R.drawable.store_logo_placeholder)
                .into(binding.clNewPointsInformation.civInformationStoreIcon)
            Glide
                .with(this)
                .load("https://api-core.rewards.example//" + store.storeImage)
                .placeholder(R.drawable.store_logo_placeholder)
                .error(R.drawable.store_logo_placeholder)
                .into(binding.clNewPointsReview.civReviewsStoreIcon)
            binding.clNewPointsInformation.tvPaidValue.text = formatPriceWithCurrency(
                BigDecimal.valueOf(addPointsOperation!!.price.toDouble()), store.countryIsoCode
            )

        }
        showRatingPanel()

    }

    /**
     * Leaves the popup. RefreshFeedEvent is posted before the interactive check, so it goes out
     * even when the call is ignored. interactive is set false to block repeated taps during the
     * exit. Only the first visible panel, in the order snooze, review, sent, pickup, is animated
     * out. Its end listener hides every panel and picks the next step. The information panel, if
     * shown, slides up at the same time through hidePointsView.
     */
    private fun dismissPopup(userDismissed: Boolean) {
        EventBus.getDefault().post(RefreshFeedEvent())
        if (!interactive) {
            return
        }
        interactive = false
        val slideOutDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
        slideOutDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                binding.clNewPointsReview.root.visibility = View.GONE
                binding.clNewPointsSnooze.root.visibility = View.GONE
                binding.clNewPointsInformation.root.visibility = View.GONE
                binding.clSentReview.root.visibility = View.GONE
                binding.clSentReviewIntroducePickup.root.visibility = View.GONE
                // Only a user dismissal of a jalrotia operation takes the finishAfterReview path.
                // Snooze choices pass false and go to the leaderboard step.
                if (addPointsOperation!!.jalrotiaData != null && userDismissed) {
                    finishAfterReview(-1)
                } else {
                    sendLeaderboardResult()
                }
                interactive = true
            }
        })

        when {
            binding.clNewPointsSnooze.root.visibility == View.VISIBLE -> {
                binding.clNewPointsSnooze.root.startAnimation(slideOutDownAnimation)
            }
            binding.clNewPointsReview.root.visibility == View.VISIBLE -> {
                binding.clNewPointsReview.root.startAnimation(slideOutDownAnimation)
            }
            binding.clSentReview.root.visibility == View.VISIBLE -> {
                binding.clSentReview.root.startAnimation(slideOutDownAnimation)
            }
            binding.clSentReviewIntroducePickup.root.visibility == View.VISIBLE -> {
                binding.clSentReviewIntroducePickup.root.startAnimation(slideOutDownAnimation)
            }
        }

        if (binding.clNewPointsInformation.root.visibility == View.VISIBLE) {
            hidePointsView()
        }
    }

    /**
     * Slides the snooze menu away and returns to the review panel. showRemindLater has already set
     * snoozed, so showRatingPanel takes the showQuestionPrompt path, whose animation end restores
     * interactive.
     */
    private fun closeSnoozeMenu() {
        interactive = false
        val slideOutDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
        slideOutDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                binding.clNewPointsSnooze.root.visibility = View.GONE
                showRatingPanel()
            }
        })

        binding.clNewPointsSnooze.root.startAnimation(slideOutDownAnimation)
    }

    /**
     * Builds the send request from the comment box, the chosen category id, the rating and the
     * checked tag ids. The comment is trimmed and apostrophes are removed, so "  it's fine "
     * becomes "its fine". A non-empty result logs a review-with-text event. An empty selection
     * gives an empty tag list here, while sendReview passes null for the same case.
     */
    private fun buildReviewRequest(): SendReviewRequest {
        var comment = binding.clNewPointsReview.etReviewArea.text.toString()

        comment = comment.trim();
        comment = comment.replace("'", "");

        if (comment != "") {
            logEvent(this,
                AnalyticsEventNames.getReviewWithText(),
                Bundle()
            )
        }

        val categoryName = reviewCategory?.id ?: null
        val tags = ArrayList<String>()
        for (tag in selectedTags!!) {
            tags.add(tag.id)
        }

        return SendReviewRequest.SendReviewRequestBuilder(
            addPointsOperation!!.id, addPointsOperation!!.storeId, rating, categoryName
        ).withComment(comment).withTags(tags).build()
    }

    private fun hideExtraPoints() {
        binding.clNewPointsInformation.tvNewExtraPointsReceived.hide()
        binding.clNewPointsInformation.imgExtraPointsPlus.hide()
    }

    /**
     * Slides the information panel up and out, blocking input from the start to the end of its own
     * animation. It then sets the panel GONE, so the visibility checks in dismissPopup,
     * onIndexSelected and showRemindLater treat it as closed.
     */
    private fun hidePointsView() {
        val slideOutTopAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up)
        slideOutTopAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                interactive = false
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                binding.clNewPointsInformation.root.visibility = View.GONE
                interactive = true
            }
        })
        binding.clNewPointsInformation.root.startAnimation(slideOutTopAnimation)
    }

    /**
     * Reads the operation and starts loaders 0 (store), 3 (customer) and 4 (categories). The
     * snooze check must run here, before markOperationSeen in onCreate clears snoozeDueTimestamp.
     * A non-zero value opens the popup in snoozed mode, with the information panel and the
     * remind-later link hidden.
     */
    private fun loadOperationFromIntent() {
        val intent = intent
        if (intent != null && intent.hasExtra("operation")) {
            addPointsOperation = intent.getParcelableExtra("operation")

            if (addPointsOperation!!.snoozeDueTimestamp != 0L) {
                snoozed = true
                binding.clNewPointsInformation.root.visibility = View.GONE
                binding.clNewPointsReview.tvRemindLater.visibility = View.GONE
            }

            if (addPointsOperation != null) {
                // initLoader reuses a loader that already exists for this id, and forceLoad starts
                // the load at once instead of waiting for the loader's own start.
                LoaderManager.getInstance(this).initLoader(0, null, storeLoader)
                    .forceLoad()

                bindOperationDetails()

                LoaderManager.getInstance(this).initLoader(3, null, customerLoader)
                    .forceLoad()

                LoaderManager.getInstance(this).initLoader(4, null, reviewCategoriesLoader)
                    .forceLoad()
            }
        }
    }

    /**
     * Loader 2 needs store!!.id, so it is started only from the store loader's onLoadFinished,
     * after bindStore has set the store.
     */
    private fun loadLeaderboard() {
        LoaderManager.getInstance(this).initLoader(2, null, leaderboardLoader)
            .forceLoad()
    }

    /**
     * Loads a drawable into the information image with disk caching off. It also makes this
     * activity the emoji rating view's listener, so index changes arrive in onIndexSelected.
     */
    private fun setupRatingBar() {
        val circularProgressDrawable = Glide.with(this).load(R.drawable.shopy_loading)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        circularProgressDrawable.into(binding.clNewPointsInformation.ivNewPointsShopy)

        binding.clNewPointsReview.cvEmojisRating.setListener(this)
    }

    /**
     * Logs two events when the popup opens: the received-points event and a Firebase SCREEN_VIEW
     * tagged with the new-points popup screen name.
     */
    private fun logScreenOpened() {
        logEvent(this,
            AnalyticsEventNames.getReceivedPoints(),
            Bundle()
        )

        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            ScreenTargetNames.getNewPointsPopupScreen()
        )

        FirebaseAnalytics.getInstance(this)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }

    private fun logReviewEvent(
        orderId: String?, orderType: String?, rating: Int, comment: String, tags: List<String>?
    ) {
        // isDelivery is true only when orderType equals "delivery"; a null type or any other type
        // gives false.
        val isDelivery = "delivery".equals(orderType)
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.doneReviewEvent(isDelivery, orderId, rating, comment, tags)
        )
    }

    /**
     * Once a category is chosen, the category list drops its bottom margin and its
     * bottom-to-parent constraint. It is then no longer pinned to the bottom, and the tag area can
     * use the space below it.
     */
    private fun resetCategoryMargins() {
        val params =
            binding.clNewPointsReview.rvReviewCategories.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = 0
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        binding.clNewPointsReview.rvReviewCategories.layoutParams = params
    }

    /**
     * Applied when a rating is chosen. The separator gets its emoji-selected top margin, and the
     * category list is pinned to the parent bottom with its own margin until resetCategoryMargins
     * releases it on a category pick.
     */
    private fun adjustCategoryMargins() {
        val separatorParams =
            binding.clNewPointsReview.vReviewsRemindMeLineSeparator.layoutParams as ConstraintLayout.LayoutParams
        separatorParams.topMargin = resources.getDimension(
            R.dimen.new_points_reviews_line_separator_emoji_selected_margin_top
        ).toInt()
        binding.clNewPointsReview.vReviewsRemindMeLineSeparator.layoutParams = separatorParams


        val params =
            binding.clNewPointsReview.rvReviewCategories.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin =
            resources.getDimension(R.dimen.new_points_reviews_categories_margin_bottom).toInt()
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        binding.clNewPointsReview.rvReviewCategories.layoutParams = params
    }

    /**
     * Creates the callback manager and share dialog once per activity instance. The registered
     * callback ignores success, cancel and error, so a share leaves the popup's state unchanged.
     */
    private fun initFacebookCallback() {
        fbCallbackManager = CallbackManager.Factory.create()

        shareDialog = ShareDialog(this)
        shareDialog!!.registerCallback(fbCallbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) = Unit
            override fun onCancel() = Unit
            override fun onError(error: FacebookException) = Unit
        })
    }

    /**
     * Builds one tag chip: the name in Arabic or English according to isArabic, a fixed height,
     * small margins and centred subhead text. A tag rate of 3 or more picks the good selector
     * background and below 3 the bad one, the same split used for ratings. The button drawable is
     * removed so only the background shows the checked state, and each toggle changes the text
     * colour and updates selectedTags.
     */
    private fun createTagCheckBox(reviewTag: ReviewTag): AppCompatCheckBox {
        val smallMargin = resources.getDimensionPixelSize(R.dimen.default_exsmall_margin)
        val largeMargin = resources.getDimensionPixelSize(R.dimen.default_large_margin)
        val tagName = if (isArabic()) reviewTag.arName else reviewTag.enName
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.height = resources.getDimensionPixelSize(R.dimen.icon_size_30)
        params.setMargins(smallMargin, smallMargin, smallMargin, smallMargin)
        val checkBox = AppCompatCheckBox(this)
        checkBox.layoutParams = params
        checkBox.text = tagName
        checkBox.textAlignment = View.TEXT_ALIGNMENT_CENTER
        checkBox.setTextColor(getColor(this, R.color.nearly_black_header_color))
        if (Build.VERSION.SDK_INT >= 23) {
            checkBox.setTextAppearance(R.style.subhead)
        } else {
            checkBox.setTextAppearance(this, R.style.subhead)
        }
        checkBox.setPadding(largeMargin, 0, largeMargin, 0)
        checkBox.gravity = Gravity.CENTER
        if (reviewTag.rate >= 3) {
            checkBox.background = getDrawableCompat(R.drawable.tags_selector_good)
        } else {
            checkBox.background = getDrawableCompat(R.drawable.tags_selector_bad)
        }
        checkBox.setButtonDrawable(null)
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkBox.setTextColor(
                if (isChecked) getColor(this, R.color.grey_w) else getColor(this, R.color.black)
            )
            onTagCheckedChanged(reviewTag, isChecked)
        }
        return checkBox
    }

    /**
     * A check adds the tag and an uncheck removes it through the list's equality. Stale selections
     * cannot survive a reload, because refreshReviewTags clears the list before new chips are
     * made.
     */
    private fun onTagCheckedChanged(tag: ReviewTag, isChecked: Boolean) {
        if (isChecked) {
            selectedTags!!.add(tag)
        } else {
            selectedTags!!.remove(tag)
        }
    }

    /**
     * Ignored until the adapter exists and input is allowed. The tag area is animated in only when
     * the picked object differs by reference from the current one. The field is set before
     * restartLoader because the tag loader reads reviewCategory and rating in onCreateLoader.
     * restartLoader, unlike initLoader, drops the previous tag loader, so the new category and
     * rating are used.
     */
    override fun onCategorySelected(reviewCategory: ReviewCategory, position: Int) {
        if (reviewCategoryAdapter == null) {
            return
        }

        if (!interactive) {
            return
        }

        if (reviewCategory !== this.reviewCategory) {
            showReviewTags()
        }

        this.reviewCategory = reviewCategory
        reviewCategoryAdapter!!.selectCategory(position)
        resetCategoryMargins()

        LoaderManager.getInstance(this).restartLoader(
            1,
            null,
            reviewTagsLoader
        ).forceLoad()
    }

    /**
     * Forwards activity results to the Facebook callback manager so the share dialog's outcome
     * reaches its registered callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every accepted click first clears the listener on ivNewPointsShopy, which has no branch
     * below. That image therefore stops reaching this method after the first accepted tap
     * anywhere. Each snooze choice schedules a reminder before leaving, and the close icon and
     * transparent areas leave directly through dismissPopup.
     */
    override fun onClick(v: View) {
        val id = v.id

        if (!interactive) {
            return
        }

        binding.clNewPointsInformation.ivNewPointsShopy.setOnClickListener(null)
        when (id) {

            R.id.tv_in_30_minutes_snooze -> {
                scheduleSnooze(ReminderOption.THIRTY_MINUTES)
                // Passing false keeps snoozes off the jalrotia finish path and routes them to the
                // leaderboard step.
                dismissPopup(false)
            }

            R.id.tv_in_hour_snooze -> {
                scheduleSnooze(ReminderOption.ONE_HOUR)
                dismissPopup(false)
            }
            R.id.tv_tomorrow_snooze -> {
                scheduleSnooze(ReminderOption.TOMORROW)
                dismissPopup(false)
            }

            R.id.cl_get_started -> {
                val intent = Intent(this, CustomerMainActivity::class.java)
                intent.putExtra("highlighted_tab", "pickup_tab")
                // NEW_TASK together with CLEAR_TASK starts the main activity as the root of a
                // cleared task, opened on the pickup tab.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )

                startActivity(intent)
            }

            R.id.tv_tonight_snooze -> {
                scheduleSnooze(ReminderOption.TONIGHT)
                dismissPopup(false)
            }

            // Cancel returns to the review panel without scheduling anything.
            R.id.tv_cancel_snooze -> {
                closeSnoozeMenu()
            }

            R.id.tv_remind_later -> {
                showRemindLater()
            }

            R.id.iv_close_icon, R.id.v_transparent_area_above, R.id.v_transparent_area_above_sent_pickup_review, R.id.v_transparent_area_above_sent_review -> {
                dismissPopup(true)
            }

            R.id.cl_share_review_facebook_btn -> {
                shareToFacebook()
            }

            R.id.cl_send_review_btn -> {
                // The send is skipped while the operation or its id is missing, because the
                // request is keyed by that id.
                if (addPointsOperation == null || addPointsOperation!!.id == null) {
                    return
                }
                sendReview()

            }
        }
    }

    /**
     * Posts a link share whose quote joins three strings with the store name and the operation's
     * points, plus a fixed hashtag. It dereferences both store and shareDialog.
     */
    private fun shareToFacebook() {
        val message = getString(R.string.fb_post_get_points_1) + " " +
                store!!.name + " " +
                getString(R.string.fb_post_get_points_2) +
                " " + addPointsOperation!!.points +
                " " + getString(R.string.fb_post_get_points_3)
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse("https://rewards.example/")).setQuote(message)
            .setShareHashtag(ShareHashtag.Builder().setHashtag("#Rewards").build()).build()
        shareDialog!!.show(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The order here matters: the binding comes before any view access, and
        // loadOperationFromIntent comes before markOperationSeen so the snooze timestamp is read
        // before it is cleared. initFacebookCallback must run before any activity result can
        // arrive.
        super.onCreate(savedInstanceState)
        binding = ActivityPopUpNewPointsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        logScreenOpened()
        setClickListeners()
        loadOperationFromIntent()
        setupRatingBar()
        markOperationSeen()
        initFacebookCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the next queued popup appear once this one is gone; a recreated popup is not gone.
        if (isChangingConfigurations) return
        PopupQueue.getInstance().showNext()
        // shouldLogAbandon stays true unless sendReview ran, so closing by back, by a tap outside
        // or by a snooze logs a dismissed-review event.
        if (shouldLogAbandon) {
            logEvent(this,
                AnalyticsEventNames.getDismissedReview(),
                Bundle()
            )
        }
    }

    /**
     * Decides whether the follower bonus is shown after the counter stops. The bonus needs the
     * "points" follower variant and a store whose isFollowed is not false (true, null, or no store
     * yet). Example: points 50 with followerExtraPoints 10 counts up to 40. Since 40 differs from
     * 50, "10" appears next to the plus icon. With 0 extra, the counter reaches 50, which equals
     * 50, so the extras stay hidden.
     */
    private fun updateFollowerPoints(points: Int) {
        val featureFlagVariant = SessionManager.getInstance().getFollowerType()

        if (featureFlagVariant == "points" && store?.isFollowed != false) {
            if (points == addPointsOperation?.points!!) {
                hideExtraPoints()
            } else {
                showExtraPoints()
                binding.clNewPointsInformation.tvNewExtraPointsReceived.text =
                    addPointsOperation!!.followerExtraPoints.toString()
            }
        } else {
            hideExtraPoints()
        }
    }

    private fun showExtraPoints() {
        binding.clNewPointsInformation.tvNewExtraPointsReceived.show()
        binding.clNewPointsInformation.imgExtraPointsPlus.show()
    }

    /**
     * Rebuilds the tag chips from reviewTags. It first empties selectedTags, or creates it if
     * null, because old selections belong to the previous set. With no tags the container is
     * hidden. Nothing here makes it visible again; showReviewTags does that.
     */
    private fun refreshReviewTags() {
        selectedTags?.clear() ?: run {
            selectedTags = ArrayList()
        }

        binding.clNewPointsReview.flexboxReviewTags.removeAllViewsInLayout()
        for (i in reviewTags.indices) {
            val checkbox = createTagCheckBox(reviewTags[i])
            binding.clNewPointsReview.flexboxReviewTags.addView(checkbox)
        }
        if (binding.clNewPointsReview.flexboxReviewTags.childCount == 0) {
            binding.clNewPointsReview.flexboxReviewTags.visibility = View.GONE
        }
    }

    // Finishes this popup only when another activity lies below it in the app's stack.
    private fun finishAfterReview(rating: Int) {
        val activityStack = (KoinzApplication.appContext as KoinzApplication).activityStack

        // nextToFinish is the size minus 2. With one entry it is -1 and the popup stays open; with
        // two or more entries it is 0 or higher and finish runs.
        if (activityStack.size > 0 && activityStack[activityStack.size - 1] != null) {
            val nextToFinish = activityStack.size - 2
            if (nextToFinish > -1) {
                val activityToFinish = activityStack[nextToFinish]
                finish()
            }
        }
    }

    /**
     * Schedules a reminder broadcast to LocalNotificationReceiver with the token, the store name
     * and the formatted operation date, at the time derived from the chosen option. The time is
     * then stored as the operation's snoozeDueTimestamp and synced; a popup opened later with that
     * value starts in snoozed mode. Without a loaded store name nothing is scheduled or saved, but
     * the caller still dismisses the popup.
     */
    private fun scheduleSnooze(option: ReminderOption) {
        if (addPointsOperation != null && store != null &&
            store?.name != null
        ) {

            val intent = Intent(this, LocalNotificationReceiver::class.java)
            intent.putExtra("token", app.util2.getToken(this))
            intent.putExtra("addPointsOperation_storeName", store!!.name)
            intent.putExtra(
                "addPointsOperation_date", formatShortDate(addPointsOperation!!.createdAt)
            )

            val selectedTime = getReminderTimestamp(option)
            val scheduler = NotificationHelper(this)
            scheduler.scheduleAlarm(intent, selectedTime)

            addPointsOperation?.let { operation ->
                operation.snoozeDueTimestamp = selectedTime
                saveOperation()
            }
        }
    }

    /**
     * Hands the operation to OperationSyncer and skips a null operation.
     */
    private fun saveOperation() {
        addPointsOperation?.let { operation ->
            OperationSyncer.getInstance.syncAddPointsOperations(operation)
        }
    }

    /**
     * Anchors the emoji rating row below the selected-emoji title with its emoji-selected margin,
     * since onIndexSelected makes that title visible.
     */
    private fun adjustEmojiRatingMargin() {
        val params =
            binding.clNewPointsReview.cvEmojisRating.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = binding.clNewPointsReview.tvSelectEmoji.id
        params.topMargin = resources.getDimension(
            R.dimen.new_points_reviews_emoji_rating_emoji_selected_margin_top
        ).toInt()

        binding.clNewPointsReview.cvEmojisRating.layoutParams = params
    }

    private fun sendLeaderboardResult() {

        // With no leaderboard result or no store, the popup just finishes. Otherwise the
        // leaderboard popup is queued with the store, and shows once this one is gone (onDestroy).
        leaderboardPopupOperation?.let { operation ->
            if (store != null) {
                PopupQueue.getInstance().enqueue(LeaderboardPopup(400, operation, store!!))
                finish()
            } else {
                finish()
            }
        } ?: finish()

    }

    /**
     * Store loader (id 0). A null storeId is passed as an empty string. Its result drives the rest
     * of the setup: bindStore starts the entrance animations and loadLeaderboard starts loader 2.
     */
    private val storeLoader: LoaderManager.LoaderCallbacks<Store> =
        object : LoaderManager.LoaderCallbacks<Store> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Store> {
                return StoreLoader(
                    this@PopupNewPoints,
                    addPointsOperation!!.storeId ?: ""
                )
            }

            override fun onLoadFinished(loader: Loader<Store>, onStoreLoaded: Store) {
                bindStore(onStoreLoaded)
                loadLeaderboard()
            }

            override fun onLoaderReset(loader: Loader<Store>) = Unit
        }

    private val reviewCategoriesLoader: LoaderManager.LoaderCallbacks<List<ReviewCategory>> =
        object : LoaderManager.LoaderCallbacks<List<ReviewCategory>> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<ReviewCategory>> {
                // Operations without an orderId ask for "loyalty" categories and all others ask
                // for their orderType, which must then be non-null.
                val orderType =
                    if (addPointsOperation!!.orderId == null) "loyalty" else addPointsOperation!!.orderType!!
                return ReviewCategoryLoader(
                    this@PopupNewPoints, orderType
                )
            }

            override fun onLoadFinished(
                loader: Loader<List<ReviewCategory>>, onReviewCategoriesLoaded: List<ReviewCategory>
            ) {
                binding.clNewPointsReview.rvReviewCategories.layoutManager =
                    LinearLayoutManager(this@PopupNewPoints, RecyclerView.HORIZONTAL, false)
                // The adapter gets the screen width in pixels; if the display reports 0 or less,
                // the _55sdp dimension is used instead.
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                var width = displayMetrics.widthPixels
                if (width <= 0) {
                    width = resources.getDimension(R.dimen._55sdp).toInt()
                }
                reviewCategoryAdapter = ReviewCategoryAdapter(
                    onReviewCategoriesLoaded, this@PopupNewPoints, width
                )

                binding.clNewPointsReview.rvReviewCategories.adapter = reviewCategoryAdapter
            }

            override fun onLoaderReset(loader: Loader<List<ReviewCategory>>) = Unit
        }

    /**
     * Tag loader (id 1), restarted on every category pick with the current category id and rating,
     * so the tag list depends on both.
     */
    private val reviewTagsLoader: LoaderManager.LoaderCallbacks<List<ReviewTag>> =
        object : LoaderManager.LoaderCallbacks<List<ReviewTag>> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<ReviewTag>> {
                return ReviewTagLoader(this@PopupNewPoints, reviewCategory!!.id, rating)
            }

            override fun onLoadFinished(
                loader: Loader<List<ReviewTag>>, onReviewTagsLoaded: List<ReviewTag>
            ) {
                reviewTags = onReviewTagsLoaded
                refreshReviewTags()
            }

            override fun onLoaderReset(loader: Loader<List<ReviewTag>>) = Unit
        }

    /**
     * Leaderboard loader (id 2). Its result, which may be null, is only stored here;
     * sendLeaderboardResult reads it when the popup exits.
     */
    private val leaderboardLoader: LoaderManager.LoaderCallbacks<LeaderboardPopupOperation> =
        object : LoaderManager.LoaderCallbacks<LeaderboardPopupOperation> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<LeaderboardPopupOperation> {
                return LeaderboardPopupLoader(this@PopupNewPoints, store!!.id)
            }

            override fun onLoadFinished(
                loader: Loader<LeaderboardPopupOperation>, operation: LeaderboardPopupOperation?
            ) {
                setLeaderboardOperation(operation)
            }

            override fun onLoaderReset(loader: Loader<LeaderboardPopupOperation>) = Unit
        }

    /**
     * Customer loader (id 3); only the first word of the customer's name is shown.
     */
    private val customerLoader: LoaderManager.LoaderCallbacks<Customer> =
        object : LoaderManager.LoaderCallbacks<Customer> {
            override fun onCreateLoader(id: Int, args: Bundle?): Loader<Customer> {
                return CustomerLoader(this@PopupNewPoints)
            }

            override fun onLoadFinished(loader: Loader<Customer>, customer: Customer) {
                setLeaderboardOperation(this@PopupNewPoints.leaderboardPopupOperation)
                bindCustomer(customer)
            }

            override fun onLoaderReset(loader: Loader<Customer>) = Unit
        }

    /**
     * Handles an emoji pick from the rating view. It hides the greeting, question, remind-later
     * link, tags, comment box and send button, clears the category selection, and shows the
     * selected emoji with its label. reviewCategory becomes null and the tag area is hidden, so
     * the next category pick always runs the full showReviewTags slide-in.
     */
    override fun onIndexSelected(index: Int) {
        if (!interactive) return

        if (binding.clNewPointsInformation.root.visibility == View.VISIBLE) hidePointsView()

        with(binding.clNewPointsReview) {
            civReviewsStoreIcon.visibility = View.GONE
            with(binding.clNewPointsInformation) {
                tvStoreName.visibility = View.GONE
            }
            tvCustomerName.visibility = View.GONE

            tvHowDoYouFeelLabel.visibility = View.GONE

            tvRemindLater.visibility = View.GONE
            flexboxReviewTags.visibility = View.GONE
            clReviewLayout.visibility = View.GONE
            etReviewArea.visibility = View.GONE

            clSendReviewBtn.visibility = View.GONE

            reviewCategoryAdapter?.clearSelection()

            tvSelectEmoji.visibility = View.VISIBLE
            ivNewPointsSelectedEmoji.visibility = View.VISIBLE
            tvTellUsMore.visibility = View.VISIBLE

            cvEmojisRating.setSelectedRating(0)
            cvEmojisRating.setSelectedRating(index)
        }
        rating = index
        reviewCategory = null
        adjustCategoryMargins()
        adjustEmojiRatingMargin()
        showReviewCategories()
        // Each index from 1 to 5 sets its own title, emoji image and experience description; any
        // other value keeps the previous texts.
        when (index) {
            1 -> {
                binding.clNewPointsReview.tvSelectEmoji.text =
                    getString(R.string.emoji_terrible_with_exclamation_mark)
                binding.clNewPointsReview.ivNewPointsSelectedEmoji.setImageResource(R.drawable.emoji_rating_1)
                binding.clNewPointsReview.tvMyExperienceLabel.text =
                    getString(R.string.terrible_experience_description)
            }

            2 -> {
                binding.clNewPointsReview.tvSelectEmoji.text =
                    getString(R.string.emoji_bad_with_exclamation_mark)
                binding.clNewPointsReview.ivNewPointsSelectedEmoji.setImageResource(R.drawable.emoji_rating_2)
                binding.clNewPointsReview.tvMyExperienceLabel.text =
                    getString(R.string.bad_experience_description)
            }

            3 -> {
                binding.clNewPointsReview.tvSelectEmoji.text =
                    getString(R.string.emoji_good_with_exclamation_mark)
                binding.clNewPointsReview.ivNewPointsSelectedEmoji.setImageResource(R.drawable.emoji_rating_3)
                binding.clNewPointsReview.tvMyExperienceLabel.text =
                    getString(R.string.good_experience_description)
            }

            4 -> {
                binding.clNewPointsReview.tvSelectEmoji.text =
                    getString(R.string.emoji_great_with_exclamation_mark)
                binding.clNewPointsReview.ivNewPointsSelectedEmoji.setImageResource(R.drawable.emoji_rating_4)
                binding.clNewPointsReview.tvMyExperienceLabel.text =
                    getString(R.string.great_experience_description)
            }

            5 -> {
                binding.clNewPointsReview.tvSelectEmoji.text =
                    getString(R.string.emoji_wow_with_exclamation_mark)
                binding.clNewPointsReview.ivNewPointsSelectedEmoji.setImageResource(R.drawable.emoji_rating_5)
                binding.clNewPointsReview.tvMyExperienceLabel.text =
                    getString(R.string.wow_experience_description)
            }
        }

        // Pops the selected emoji in over 100 ms, scaling from 0 to full size around its centre
        // (pivot at 0.5 of its own width and height).
        val emojiAnimation =
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
         emojiAnimation.duration = 100
         binding.clNewPointsReview.ivNewPointsSelectedEmoji.startAnimation(emojiAnimation)

    }

    private fun updatePointsCounter(animation: ValueAnimator) {
        binding.clNewPointsInformation.tvNewPointsReceived.text = animation.animatedValue.toString()
    }

    /**
     * Counts from 0 up to points minus followerExtraPoints over 2000 ms, so the bonus can be shown
     * separately afterwards. The end listener re-enables input and calls updateFollowerPoints with
     * the counted target. With no points value, nothing runs.
     */
    private fun animatePointsCounter() {
        addPointsOperation?.points?.let {
            val target = it - ((addPointsOperation?.followerExtraPoints) ?: 0)
            val animator = ValueAnimator.ofInt(0, target)
            animator.duration = 2000
            animator.addUpdateListener {
                updatePointsCounter(it)
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    interactive = true
                    updateFollowerPoints(target)
                    super.onAnimationEnd(animation)
                }
            })
            animator.start()
        }
    }

    /**
     * Back closes only the snooze menu when that menu is open and input is allowed. Otherwise it
     * goes through dismissPopup(true), which itself ignores the press while an animation runs.
     */
    override fun onBackPressed() {
        if (interactive) {
            if (binding.clNewPointsSnooze.root.visibility == View.VISIBLE) {
                closeSnoozeMenu()
                return
            }
        }

        dismissPopup(true)
    }

    /**
     * Runs the entrance sequence. In snoozed mode it shows only the question prompt. Otherwise the
     * review and information panels start INVISIBLE so they keep their layout space. The
     * information panel slides down while input is blocked; at its end the points counter starts
     * and the review panel slides up, and the counter's end re-enables input.
     */
    private fun showRatingPanel() {
        if (snoozed) {
            showQuestionPrompt()
            return
        }
        binding.clNewPointsReview.root.visibility = View.INVISIBLE
        binding.clNewPointsInformation.root.visibility = View.INVISIBLE

        val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        val translateAnimation =
            AnimationUtils.loadAnimation(this, R.anim.translate_new_points_information_down)
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                interactive = false
            }

            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation) {
                animatePointsCounter()
                binding.clNewPointsReview.root.visibility = View.VISIBLE
                binding.clNewPointsReview.root.startAnimation(slideUpAnimation)
            }
        })
        binding.clNewPointsSnooze.root.visibility = View.GONE
        binding.clNewPointsInformation.root.visibility = View.VISIBLE

        binding.clNewPointsInformation.root.startAnimation(translateAnimation)
    }

    /**
     * Builds the question with the store name in bold and a dark colour. The spans start where the
     * question string ends and run to the end of the text; for example, a 20-character question
     * and a 6-character name give the range 20 to 26. Input is re-enabled when the slide-up ends.
     */
    private fun showQuestionPrompt() {
        val questionText =
            store!!.name + getString(R.string.question_mark)
        val questionString = if (addPointsOperation!!.orderId == null) {
            getString(R.string.new_points_how_do_you_feel_to_string)
        } else {
            getString(R.string.new_points_order_how_do_you_feel_from_string)
        }

        val questionHtml = SpannableStringBuilder(questionString + questionText)
        questionHtml.setSpan(
            StyleSpan(Typeface.BOLD),
            questionString.length,
            questionString.length + questionText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        questionHtml.setSpan(
            ForegroundColorSpan(
                getColor(
                    this@PopupNewPoints, R.color.nearly_black_header_color
                )
            ),
            questionString.length,
            questionString.length + questionText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.clNewPointsReview.tvHowDoYouFeelLabel.text = questionHtml

        val slideUpAnimation = AnimationUtils.loadAnimation(
            this, R.anim.slide_in_up
        )
        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                interactive = true
            }
        })
        binding.clNewPointsReview.root.startAnimation(slideUpAnimation)
        binding.clNewPointsReview.root.visibility = View.VISIBLE
    }

    /**
     * Swaps the review panel for the snooze menu. The review panel slides down, then the snooze
     * menu slides up, and input returns at the end of that slide. The snooze icon is hidden for
     * Arabic. snoozed is set so that a return through closeSnoozeMenu shows the question prompt
     * instead of replaying the counter.
     */
    private fun showRemindLater() {
        interactive = false
        if (store != null) binding.clNewPointsSnooze.storeName.text = store!!.name

        if (isArabic()) binding.clNewPointsSnooze.snoozeIcon.visibility = View.GONE

        val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        val slideOutDownAnimation = AnimationUtils.loadAnimation(
            this, R.anim.slide_out_down
        )
        slideOutDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                binding.clNewPointsReview.root.visibility = View.GONE
                binding.clNewPointsInformation.root.visibility = View.GONE

                binding.clNewPointsSnooze.root.visibility = View.VISIBLE
                binding.clNewPointsSnooze.root.startAnimation(slideUpAnimation)
            }
        })

        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                interactive = true
            }
        })

        binding.clNewPointsReview.root.startAnimation(slideOutDownAnimation)

        if (binding.clNewPointsInformation.root.visibility == View.VISIBLE) {
            hidePointsView()
        }

        snoozed = true
    }

    /**
     * Slides the experience label and the category list in over 400 ms, with one Animation object
     * shared by both views.
     */
    private fun showReviewCategories() {
        val slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        slideInAnimation.duration = 400
        binding.clNewPointsReview.tvMyExperienceLabel.visibility = View.VISIBLE
        binding.clNewPointsReview.rvReviewCategories.visibility = View.VISIBLE

        binding.clNewPointsReview.tvMyExperienceLabel.startAnimation(slideInAnimation)
        binding.clNewPointsReview.rvReviewCategories.startAnimation(slideInAnimation)
    }

    /**
     * Reveals the tag area. If the review layout is already open from an earlier category, only
     * the tags fade in, over 1000 ms. Otherwise a chain of 300 ms slides runs: layout and tags,
     * then the comment box, then the send button together with a scroll of the review panel to
     * scrollY 130. Input returns only at the last step.
     */
    private fun showReviewTags() {
        val containerAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        containerAnimation.duration = 300
        val textBoxAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        textBoxAnimation.duration = 300
        val facebookAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
        facebookAnimation.duration = 300
        if (binding.clNewPointsReview.clReviewLayout.visibility == View.VISIBLE) {
            val fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in_anim)
            fadeAnim.duration = 1000
            binding.clNewPointsReview.flexboxReviewTags.visibility = View.VISIBLE
            binding.clNewPointsReview.flexboxReviewTags.startAnimation(fadeAnim)
        } else {
            containerAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    interactive = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.clNewPointsReview.etReviewArea.visibility = View.VISIBLE

                    binding.clNewPointsReview.etReviewArea.startAnimation(textBoxAnimation)
                }
            })

            textBoxAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.clNewPointsReview.clSendReviewBtn.visibility = View.VISIBLE

                    val anim: ObjectAnimator =
                        ObjectAnimator.ofInt(binding.clNewPointsReview.root, "scrollY", 130)
                    anim.setDuration(300).start()

                    binding.clNewPointsReview.clSendReviewBtn.startAnimation(facebookAnimation)
                    interactive = true
                }
            })

            binding.clNewPointsReview.clReviewLayout.visibility = View.VISIBLE
            binding.clNewPointsReview.flexboxReviewTags.visibility = View.VISIBLE
            binding.clNewPointsReview.etReviewArea.visibility = View.INVISIBLE
            binding.clNewPointsReview.clSendReviewBtn.visibility = View.INVISIBLE
            binding.clNewPointsReview.clReviewLayout.startAnimation(containerAnimation)

            binding.clNewPointsReview.flexboxReviewTags.startAnimation(containerAnimation)
        }
    }

    /**
     * Replaces the review panel with reviewLayout: slide down, switch visibility, slide up, with
     * input blocked until the end. showReviewResult fills the sent panel only for orders or for
     * ratings below 3; the pickup panel keeps the texts from its layout.
     */
    private fun animateToSentReview(
        reviewLayout: ConstraintLayout, rating: Int, reviewFromOrder: Boolean
    ) {
        val slideOutDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down)
        val slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up)

        slideOutDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                interactive = false
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {

                binding.clNewPointsReview.root.visibility = View.GONE

                reviewLayout.visibility = View.VISIBLE


                if (reviewFromOrder || rating < 3) {
                    showReviewResult()
                }

                reviewLayout.startAnimation(slideUpAnimation)
            }
        })
        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                interactive = true
            }
        })

        binding.clNewPointsReview.root.startAnimation(slideOutDownAnimation)
    }

    private fun submitReview(rating: Int, comment: String, tags: List<String>?) {
        // Runs only after a successful response. The path depends on jalrotia, order and rating:
        // jalrotia finishes, loyalty goes to the pickup panel at 3 or more and to the sent panel
        // below that, and orders always go to the sent panel.
        EventBus.getDefault().post(RefreshFeedEvent())

        // Logs a Firebase SCREEN_VIEW for the response popup, then the review event with the order
        // id, order type, rating, category name and tags.
        val bundle = Bundle()

        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            ScreenTargetNames.getNewPointsResponsePopupScreen()
        )
        FirebaseAnalytics.getInstance(this)
            .logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        val orderId = addPointsOperation?.orderId
        logReviewEvent(orderId, addPointsOperation?.orderType, rating, comment, tags)

        showLongToast(R.string.review_submitted_successfully)
        if (addPointsOperation!!.jalrotiaData != null) {
            finishAfterReview(rating)
        } else if (addPointsOperation!!.orderId == null) {
            if (rating >= 3) {
                animateToSentReview(binding.clSentReviewIntroducePickup.root, rating, false)
            } else {
                animateToSentReview(binding.clSentReview.root, rating, false)
            }
        } else {
            animateToSentReview(binding.clSentReview.root, rating, true)
        }
    }

    /**
     * Marks the operation seen and clears its snooze time, then syncs it. It runs in onCreate
     * after loadOperationFromIntent has already read the old snoozeDueTimestamp, and the !!
     * requires the intent to carry an operation.
     */
    private fun markOperationSeen() {
        addPointsOperation!!.seen = 1
        addPointsOperation!!.snoozeDueTimestamp = 0L
        OperationSyncer.getInstance.syncAddPointsOperations(addPointsOperation!!)
    }

    /**
     * Sends the review. The loading dialog is shown first and dismissed in both callbacks, and
     * ratings 1 and 2 log a bad-review event. The category name and tag ids captured here reach
     * submitReview only on a successful response. Otherwise an error toast or a no-connection
     * toast is shown and the popup stays open.
     */
    private fun sendReview() {
        LoadingDialog.showLoading(this)
        val request: SendReviewRequest = buildReviewRequest()
        shouldLogAbandon = false

        if (rating == 1 || rating == 2) {
            logEvent(this,
                AnalyticsEventNames.getBadReview(),
                Bundle()
            )

        }

        // A missing category, or one without enName, becomes an empty string, which is why
        // category!! in the callback cannot fail.
        val category = if (reviewCategory?.enName == null) "" else reviewCategory?.enName
        var tags: ArrayList<String>? = null

        if (selectedTags != null && selectedTags!!.isNotEmpty()) {
            tags = ArrayList()
            for (tag in selectedTags!!) {
                tags.add(tag.id)
            }
        }

        // A new API client is built for every send, with the token read from the application
        // context and request details logged through LogBundleBuilder.
        val apiClient = ApiBuilder(
            "10.11.3",
            239,
            app.util2.getToken(KoinzApplication.appContext),
            LogBundleBuilder::logRequestDetailsAndHeaders,
        ).createApi()
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views and show toasts directly.
        apiClient.reviewStore(request).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                LoadingDialog.dismissLoading()
                if (response.isSuccessful) {
                    submitReview(rating, category!!, tags)
                } else {
                    Toast.makeText(
                        this@PopupNewPoints,
                        R.string.error_occurred_try_again,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LoadingDialog.dismissLoading()
                Toast.makeText(this@PopupNewPoints, R.string.error_no_internet_connection, Toast.LENGTH_LONG)
                    .show()
            }


        })

    }

    private fun setLeaderboardOperation(value: LeaderboardPopupOperation?) {
        this.leaderboardPopupOperation = value
    }

    companion object {

        /**
         * Builds the launch intent: no transition animation, and the operation under the
         * "operation" key that loadOperationFromIntent checks and reads.
         */
        fun createIntent(context: Context?, operation: AddPointsOperation?): Intent {
            val intent = Intent(context, PopupNewPoints::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            intent.putExtra("operation", operation)
            return intent
        }
    }
}
