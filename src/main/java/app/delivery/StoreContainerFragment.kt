/*
 * Shows one child screen at a time in fl_fragment_container, chosen by a key that an
 * activity-shared view model publishes. When the view is created, the store view model is bound to
 * the order view model's store LiveData before the key is observed. Each key emitted after that
 * replaces the child without a back stack entry. The loyalty item and story id from the arguments
 * reach only the ordering menu child. Public helpers let the host reach that child when it is the
 * one on screen, and activity results are passed down to whichever child is current.
 */
package app.delivery

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.StoreMenuContainerBinding
import app.ordering3.StoreMainViewModel
import app.ordering3.StoreMenuContainerViewModel
import features.pickup.view.NearestBranchLoaderFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.LoyaltyItem
import tech.renlerex.shopx.data.models.ItemCategory
import tech.renlerex.shopx.ui.activities.StoreMainActivity
import tech.renlerex.shopx.ui.fragments.StoreMenuFragment

class StoreContainerFragment : Fragment() {
    private val storeViewModel: StoreMenuContainerViewModel by sharedViewModel()
    private val orderViewModel: StoreMainViewModel by sharedViewModel()
    private var _binding: StoreMenuContainerBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
     */
    private val binding get() = _binding!!
    private var loyaltyItem: LoyaltyItem? = null
    private var storyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read once here and can be null, since create accepts nulls.
        loyaltyItem = arguments?.getParcelable(LOYALTY_ITEM)
        storyId = arguments?.getString(STORY_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = StoreMenuContainerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadStoreData()
        observeFragmentKey()
    }

    private fun loadStoreData() {
        storeViewModel.bindStore(orderViewModel.storeLiveData)
    }

    /**
     * Observing with viewLifecycleOwner stops delivery when the view is destroyed. A new observer
     * is attached each time the view is recreated.
     */
    private fun observeFragmentKey() = storeViewModel.currentChildFragmentKeyLiveData.observe(viewLifecycleOwner) { key ->
        navigateToKey(key)
    }

    /**
     * Any other key, including null, only logs an error and leaves the current child in place.
     */
    private fun navigateToKey(key: String?) = when (key) {
        "ordering_type_selection_key" -> replaceContent(OrderTypeFragment.newInstance())
        "ordering_menu_key" -> {
            // The ordering menu is the only child that also expands the host's app bar, and only
            // when the host is a StoreMainActivity.
            replaceContent(StoreOrderingMenuFragment.newInstance(loyaltyItem, storyId))
            (activity as? StoreMainActivity)?.expandAppBar()
        }
        "offline_menu_key" -> replaceContent(StoreMenuFragment.newInstance(orderViewModel.getStore()))
        "pickup_nearest_branch_key" -> replaceContent(NearestBranchLoaderFragment.newInstance())
        else -> Log.e(TAG, "Unknown currentFragmentKey: '$key'")
    }

    /**
     * Without a back stack entry, back leaves this container instead of returning to the previous
     * child.
     */
    private fun replaceContent(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commit()
    }

    /**
     * Returns null when the fragment is detached, or when the current child is a different screen,
     * such as the order type picker.
     */
    fun getOrderingFragment(): StoreOrderingMenuFragment? {
        return if (activity != null && isAdded) {
            val fragment = childFragmentManager.findFragmentById(R.id.fl_fragment_container)
            if (fragment is StoreOrderingMenuFragment) {
                fragment
            } else {
                null
            }
        } else {
            null
        }
    }

    fun refreshOrderingFragment() {
        getOrderingFragment()?.openSearch()
    }

    fun bindOrderingData(category: ItemCategory?) {
        // The argument is evaluated only when the ordering fragment exists. A null category then
        // throws, but if that child is absent it is silently skipped.
        getOrderingFragment()?.scrollToCategory(category!!)
    }

    fun refreshOrderingView() {
        getOrderingFragment()?.scrollToTop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child fragment manager is queried only while this fragment is attached.
        if (!isAdded) {
            return
        }
        val fragment = childFragmentManager.findFragmentById(R.id.fl_fragment_container)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private val TAG = StoreContainerFragment::class.simpleName
        private const val LOYALTY_ITEM = "loyalty item"
        private const val STORY_ID = "story id"

        /**
         * The keys in the companion object must match those read in onCreate. Either argument may
         * be null and is stored as null.
         */
        fun create(gift: LoyaltyItem?, storyId: String?): StoreContainerFragment {
            val fragment = StoreContainerFragment()
            val bundle = Bundle()
            bundle.putParcelable(LOYALTY_ITEM, gift)
            bundle.putString(STORY_ID, storyId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
