package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * One page of the "how it works" walkthrough: it only shows the layout whose id is passed in its
 * arguments under [getArgKey].
 */
class WalkthroughFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutRes = arguments?.getInt(ARG_LAYOUT_RES, 0) ?: 0
        return if (layoutRes != 0) inflater.inflate(layoutRes, container, false) else null
    }

    companion object {
        private const val ARG_LAYOUT_RES = "walkthrough_layout_res"

        fun getArgKey(): String = ARG_LAYOUT_RES
    }
}
