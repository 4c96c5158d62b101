/*
 * Fragment that only inflates its view binding and returns the root view, with no further setup.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.binding.LinearContentBinding

class PromoStoresFragment: Fragment() {

    private lateinit var binding: LinearContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = LinearContentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
