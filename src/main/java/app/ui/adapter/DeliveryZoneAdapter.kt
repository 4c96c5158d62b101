/*
 * Lists delivery sub-districts and tracks one selected id. setZones fills the list, and
 * setSelectedSubDistrict records which zone to highlight. Each holder reads both from the outer
 * adapter when it binds and when it is tapped. Both setters redraw every row, so the highlight
 * moves without the caller tracking old positions.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemChooseDeliveryZoneBinding
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * The delivery zones the customer used lately, in the zone sheet. A tap hands the zone and its row
 * to [onZoneSelected]; the zone chosen before is shown selected.
 */
class DeliveryZoneAdapter(
    private val onZoneSelected: (DeliverySubDistrict, Int) -> Unit
) : RecyclerView.Adapter<DeliveryZoneAdapter.ZoneViewHolder>() {

    /**
     * The adapter's own list, emptied and refilled on every setZones call.
     */
    private val zones = ArrayList<DeliverySubDistrict>()
    /**
     * Only the id is kept, so the highlight follows a zone with that id, not a particular object.
     */
    private var selectedId: String? = null

    /** Null entries are left out. */
    fun setZones(newZones: List<DeliverySubDistrict?>?) {
        zones.clear()
        // A null list leaves the adapter empty.
        newZones?.filterNotNullTo(zones)
        notifyDataSetChanged()
    }

    fun setSelectedSubDistrict(subDistrict: DeliverySubDistrict) {
        selectedId = subDistrict.id
        // Redraws all rows so the zone that was highlighted before is unhighlighted.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder =
        ZoneViewHolder(ListItemChooseDeliveryZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        holder.bind(zones[position])
    }

    override fun getItemCount(): Int = zones.size

    /**
     * Inner class so that bind and the click listener can read zones and selectedId from the
     * adapter.
     */
    inner class ZoneViewHolder(private val binding: ListItemChooseDeliveryZoneBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(zone: DeliverySubDistrict) {
            binding.placeNameText.text = zone.getLocalizedDistrictAndSubName()
            binding.locationUnavailableContainer.visibility = View.GONE
            // A zone without an id is never highlighted, even while no selection has been made.
            itemView.isSelected = zone.id != null && zone.id == selectedId
            itemView.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time, so it
                // still matches after the list changes. NO_POSITION (a row being removed or not
                // yet laid out) is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onZoneSelected(zones[position], position)
            }
        }
    }
}
