/*
 * Hosts one child screen at a time in child_fragment_container and swaps it on request. On view
 * creation it adopts a child already restored into the container; otherwise setupContent picks the
 * first child. Every swap goes through replaceChildFragment, which keeps currentFragment in step
 * with the container.
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics3.EventValue
import app.session.SessionManager
import app.util2.getBoolean2
import app.util2.getString2
import tech.renlerex.shopx.R
import tech.renlerex.shopx.ui.activities.CustomerMainActivity

class CustomerExploreFragment : Fragment() {

    private var exploreFragment: StoreListFragment? = null
    private var currentFragment: Fragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_customer_explore_container, container, false)
        val existingChild = childFragmentManager.findFragmentById(R.id.child_fragment_container)
        // Adopting the restored child instead of calling setupContent avoids stacking a second
        // child on top of the one the child fragment manager already brought back.
        if (existingChild == null) setupContent() else currentFragment = existingChild
        return view
    }

    private fun setupContent() {
        val lastExploredCategoryId = requireContext().getString2("shared", "userid", "")
        // The value read under "userid" is then used as the key for this flag.
        val alreadyAddedToFCMTopic = requireContext().getBoolean2(
            "shared", lastExploredCategoryId, false)
        // A logged-in session whose flag is unset also asks the host activity to open store
        // details, when the host is a CustomerMainActivity. It still installs the store list if no
        // child is shown yet.
        if (SessionManager.isLoggedIn && !alreadyAddedToFCMTopic) {
            (activity as? CustomerMainActivity)?.openStoreDetails("explore", "", "", EventValue.EXPLORE.label, "")
            if (currentFragment == null) {
                showExploreFragment()
            }
        } else {
            currentFragment?.let { replaceChildFragment(it) } ?: showExploreFragment()
        }
    }

    private fun showExploreFragment() {
        exploreFragment = StoreListFragment.newInstance()
        replaceChildFragment(exploreFragment!!)
    }

    private fun replaceChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            // This must be read before currentFragment is overwritten, or the first swap would
            // also land on the back stack.
            val hasPreviousChild = currentFragment != null
            currentFragment = fragment
            replace(R.id.child_fragment_container, fragment)
            // Every swap after the first goes on the back stack, so back returns to the previous child.
            if (hasPreviousChild) addToBackStack(null)
            commit()
        }
    }

    fun showAlternateFragment() {
        val fragment = ExploreListFragment.create()
        // Keeps the outgoing store list in exploreFragment before the swap. When currentFragment
        // is null, the check fails and nothing is kept.
        currentFragment.let {
            if (it is StoreListFragment) {
                exploreFragment = it
            }
        }

        replaceChildFragment(fragment)
    }

    companion object
}
