/*
 * Shows promotional banners in a RecyclerView and handles taps on each banner image. The adapter
 * holds the list passed to setItems, and each view holder binds one model through data binding. On
 * a tap, the holder logs analytics first. It then either scrolls the hosting entry-points fragment
 * or passes type, value and additionalData to InAppRouter with the "home_carousel" source.
 */
package app.entrypoints.promo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Analytics
import app.analytics2.AnalyticsEventNames
import app.analytics2.AnalyticsEvents
import app.analytics2.FirebaseEventLogger
import app.binding.PromotionalBannerBinding
import app.payment.findActivity
import app.routing2.InAppRouter
import org.json.JSONObject as AnalyticsEventParams
import tech.renlerex.shopx.R
import entrypoints.EntryPointsFragment

class BannerAdapter() : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    private var items: List<PromotionalBannerUiModel>? = null

    /**
     * This only swaps the reference and makes no notify call, so rows already shown are not
     * redrawn by this method alone.
     */
    fun setItems(items: List<PromotionalBannerUiModel>?) {
        this.items = items
    }

    inner class BannerViewHolder(private val binding: PromotionalBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var banner: PromotionalBannerUiModel? = null
        private val context: Context = itemView.context

        /**
         * The model is stored before the listener is set because the click lambda reads the field
         * at tap time, so a recycled holder acts on its latest banner.
         */
        fun bind(banner: PromotionalBannerUiModel?) {
            this.banner = banner
            bindModel(this.banner)
            setClickListener()
        }

        private fun setClickListener() {
            binding.bannerImage.setOnClickListener {
                trackBannerClick()
                when {
                    // The orders tab is already hosted here, so scroll the current fragment instead of routing
                    banner?.value == "screen_tab_customer_order" -> {
                        val activity = binding.root.findActivity()
                        // Finds whichever fragment currently fills fl_fragment_container. If no
                        // activity is found, or the fragment is not an EntryPointsFragment, the
                        // tap does nothing beyond tracking.
                        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.fl_fragment_container)
                        if (fragment is EntryPointsFragment) {
                            fragment.scrollToTopWithOffset()
                        }
                    }
                    else -> {
                        InAppRouter.dispatch(
                            "home_carousel",
                            banner?.type,
                            banner?.value,
                            banner?.additionalData
                        )
                    }
                }
            }
        }

        private fun bindModel(banner: PromotionalBannerUiModel?) {
            binding.setBanner(banner)
        }

        private fun trackBannerClick() {
            Analytics.getInstance().trackEvent(AnalyticsEvents.tappedBannerCardEvent(banner?.id))
            AnalyticsEventParams().put("banner_id", banner?.id)

            FirebaseEventLogger.logEvent(context, AnalyticsEventNames.tappedBannerCard, Bundle())

            // The how-it-works event is logged, in addition to the general banner event, only when
            // type is "screen" and value is "screen_how_it_works".
            if (banner?.type == "screen") {
                if (banner?.value == "screen_how_it_works") {
                    FirebaseEventLogger.logEvent(context, AnalyticsEventNames.tappedHowItWorks, Bundle())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = PromotionalBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this is not called while items is null.
        holder.bind(items?.get(position))
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
