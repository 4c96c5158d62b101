/*
 * Puts a horizontal ViewPager2 carousel of announcements into a single RecyclerView row, so the
 * carousel can sit inside a larger list. setAnnouncements stores the list and triggers a rebind.
 * onBindViewHolder then either hides the pager when the list is null or empty, or has the holder
 * build a pager adapter with one AnnouncementFragment per announcement. The holder also restores
 * the starting page and registers a callback that reports each selected page index to the caller.
 * The starting position and the callback pass from the adapter's constructor to every holder it
 * creates.
 */
package announcement

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.CarouselLayoutBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import carousel.CarouselPagerAdapter
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Announcement

class AnnouncementsCarouselAdapter(
    private var onAnnouncementsCarouselPageSelected: (Int) -> Unit,
    private var currentCarouselItemPosition: Int,
    private var fragment: Fragment,
) : RecyclerView.Adapter<AnnouncementsCarouselAdapter.CarouselViewHolder>() {

    private var announcements: List<Announcement>? = null
    private lateinit var layoutInflater: LayoutInflater

    override fun getItemViewType(position: Int): Int {
        // There is only one view type, and the layout resource id serves as its value.
        return R.layout.carousel_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // The inflater is created from the first parent's context and reused for later holders.
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding = CarouselLayoutBinding.inflate(layoutInflater, parent, false)
        return CarouselViewHolder(binding, onAnnouncementsCarouselPageSelected, currentCarouselItemPosition, fragment)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        if (announcements?.isNotEmpty() == true) {
            holder.binding.carouselPager.setVisible()
            // Each bind rebuilds the pager adapter and its fragments, because setupCarousel
            // creates a new one every time.
            holder.bindAnnouncements(announcements!!)
        } else {
            holder.binding.carouselPager.setGone()
        }
    }

    /**
     * There is always exactly one row, even with no announcements; in that case onBindViewHolder
     * hides the pager.
     */
    override fun getItemCount() = 1

    //region Data
    @SuppressLint("NotifyDataSetChanged")
    fun setAnnouncements(value: List<Announcement>?) {
        this.announcements = value
        // A full refresh; since there is one row, this rebinds that row with the new list.
        notifyDataSetChanged()
    }
    //endregion

    //region CarouselViewHolder Class

    /**
     * A [RecyclerView.ViewHolder] that keeps the references over the [CarouselLayoutBinding] as well as the [Context].
     *
     * @property binding The layout binding responsible for the carousel views.
     * @property onAnnouncementsCarouselPageSelected The callback that will be triggered once a page gets selected and provide the selected page number.
     * */
    class CarouselViewHolder(
        val binding: CarouselLayoutBinding,
        var onAnnouncementsCarouselPageSelected: (Int) -> Unit,
        private var currentCarouselItem: Int,
        private var fragment: Fragment,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context
        /**
         * Set only by bindAnnouncements; reading it earlier throws.
         */
        private lateinit var announcements: List<Announcement>
        /**
         * Kept so that a rebind can unregister the previous callback instead of adding another
         * one.
         */
        private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        /**
         * Binds a [List] of [Announcement] to the UI with paging support.
         *
         * @param announcements The [List] of [Announcement] that are to be bound.
         */
        fun bindAnnouncements(announcements: List<Announcement>) {
            this.announcements = announcements
            setupCarousel()
            registerPageCallback()
        }

        /**
         * Initializes the [ViewPager2] with a [CarouselPagerAdapter] and sets up its look.
         */
        private fun setupCarousel() {
            try {
                // The given fragment hosts the pages, one per announcement, in list order.
                val carouselAdapter = CarouselPagerAdapter(fragment = fragment).apply {
                    announcements.forEach {
                        addFragment(AnnouncementFragment.newInstance(it))
                    }
                }

                binding.carouselPager.apply {
                    adapter = carouselAdapter
                    // Keeps one page on each side of the current page alive.
                    offscreenPageLimit = 1
                    val padding = context.resources.getDimension(R.dimen._38px).toInt()
                    // The side padding leaves the neighbouring pages partly visible, and the
                    // margin transformer adds a gap between pages.
                    setPadding(padding, 0, padding, 0)
                    val pageSize = context.resources.getDimension(R.dimen._16px).toInt()
                    setPageTransformer(MarginPageTransformer(pageSize))
                }

                // The stored position is applied without animation only when it is in range; for
                // example, with 3 announcements only 0 to 2 are applied, and any other value
                // leaves the pager where it is.
                if (currentCarouselItem >= 0 && currentCarouselItem < carouselAdapter.itemCount)
                    binding.carouselPager.setCurrentItem(currentCarouselItem, false)

            } catch (e: Exception) {
                // Any failure while building the carousel is reported to Crashlytics and otherwise
                // swallowed.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        /**
         * Registers a [ViewPager2.OnPageChangeCallback] for [binding.carouselPager].
         */
        private fun registerPageCallback() {
            // Removes the callback from an earlier bind, so each selection is reported once.
            pageChangeCallback?.let { binding.carouselPager.unregisterOnPageChangeCallback(it) }
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onAnnouncementsCarouselPageSelected.invoke(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
            pageChangeCallback = callback
            binding.carouselPager.registerOnPageChangeCallback(callback)
        }

        fun setCurrentPage(position: Int) {
            // Uses the animated form of setCurrentItem.
            binding.carouselPager.setCurrentItem(position)
        }
    }
    //endregion
}
