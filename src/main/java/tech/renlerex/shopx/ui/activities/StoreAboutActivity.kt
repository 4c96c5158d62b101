/*
 * Shows a store's about screen: a name header, the bio, social-link icons and a list of branch
 * phones. onCreate takes the Store from the intent extra "store", binds it at once, then
 * reloadData starts two loads. A StoreFetchTask reports through onResult, which replaces
 * currentStore and rebinds the text and icons, while BranchLoader reads branches from AppDatabase
 * and onLoadFinished passes them to the adapter. While started, the activity listens on the
 * EventBus, and a StatusEvent with status 1 runs the same reload. Most methods dereference
 * currentStore with !!, so the screen depends on that extra being present.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BranchPhoneAdapter
import app.analytics2.ScreenTargetNames
import app.analytics.AppUtils
import app.binding.StoreAboutBinding
import app.decor.BottomSpaceDecoration
import app.push.StatusEvent
import app.loaders.ResultListener as FetchListener
import app.loaders.StoreFetchTask
import app.util2.CommonUtils
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Branch
import tech.renlerex.shopx.data.database.models.Store

class StoreAboutActivity : AppCompatActivity(), LoaderManager.LoaderCallbacks<List<Branch>>, FetchListener {
    private lateinit var binding: StoreAboutBinding
    private lateinit var storeAboutAdapter: BranchPhoneAdapter
    /** This screen's own store; each about screen keeps the one it was opened for. */
    private var currentStore: Store? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set first, because every later helper reaches its views through it.
        binding = StoreAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a "store" extra this is null, and the !! in reloadData and bindStore then
        // throws.
        currentStore = intent.getParcelableExtra("store")
        logScreenView()
        // The adapter is created before reloadData, so onLoadFinished always finds the lateinit
        // storeAboutAdapter set.
        setupRecyclerView()
        reloadData()
        // Shows the intent's copy right away; onResult rebinds later with the fetched store.
        bindStore()
        setupClickListeners()
    }

    private fun bindStore() {
        showStoreName()
        binding.tvStoreDescription.text = currentStore!!.bio
        updateSocialLinksVisibility()
    }

    private fun showStoreName() {
        binding.tvHeaderAboutStoreName.text = getString(R.string.about_store, currentStore!!.name)
        // The title is measured again on every rebind, because a new name can change its width.
        adjustTitleLayout()
    }

    // Hides the icon of every missing link; the "follow us" label goes when none is left
    private fun updateSocialLinksVisibility() {
        // Starts at one per icon (four) and drops by one for each missing link. With only
        // Instagram set it ends at 4-3=1, so the label stays visible.
        var followUsLabelVisibilityMultiplier = 4

        // Icons are set to GONE but never back to VISIBLE, so a hidden icon stays hidden for the
        // activity's lifetime.
        if (currentStore?.facebookLink.isNullOrEmpty()) {
        binding.ivFacebookPage.visibility = View.GONE
        followUsLabelVisibilityMultiplier--
    }

        if (currentStore?.twitterLink.isNullOrEmpty()) {
        binding.ivTwitterPage.visibility = View.GONE
        followUsLabelVisibilityMultiplier--

    }

        if (currentStore?.instagramLink.isNullOrEmpty()) {
        binding.ivInstagramPage.visibility = View.GONE
        followUsLabelVisibilityMultiplier--

    }

        if (currentStore?.snapchatLink.isNullOrEmpty()) {
        binding.ivSnapchatPage.visibility = View.GONE
        followUsLabelVisibilityMultiplier--

    }
        // The label, unlike the icons, is set both ways, so a rebind can show it again.
        if (followUsLabelVisibilityMultiplier <= 0) {
        binding.tvFollowUsLabel.visibility = View.GONE
    } else {
        binding.tvFollowUsLabel.visibility = View.VISIBLE
    }
}

    private fun refresh() {
        Log.d("StoreAboutActivity", " refresh ")
        reloadData()
    }

    private fun openTwitterPage() {
        // A null or empty link does nothing.
        val facebookUrl = currentStore?.twitterLink
        if (!facebookUrl.isNullOrEmpty()) {
            val page = facebookUrl.substring(facebookUrl.indexOf("twitter.com/") + 12)
            Log.d("StoreAboutActivity", " LINK TWITTER IS $facebookUrl")
            Log.d("StoreAboutActivity", " LINK TWITTER Page IS $page")
            val packageManager = packageManager
            val intent = CommonUtils.createTwitterIntent(packageManager, page)
            // Exceptions from building or starting this intent are not caught here, unlike in
            // openFacebookPage.
            startActivity(intent)
        }
    }

    private fun openInstagramPage() {
        val instagramUrl = currentStore?.instagramLink
        if (!instagramUrl.isNullOrEmpty()) {
            val page = instagramUrl.substring(instagramUrl.indexOf("instagram.com/") + 14)
            Log.d("StoreAboutActivity", " LINK INSTAGRAM IS $instagramUrl")
            Log.d("StoreAboutActivity", " LINK INSTAGRAM Page IS $page")
            val packageManager = packageManager
            val intent = CommonUtils.createInstagramIntent(packageManager, page)
            startActivity(intent)
        }
    }

    private fun openFacebookPage() {
        val facebookUrl = currentStore?.facebookLink
        // Facebook gets the full URL rather than a trimmed handle.
        if (!facebookUrl.isNullOrEmpty()) {
            Log.d("StoreAboutActivity", " LINK FACEBOOK IS $facebookUrl")
            // Any exception while building or launching is swallowed, so a failed launch leaves
            // the screen as it was.
            try {
                val packageManager = packageManager
                val intent = CommonUtils.createFacebookIntent(packageManager, facebookUrl)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }

    }

    private fun openSnapchatPage() {
        val snapchatUrl: String? = currentStore?.snapchatLink
        if (!snapchatUrl.isNullOrEmpty()) {
            // Cuts after "snapchat.com/", which is 13 characters, the same way as the Twitter and
            // Instagram handles.
            val page = snapchatUrl.substring(snapchatUrl.indexOf("snapchat.com/") + 13)
            val packageManager = packageManager
            val intent = CommonUtils.createSnapchatIntent(packageManager, page)
            startActivity(intent)
        }
    }

    private fun setupClickListeners() {
        binding.ivBackIcon.setOnClickListener { finish() }
        binding.ivFacebookPage.setOnClickListener { openFacebookPage() }
        binding.ivTwitterPage.setOnClickListener { openTwitterPage() }
        binding.ivInstagramPage.setOnClickListener { openInstagramPage() }
        binding.ivSnapchatPage.setOnClickListener { openSnapchatPage() }
    }

    fun reloadData() {
        // Both loads key on currentStore's id. StoreFetchTask receives this activity, whose
        // onResult takes the fetched Store.
        StoreFetchTask(this).execute(currentStore!!.id)
        // initLoader reuses an existing loader with this id instead of calling onCreateLoader
        // again, and forceLoad makes it query anew. A refresh therefore rereads the database with
        // the store id captured when the loader was first created.
        LoaderManager.getInstance(this).initLoader(BRANCH_LOADER_ID, null, this).forceLoad()
    }

    fun setupRecyclerView() {
        storeAboutAdapter = BranchPhoneAdapter()

        val layoutManager: LinearLayoutManager = object : androidx.recyclerview.widget.LinearLayoutManager(this) {
            // Lays out 300 extra pixels at both the start (index 0) and the end (index 1), so rows
            // just off screen are prepared before scrolling reaches them.
            override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                extraLayoutSpace[0] = 300
                extraLayoutSpace[1] = 300
            }
        }
        val itemDecoration: BottomSpaceDecoration =
            BottomSpaceDecoration(resources.getDimension(R.dimen._1px).toInt())
        binding.rvBranches.addItemDecoration(itemDecoration)
        binding.rvBranches.layoutManager = layoutManager
        binding.rvBranches.itemAnimator = DefaultItemAnimator()
        binding.rvBranches.adapter = storeAboutAdapter
    }

    override fun onLoadFinished(loader: Loader<List<Branch>>, data: List<Branch>) {
        Log.d("StoreAbout Loader ", loader.id.toString() + " ")
        // Only the branch loader's id is handled; results for any other id are ignored.
        when (loader.id) {
            BRANCH_LOADER_ID -> storeAboutAdapter.setBranches(data)
        }
    }

    override fun onResult(result: Any?) {
        try {
            // A result that is not a Store fails the cast before currentStore changes. The
            // exception is printed rather than rethrown, so the current views stay as they are.
            currentStore = result as Store?
            bindStore()
        } catch (e: Exception) {
            e.printStackTrace()
      }
    }

    companion object {
        /**
         * Ties initLoader to onLoadFinished's dispatch.
         */
        private const val BRANCH_LOADER_ID = 3
    }

    private class BranchLoader(context: Context, private val storeId: String) :
        AsyncTaskLoader<List<Branch>>(context) {
        /**
         * AsyncTaskLoader runs this off the main thread, so the database query does not block the
         * UI.
         */
        override fun loadInBackground(): List<Branch> {
            Log.d("store Menu", "Loader loadInBackground")
            return AppDatabase.getInstance(context)
                .getReviewDao()
                .getBranches(storeId)
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<Branch>> {
        // Called only when no loader with this id exists yet, so the id is read from currentStore
        // at that moment.
        return BranchLoader(this, currentStore!!.id)
    }

    override fun onLoaderReset(loader: Loader<List<Branch>>) {}

    override fun onResume() {
        super.onResume()
        AppUtils.clearState(this)
    }


    private fun logScreenView() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, ScreenTargetNames.storeAboutTabScreen)
        FirebaseAnalytics.getInstance(this).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means StatusEvents arrive only while
        // the screen is started; events posted while it is stopped cause no refresh.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode runs refresh, and so the loader start, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(syncEvent: StatusEvent) {
        val status = syncEvent.status
        Log.d("StoreAboutActivity", " sync event listen status :: $status")
        // Only status 1 with a store present triggers a reload; every other status is only logged.
        if (status == 1 && currentStore != null) {
            refresh()
        }
    }

    // A title wider than the room between the header icons is anchored after the back icon
    private fun adjustTitleLayout() {
        // UNSPECIFIED lets the title report the width its full text needs, with no limit applied.
        binding.tvHeaderAboutStoreName.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION") windowManager.defaultDisplay.getMetrics(metrics)
        // Uses the whole display width in pixels, not the header view's own width.
        val screenWidth = metrics.widthPixels
        val titleWidthWithMargins = binding.tvHeaderAboutStoreName.measuredWidth

        // Icon room is taken as twice the back icon's laid-out width, which is 0 until the first
        // layout pass.
        val totalIconWidth = binding.ivBackIcon.width * 2
        val horizontalMargin =
            resources.getDimension(R.dimen.store_about_header_title_horizontal_margin)
        // With a screen of 1080, an icon of 120 and a margin of 32, the room is 1080-240-64=776. A
        // title measuring 800 then takes the long-title path.
        val headerWidth:Int = screenWidth - totalIconWidth - horizontalMargin.toInt() * 2
        if (titleWidthWithMargins > headerWidth) {
            applyLongTitleConstraints()
            // The margin is reduced by the back icon's start padding: a margin of 32 with padding
            // 12 gives 20.
            adjustTitleMarginForPadding()
        } else {
            applyShortTitleConstraints()
            resetTitleMargin()
        }
    }

    private fun applyLongTitleConstraints() {
        val constraintSet = ConstraintSet()
        val constraintLayout = binding.clHeader
        // Cloning copies the current constraints, so applyTo changes only the title's start
        // connection.
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
            R.id.tv_header_about_store_name,
            ConstraintSet.START,
            R.id.iv_back_icon,
            ConstraintSet.END
        )
        constraintSet.applyTo(constraintLayout)
    }

    private fun adjustTitleMarginForPadding() {
        val horizontalMargin =
            resources.getDimension(R.dimen.store_about_header_title_horizontal_margin)
        val backIconPadding = binding.ivBackIcon.paddingStart

        setTitleStartMargin((horizontalMargin - backIconPadding).toInt())
    }

    private fun applyShortTitleConstraints() {
        val constraintSet = ConstraintSet()
        val constraintLayout = binding.clHeader
        // Anchors the title's start to the parent again, undoing the long-title link to the back
        // icon.
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
            R.id.tv_header_about_store_name,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.applyTo(constraintLayout)
    }

    private fun resetTitleMargin() {
        // Restores the full margin that adjustTitleMarginForPadding may have reduced.
        setTitleStartMargin(
            resources.getDimension(R.dimen.store_about_header_title_horizontal_margin).toInt()
        )
    }

    private fun setTitleStartMargin(startMargin: Int) {
        try {
            // If the params are not ConstraintLayout params, the cast fails and is swallowed,
            // leaving the margin unchanged.
            val layoutParams = binding.tvHeaderAboutStoreName.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams.marginStart = startMargin
            binding.tvHeaderAboutStoreName.setLayoutParams(layoutParams)
        } catch (ignored: Exception) {
        }
    }
}
