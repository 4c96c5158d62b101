/*
 * Inflates ThreeColumnBinding without attaching it to the container and returns its root as the
 * fragment's view, keeping the binding in a lateinit field for later access.
 */
package app.jalrotiareminder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ui.binding.ThreeColumnBinding

class JalrotiaReminderFragment : Fragment() {
    private lateinit var binding: ThreeColumnBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ThreeColumnBinding.inflate(inflater, container, false).also {
        // Assigned before the root is returned, so the binding is set by the time onCreateView
        // finishes.
        binding = it
    }.root
}
