/*
 * Shows a fixed catalogue of drawable icons in a five-column grid. When the view is created, the
 * fragment inflates its layout, builds the icon list and passes it to IconsAdapter, which renders
 * and tints each icon. Each entry pairs a display name with a drawable resource id. The adapter
 * shows that name when the icon is tapped. The list is rebuilt each time the view is created, so
 * no icon state carries over between views.
 */
package icon.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import tech.renlerex.shopx.R
import ui.binding.RecyclerListBinding

class IconsFragment : Fragment() {

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding


    /**
     * Returns a new list on every call, so each adapter owns its own copy.
     */
    private fun createIconList(): ArrayList<Pair<String, Int>> {

        // List order is grid order. The first value is the text the adapter shows on tap, and the
        // second is the drawable it displays. Adding an icon takes one new entry here and a
        // matching drawable resource.
        val iconList: ArrayList<Pair<String, Int>> = arrayListOf(
            Pair("ic_dollar_sign", R.drawable.ic_dollar_sign),
            Pair("ic_arrow_back", R.drawable.ic_arrow_back),
            Pair("ic_chevron_left", R.drawable.ic_chevron_left),
            Pair("ic_chevron_right", R.drawable.ic_chevron_right),
            Pair("ic_chevron_down", R.drawable.ic_chevron_down),
            Pair("ic_chevron_up", R.drawable.ic_chevron_up),
            Pair("ic_menu", R.drawable.ic_menu),
            Pair("ic_search", R.drawable.ic_search),
            Pair("ic_bell", R.drawable.ic_bell),
            Pair("ic_user", R.drawable.ic_user),
            Pair("ic_more_horizontal", R.drawable.ic_more_horizontal),
            Pair("ic_cross", R.drawable.ic_cross),
            Pair("ic_check", R.drawable.ic_check),
            Pair("ic_curved_arrow", R.drawable.ic_curved_arrow),
            Pair("ic_edit", R.drawable.ic_edit),
            Pair("ic_message_square", R.drawable.ic_message_square),
            Pair("ic_share", R.drawable.ic_share),
            Pair("ic_minus", R.drawable.ic_minus),
            Pair("ic_plus", R.drawable.ic_plus),
            Pair("ic_refresh", R.drawable.ic_refresh),
            Pair("ic_send", R.drawable.ic_send),
            Pair("ic_phone", R.drawable.ic_phone),
            Pair("ic_shopping_cart", R.drawable.ic_shopping_cart),
            Pair("ic_shopping_bag", R.drawable.ic_shopping_bag),
            Pair("ic_lock", R.drawable.ic_lock),
            Pair("ic_mail", R.drawable.ic_mail),
            Pair("ic_magaphone", R.drawable.ic_magaphone),
            Pair("ic_map_pin", R.drawable.ic_map_pin),
            Pair("ic_navigation", R.drawable.ic_navigation),
            Pair("ic_clock", R.drawable.ic_clock),
            Pair("ic_calendar", R.drawable.ic_calendar),
            Pair("ic_percentage", R.drawable.ic_percentage),
            Pair("ic_gift", R.drawable.ic_gift),
            Pair("ic_cup", R.drawable.ic_cup),
            Pair("ic_message_circle", R.drawable.ic_message_circle),
            Pair("ic_globe", R.drawable.ic_globe),
            Pair("ic_heart", R.drawable.ic_heart),
            Pair("ic_heart_fill", R.drawable.ic_heart_fill),
            Pair("ic_star", R.drawable.ic_star),
            Pair("ic_star_fill", R.drawable.ic_star_fill),
            Pair("ic_thumbs_down", R.drawable.ic_thumbs_down),
            Pair("ic_thumbs_up", R.drawable.ic_thumbs_up),
            Pair("ic_instagram", R.drawable.ic_instagram),
            Pair("ic_facebook", R.drawable.ic_facebook),
            Pair("ic_twitter", R.drawable.ic_twitter),
            Pair("ic_google", R.drawable.ic_google),
            Pair("ic_info", R.drawable.ic_info),
            Pair("ic_help", R.drawable.ic_help),
            Pair("ic_alert_triangle", R.drawable.ic_alert_triangle)
        )
        return iconList
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        val list = createIconList()
        val context = requireContext()
        val iconsAdapter = IconsAdapter(context, list)
        // Five columns: the 49 entries fill 9 full rows, and a tenth row holds the last 4 icons.
        val gridLayoutManager = GridLayoutManager(context, 5)
        // The layout manager and adapter are both set before the root is returned, so the list can
        // lay out as soon as it is attached.
        binding.recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = iconsAdapter
        }
        return binding.root
    }
}
