package icon.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ui.res.DrawableRes
import ui.binding.RecyclerListBinding

class IconsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerListBinding


    /**
     * Each pair is the label shown in the toast plus the drawable id. A new list is built on every
     * call, so every view creation gets its own copy.
     */
    private fun createIconList(): ArrayList<Pair<String, Int>> {

        // Entry order is the grid order, filled row by row. There are 49 entries, so with 5
        // columns the grid shows 9 full rows and a last row of 4.
        val iconList: ArrayList<Pair<String, Int>> = arrayListOf(
            Pair("ic_dollar_sign", DrawableRes.icDollarSign),
            Pair("ic_arrow_back", DrawableRes.icArrowBack),
            Pair("ic_chevron_left", DrawableRes.icChevronLeft),
            Pair("ic_chevron_right", DrawableRes.icChevronRight),
            Pair("ic_chevron_down", DrawableRes.icChevronDown),
            Pair("ic_chevron_up", DrawableRes.icChevronUp),
            Pair("ic_menu", DrawableRes.icMenu),
            Pair("ic_search", DrawableRes.icSearch),
            Pair("ic_bell", DrawableRes.icBell),
            Pair("ic_user", DrawableRes.icUser),
            Pair("ic_more_horizontal", DrawableRes.icMoreHorizontal),
            Pair("ic_cross", DrawableRes.icCross),
            Pair("ic_check", DrawableRes.icCheck),
            Pair("ic_curved_arrow", DrawableRes.icCurvedArrow),
            Pair("ic_edit", DrawableRes.icEdit),
            Pair("ic_message_square", DrawableRes.icMessageSquare),
            Pair("ic_share", DrawableRes.icShare),
            Pair("ic_minus", DrawableRes.icMinus),
            Pair("ic_plus", DrawableRes.icPlus),
            Pair("ic_refresh", DrawableRes.icRefresh),
            Pair("ic_send", DrawableRes.icSend),
            Pair("ic_phone", DrawableRes.icPhone),
            Pair("ic_shopping_cart", DrawableRes.icShoppingCart),
            Pair("ic_shopping_bag", DrawableRes.icShoppingBag),
            Pair("ic_lock", DrawableRes.icLock),
            Pair("ic_mail", DrawableRes.icMail),
            Pair("ic_magaphone", DrawableRes.icMagaphone),
            Pair("ic_map_pin", DrawableRes.icMapPin),
            Pair("ic_navigation", DrawableRes.icNavigation),
            Pair("ic_clock", DrawableRes.icClock),
            Pair("ic_calendar", DrawableRes.icCalendar),
            Pair("ic_percentage", DrawableRes.icPercentage),
            Pair("ic_gift", DrawableRes.icGift),
            Pair("ic_cup", DrawableRes.icCup),
            Pair("ic_message_circle", DrawableRes.icMessageCircle),
            Pair("ic_globe", DrawableRes.icGlobe),
            Pair("ic_heart", DrawableRes.icHeart),
            Pair("ic_heart_fill", DrawableRes.icHeartFill),
            Pair("ic_star", DrawableRes.icStar),
            Pair("ic_star_fill", DrawableRes.icStarFill),
            Pair("ic_thumbs_down", DrawableRes.icThumbsDown),
            Pair("ic_thumbs_up", DrawableRes.icThumbsUp),
            Pair("ic_instagram", DrawableRes.icInstagram),
            Pair("ic_facebook", DrawableRes.icFacebook),
            Pair("ic_twitter", DrawableRes.icTwitter),
            Pair("ic_google", DrawableRes.icGoogle),
            Pair("ic_info", DrawableRes.icInfo),
            Pair("ic_help", DrawableRes.icHelp),
            Pair("ic_alert_triangle", DrawableRes.icAlertTriangle)
        )
        return iconList
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Passing false avoids attaching the view twice, because the fragment adds the returned
        // root itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        val list = createIconList()
        val context = requireContext()
        val iconsAdapter = IconsAdapter(context, list)
        // 5 is the column count. Changing it changes how the 49 icons wrap into rows.
        val gridLayoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = iconsAdapter
        }
        return binding.root
    }
}
