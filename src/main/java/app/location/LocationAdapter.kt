/*
 * Feeds a RecyclerView of location rows in one of two modes, chosen by whether a current-location
 * string is set. With it set, row 0 shows the current location and the following rows show recent
 * places; without it, every row is a place suggestion. The adapter picks the data and the bind
 * method, and LocationViewHolder fills the shared item layout and wires the click to whichever of
 * the three callbacks matches the row. setLocations and setRecentLocations replace a list and
 * rebind everything, while setCurrentLocation only stores the mode.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchItemLocationBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.RecentLocationPlace
import tech.renlerex.shopx.data.models.PlaceSuggestion
import app.analytics.setGone
import app.analytics.setVisible

class LocationAdapter(
    private val currentLocationClickListener: () -> Unit,
    private val locationClickListener: (PlaceSuggestion) -> Unit,
    private val recentLocationClickListener: (RecentLocationPlace) -> Unit
) :
    RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    private var locations: List<PlaceSuggestion> = ArrayList()
    private var recentLocations: List<RecentLocationPlace> = ArrayList()
    /**
     * Non-null selects the current-plus-recent mode, and the string is also the address shown in
     * row 0.
     */
    private var currentLocation: String? = null
    /**
     * Captured from the parent in onCreateViewHolder, which RecyclerView runs before any bind, so
     * onBindViewHolder can read string resources.
     */
    private lateinit var context: Context

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        if (currentLocation!=null) {
            if (position==0) {
                holder.bindCurrentLocation(
                    context.getString(R.string.current_location),
                    currentLocation!!
                )
            } else {
                // Row 0 is taken by the current location, so recent entries are offset by one:
                // with three recents the count is 4 and position 2 binds recentLocations[1].
                val item = recentLocations[position - 1]
                holder.bindRecentLocation(
                    item, context.getString(R.string.recent_locations), position
                )
            }
        } else {
            val item = locations[position]
            holder.bindLocation(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        context = parent.context
        return LocationViewHolder(
            SearchItemLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            locationClickListener,
            recentLocationClickListener,
            currentLocationClickListener
        )
    }

    override fun getItemCount(): Int {
        // Matches the indexing in onBindViewHolder: one extra row for the current location in that
        // mode, otherwise one row per suggestion.
        return if (currentLocation != null) recentLocations.size + 1 else locations.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLocations(value: List<PlaceSuggestion>) {
        locations = value
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRecentLocations(value: List<RecentLocationPlace>) {
        recentLocations = value
        notifyDataSetChanged()
    }


    fun setCurrentLocation(currentLocation: String?){
        this.currentLocation = currentLocation
    }

    class LocationViewHolder(
        private val binding: SearchItemLocationBinding,
        private val locationClickListener: (PlaceSuggestion) -> Unit,
        private val recentLocationClickListener: (RecentLocationPlace) -> Unit,
        private val currentLocationClickListener: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCurrentLocation(mainTvText: String, pickupAddress: String) {

            binding.locationTitle.setVisible()
            binding.locationIcon.setImageResource(R.drawable.location_icon)
            binding.primaryText.text = mainTvText
            binding.secondaryText.text = pickupAddress
            binding.root.setOnClickListener {
                currentLocationClickListener.invoke()
            }
        }

        fun bindRecentLocation(locationPlace: RecentLocationPlace, title: String?, position: Int) {


            // Only the first recent row (position 1, just after the current location) shows the
            // section header; the rest hide it, which also clears a header left on a recycled
            // holder.
            if (position == 1) {
                if (title!=null) {
                    binding.locationTitle.setVisible()
                    binding.locationTitle.text = title
                }
            } else {
                binding.locationTitle.setGone()
            }
            binding.primaryText.text = locationPlace.primaryAddress
            binding.secondaryText.text = locationPlace.secondaryAddress

            binding.root.setOnClickListener {
                recentLocationClickListener.invoke(locationPlace)
            }
        }

        fun bindLocation(locationPlace: PlaceSuggestion, position: Int) {

            // Suggestion rows never show the header; hiding it here resets holders that last
            // showed a current or recent row.
            binding.locationTitle.setGone()
            if (position == 0) {
                binding.locationIcon.setImageResource(R.drawable.ic_location)
            }
            // The prediction applies the style span to the parts of the primary text that match
            // the query; passing null for the secondary text leaves it unstyled.
            binding.primaryText.text = locationPlace.autocompletePrediction.getPrimaryText(
                TextAppearanceSpan(
                    itemView.context,
                    R.style.SearchResultStyle
                )
            )
            binding.secondaryText.text =
                locationPlace.autocompletePrediction.getSecondaryText(null)
            binding.root.setOnClickListener {
                locationClickListener.invoke(locationPlace)
            }
        }


    }
}
