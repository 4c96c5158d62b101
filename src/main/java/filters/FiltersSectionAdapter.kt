/*
 * Puts a single FiltersSection into a RecyclerView as its only item. The section loads its own
 * data, so binding does nothing. The location header is shown only when isSectionHeaderVisible is
 * set, using the location held when the view is created.
 */
package filters

import android.location.Location
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.renlerex.shopx.R

class FiltersSectionAdapter(
    private val isSectionHeaderVisible: Boolean = false,
    private var currentLocation: Location? = null,
) : RecyclerView.Adapter<FiltersSectionAdapter.FiltersSectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltersSectionViewHolder {
        // Header visibility and location are applied once here, at creation.
        return FiltersSectionViewHolder(FiltersSection(parent.context).apply {
            if (isSectionHeaderVisible) {
                showLocation(currentLocation)
            }
        })
    }

    override fun onBindViewHolder(holder: FiltersSectionViewHolder, position: Int) {
        // No-op
    }

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.filters_layout
    }

    class FiltersSectionViewHolder(filtersSectionView: FiltersSection) :
        RecyclerView.ViewHolder(filtersSectionView)

    /**
     * Only a FiltersSection created after this call sees the new location. An existing section
     * keeps its header unchanged, because nothing is notified or rebound.
     */
    fun setCurrentLocation(location: Location?) {
        currentLocation = location
    }

}
