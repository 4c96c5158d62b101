/*
 * Inflates a view-binding layout as this fragment's view and keeps the binding for the fragment's
 * later use.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.binding.ScrollViewBinding

class BindingFragment : Fragment() {
    private lateinit var binding: ScrollViewBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        binding = ScrollViewBinding.inflate(
            layoutInflater, container, false
        )
        val viewRoot = binding.root
        return viewRoot
    }

}
