/*
 * Inflates, without attaching, the layout whose resource id the caller puts in the arguments under
 * getLayoutIdKey(). requireArguments makes the arguments mandatory, and this lets one class show
 * any static layout.
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class LayoutIdFragment : Fragment() {
    companion object Factory {
        private var layoutIdKey: String = "LAYOUT_ID"
        fun getLayoutIdKey(): String {
            return layoutIdKey
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val args: Bundle = requireArguments()

        val layoutId = args.getInt(layoutIdKey)

        return inflater.inflate(layoutId, container, false)
    }

}
