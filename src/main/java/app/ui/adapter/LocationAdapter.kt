/*
 * Lists place suggestions and reports a tapped one through OnLocationClickListener;
 * updateLocations swaps in a new list and redraws every row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationItemBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.PlaceSuggestion

open class LocationAdapter(val locationClickListener: OnLocationClickListener) :
    RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {
    private val locations: MutableList<PlaceSuggestion> = mutableListOf()
    private var searchInput = ""

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnLocationClickListener {
        fun onLocationSelected(address: PlaceSuggestion)
    }

    inner class LocationViewHolder(private val binding: LocationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(locationPlace: PlaceSuggestion) {
            // The primary text is requested with a TextAppearanceSpan built from
            // SearchResultStyle, while the secondary text gets null, so only the first line
            // carries that style.
            binding.tvMainLocationAddress.text =
                locationPlace.autocompletePrediction.getPrimaryText(
                    TextAppearanceSpan(itemView.context, R.style.SearchResultStyle)
                )
            binding.tvSecondaryLocationAddress.text =
                locationPlace.autocompletePrediction.getSecondaryText(null)

            // Each bind replaces the click listener, so a recycled row reports the suggestion it
            // now shows.
            binding.root.setOnClickListener { view: View ->
                locationClickListener.onLocationSelected(locationPlace)
            }
        }
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(locations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLocations(locations: List<PlaceSuggestion>, searchInput: String) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // don't show until the next call.
        this.locations.clear()
        this.locations.addAll(locations)
        this.searchInput = searchInput

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return locations.size
    }
}
