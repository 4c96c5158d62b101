/*
 * Hosts one child screen at a time in child_fragment_container, switching between a browse screen
 * and two kinds of store search screens. Every switch goes through replaceChildFragment, which
 * records the new child and adds the transaction to the back stack. Before a search screen is
 * shown, the current browse fragment is saved in storeFragment so goBack can bring it back instead
 * of leaving through the activity. Once the view exists, it restores or creates the browse child
 * and then opens pickup search on each event from the view model's navigation flow.
 */
package app.ordering5

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.CustomerOrderingContainerBinding
import app.delivery.BrowseOrderingContainerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recentsearch.StoreSearchFragment
import storesearch.SearchStoresFragment
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.SelectableItem
import tech.renlerex.shopx.data.models.StoreBranch
import tech.renlerex.shopx.data.models.StoreTag
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

class CustomerOrderingContainerFragment : Fragment() {
  private var _binding: CustomerOrderingContainerBinding? = null
  private val viewModel: CustomerOrderingContainerViewModel by viewModel()

  // Last browse fragment shown, restored by goBack() after a search screen
  private var storeFragment: BrowseOrderingContainerFragment? = null
  var childFragment: Fragment? = null
    private set

  companion object

  private val binding get() = _binding!!

  /**
   * A retained child is reused only when it is a browse fragment; a search screen or null leads to
   * a new browse fragment.
   */
  private fun restoreChildFragment() {
    when (childFragment) {
      is BrowseOrderingContainerFragment -> {
        replaceChildFragment(childFragment)
      }
      else -> {
        showDefaultChild()
      }
    }
  }

  /**
   * A null fragment does nothing. childFragment is updated before commit, which runs
   * asynchronously, so later calls already see the new screen.
   */
  private fun replaceChildFragment(fragment: Fragment?) {
    fragment?.let {
      childFragment = fragment
      childFragmentManager.beginTransaction()
        .replace(R.id.child_fragment_container, fragment)
        .addToBackStack(null)
        .commit()
    }
  }

  /**
   * storeFragment is only set once a search screen has been shown from browse, so before that,
   * back is passed to the activity.
   */
  fun goBack() {
    storeFragment?.let {
      replaceChildFragment(storeFragment)
    } ?: run {
      requireActivity().onBackPressed()
    }
  }

  fun showPickupSearch() {
    val search = SearchStoresFragment.createFragment()
    // Saves the browse fragment only when browse is the current child, so opening a search from
    // another search keeps the earlier saved browse.
    when (childFragment) {
      is BrowseOrderingContainerFragment -> {
        storeFragment = childFragment as BrowseOrderingContainerFragment
      }
    }
    replaceChildFragment(search)
  }

  fun showStoreSearchResults(
    storeSearchItems: List<StoreBranch>,
    storeTags: List<StoreTag>?,
    deliveryLocation: DeliverySubDistrict?,
    selectableItems: List<SelectableItem>?
  ) {
    val fragment = StoreSearchFragment.newInstance(storeSearchItems, storeTags, deliveryLocation, selectableItems)
    when (childFragment) {
      is BrowseOrderingContainerFragment -> {
        storeFragment = childFragment as BrowseOrderingContainerFragment
      }
    }
    replaceChildFragment(fragment)
  }

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Results reach only the currently shown child, not any earlier children still on the back
    // stack.
    childFragment?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = CustomerOrderingContainerBinding.inflate(inflater)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this point and until the next onCreateView, the binding getter throws because it
    // force-unwraps the null.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    restoreChildFragment()
    observeData()
  }

  private fun observeData() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection stops below STARTED and restarts on return; events emitted while stopped have
      // no collector to receive them.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.navigationFlow.collectLatest {
          showPickupSearch()
        }
      }
    }
  }

  private fun showDefaultChild() {
    replaceChildFragment(BrowseOrderingContainerFragment.newInstance())
  }
}
