/*
 * Shows a store's menu as a list of categories, each followed by its items, read from the local
 * database off the main thread. The store arrives as a parcelable argument set by newInstance.
 * loadMenu runs in onStart and again on a status event of 1; it starts the loader, and
 * onLoadFinished rebuilds the adapter from the loaded groups. The view binding exists only between
 * onCreateView and onDestroyView, and EventBus delivery is limited to the resumed period.
 */
package tech.renlerex.shopx.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.AsyncTaskLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.StoreItemAdapter
import app.dao.CategoryDao
import app.dao.StoreDao
import app.binding.StoreMenuBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.push.StatusEvent
import tech.renlerex.shopx.data.database.general.AppDatabase
import tech.renlerex.shopx.data.database.models.Category
import tech.renlerex.shopx.data.database.models.Item
import tech.renlerex.shopx.data.database.models.Store

class StoreMenuFragment : Fragment(), LoaderManager.LoaderCallbacks<ArrayList<StoreMenuFragment.CategoryItems>> {

	private var _binding: StoreMenuBinding? = null
	/**
	 * Throws while _binding is null, so it can only be read between onCreateView and
	 * onDestroyView.
	 */
	private val binding get() = _binding!!

	private var store: Store? = null
	private var adapter: StoreItemAdapter? = null

	private fun loadStoreArgument(arguments: Bundle?) {
		if (arguments != null) {
			// A missing key leaves store null.
			store = arguments.getParcelable(KEY_STORE)
		}
	}

	fun loadMenu() {
		loadStoreArgument(arguments)
		// Requires the arguments to hold a store, because the non-null assertion throws otherwise.
		adapter = StoreItemAdapter(store!!)
		// initLoader reuses an existing loader with this id instead of calling onCreateLoader
		// again, and forceLoad makes it read the database again on every call.
		LoaderManager.getInstance(this).initLoader(StoreMenuFragment.STORE_MENU_LOADER_ID, null, this).forceLoad()
	}

	fun initUI() {
		val activity: FragmentActivity? = getActivity()
		binding.itemsRecyclerView.layoutManager = object : LinearLayoutManager(activity) {
			// Lay out extra space before and after the visible area
			protected override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
				// Index 0 is the space before the visible area and index 1 the space after, in
				// pixels, so items within 300 pixels either way are laid out before they scroll
				// into view.
				extraLayoutSpace[0] = 300
				extraLayoutSpace[1] = 300
			}
		}
		binding.itemsRecyclerView.itemAnimator = DefaultItemAnimator()
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		loadStoreArgument(arguments)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = StoreMenuBinding.inflate(inflater)
		initUI()
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(syncEvent: StatusEvent) {
		// Only status 1 triggers a reload, and any other value is ignored.
		if (syncEvent.status == 1) {
			loadMenu()
		}
	}

	override fun onPause() {
		super.onPause()
		// Paired with the register in onResume, so events arrive only while the fragment is
		// resumed and it is never registered twice.
		EventBus.getDefault().unregister(this)
	}

	override fun onResume() {
		super.onResume()
		EventBus.getDefault().register(this)
	}

	override fun onStart() {
		super.onStart()
		loadMenu()
	}

	override fun onCreateLoader(id: Int, args: Bundle?): Loader<ArrayList<CategoryItems>> {
		// The store id is captured when the loader is created, so a reused loader keeps querying
		// that same store.
		return CategoryLoader(requireActivity(), store?.id)
	}

	override fun onLoadFinished(
		loader: Loader<ArrayList<CategoryItems>>,
		categoryItemsList: ArrayList<CategoryItems>
	) {
		if (loader.id == StoreMenuFragment.STORE_MENU_LOADER_ID) {
			// A new adapter is built on each delivery, so a reload replaces the rows instead of
			// appending. For example, category A with 3 items and category B with none give rows
			// A, three items, B.
			adapter = StoreItemAdapter(store!!)
			binding.itemsRecyclerView.adapter = adapter
			for (i in 0 until categoryItemsList.size) {
				val category: Category = categoryItemsList[i].category
				adapter!!.addCategory(category)
				val itemList: List<Item> = categoryItemsList[i].itemList
				for (j in itemList.indices) {
					adapter!!.addItem(itemList[j])
				}
			}
			binding.itemsRecyclerView.adapter = adapter
		}
	}

	override fun onLoaderReset(loader: Loader<ArrayList<CategoryItems>>) {}

	private class CategoryLoader(context: Context, private val storeId: String?) :
		AsyncTaskLoader<ArrayList<CategoryItems>>(context) {
		override fun loadInBackground(): ArrayList<CategoryItems>? {
			val database: AppDatabase = AppDatabase.getInstance(context)
			val result = ArrayList<CategoryItems>()
			val storeDao: StoreDao = database.getReviewDao()
			val categoryDao: CategoryDao = database.getBookmarkDao()
			// A null id is passed on as an empty string.
			val categories: List<Category>? = storeDao.getCategories(storeId.orEmpty())
			// A null category list gives an empty result. A category whose item list is null is
			// dropped, while an empty item list still keeps its category.
			if (categories != null) {
				for (i in categories.indices) {
					val category: Category = categories[i]
					val categoryItems: List<Item>? = categoryDao.getItems(category.id)
					if (categoryItems != null) {
						result.add(CategoryItems(category = category, itemList = categoryItems))
					}
				}
			}
			return result
		}
	}

	/**
	 * Pairs one category with its items, in the order the DAO returned them.
	 */
	class CategoryItems(val category: Category, val itemList: List<Item>)

	companion object StoreMenuFragmentFactory {
		private const val KEY_STORE = "store"
		private const val STORE_MENU_LOADER_ID = 2

		fun newInstance(store: Store?): StoreMenuFragment {
			val fragment = StoreMenuFragment()
			val args = Bundle()
			// Stored under KEY_STORE, which is where loadStoreArgument reads it back.
			args.putParcelable(KEY_STORE, store)
			fragment.arguments = args
			return fragment
		}
	}
}
