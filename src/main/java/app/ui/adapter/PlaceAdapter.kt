/*
 * Keeps two lists: allPlaces, the sorted copy of whatever setPlaces last received, and
 * filteredPlaces, the subset the RecyclerView shows. setPlaces replaces both and shows everything.
 * filter always rebuilds from allPlaces, so one filter never narrows an earlier filter's result.
 * Both holder types report clicks through the single constructor callback, passing the entry and
 * its position at click time.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemChooseDeliveryPlaceBinding
import app.binding.ListItemChooseDeliveryZoneBinding
import app.storelist.SelectableViewHolder
import app.util2.CommonUtils
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict
import tech.renlerex.shopx.data.models.delivery_models.LocalizedEntity
import java.util.Locale

/**
 * Shows places sorted by the name in the current language and filterable by text.
 * DeliverySubDistrict entries get the sub-district row layout; every other entry gets the plain
 * place row.
 */
class PlaceAdapter(
    private val mOnClickListener:(LocalizedEntity, Int)->Unit
) : RecyclerView.Adapter<SelectableViewHolder<LocalizedEntity>>() {

    /**
     * Every position used by onBindViewHolder, getItemViewType and the click callback indexes this
     * list, not allPlaces.
     */
    private val filteredPlaces = ArrayList<LocalizedEntity>()
    private val allPlaces = ArrayList<LocalizedEntity>()

    /**
     * Lowercases both names in the default locale. An empty filter matches any place with at least
     * one non-null name. A place whose names are both null never matches.
     */
    private fun matchesFilter(place: LocalizedEntity, filterString: String) =
        place.arName?.lowercase(Locale.getDefault())?.contains(filterString) == true || place.enName?.lowercase(Locale.getDefault())?.contains(
            filterString) == true

    /**
     * Sorts in place, and the order lasts until the next setPlaces.
     */
    private fun sortPlaces() {
        if (CommonUtils.isArabic()) {
            allPlaces.sortWith { o1, o2 -> compareByArabicName(o1, o2) }
        } else {
            allPlaces.sortWith { o1, o2 -> compareByEnglishName(o1, o2) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(filterString: String) {
        filteredPlaces.clear()
        // The query is lowercased in the same locale as the names, so "NORTH" matches "North
        // Zone".
        allPlaces.forEach { place ->
            if (matchesFilter(place, filterString.lowercase(Locale.getDefault()))) {
                filteredPlaces.add(place)
            }
        }
        // Entries are only skipped, never reordered, so the shown rows keep the order of
        // allPlaces.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectableViewHolder<LocalizedEntity>, position: Int) {
        holder.bind(filteredPlaces[position],mOnClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):SelectableViewHolder<LocalizedEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // viewType 1 must match the value getItemViewType returns for DeliverySubDistrict.
        val viewHolder= if (viewType == 1) {
            val binding = ListItemChooseDeliveryZoneBinding.inflate(inflater, parent, false)
            SubDistrictViewHolder(binding)
        } else {
            val binding = ListItemChooseDeliveryPlaceBinding.inflate(inflater, parent, false)
            PlaceViewHolder(binding)
        }
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPlaces(list: List<LocalizedEntity>?) {
        allPlaces.clear()
        filteredPlaces.clear()
        // A null list throws NullPointerException here, after both lists have already been
        // cleared.
        allPlaces.addAll(list!!)
        // Sorting comes before the copy, so the shown list starts in sorted order.
        sortPlaces()
        filteredPlaces.addAll(allPlaces)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filteredPlaces.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (filteredPlaces[position] is DeliverySubDistrict) {
            1
        } else {
            0
        }
    }

    inner class PlaceViewHolder(private var binding: ListItemChooseDeliveryPlaceBinding) :
        SelectableViewHolder<LocalizedEntity>(binding.root) {

        private fun setClickListener(place: LocalizedEntity, onClickListener: (LocalizedEntity, Int) -> Unit) {
            itemView.setOnClickListener { onItemClicked(onClickListener, place, this, it) }
        }

        private fun onItemClicked(
            onClickListener: (LocalizedEntity, Int) -> Unit,
            place: LocalizedEntity,
            holder: PlaceAdapter.PlaceViewHolder,
            view: View,
        ) {
            // bindingAdapterPosition is read at click time. It reflects moves since the last bind
            // and is RecyclerView.NO_POSITION (-1) once the row has been removed.
            onClickListener(place, holder.bindingAdapterPosition)
        }

        override fun bind(param: LocalizedEntity,onItemSelected:(LocalizedEntity, Int) -> Unit) {
            binding.placeName.text = CommonUtils.joinWithSeparator(param.enName, param.arName)
            setClickListener(param,onItemSelected)
        }

    }

    inner class SubDistrictViewHolder(private val binding: ListItemChooseDeliveryZoneBinding) :
        SelectableViewHolder<LocalizedEntity>(binding.root) {

        private fun setClickListener(
            subDistrict: DeliverySubDistrict,
            onClickListener:(LocalizedEntity, Int) -> Unit
        ) {
            itemView.setOnClickListener {
                onSubDistrictClicked(
                    onClickListener,
                    subDistrict,
                    this,
                    it
                )
            }
        }

        private fun onSubDistrictClicked(
            onClickListener: (LocalizedEntity, Int) -> Unit,
            subDistrict: DeliverySubDistrict,
            holder: PlaceAdapter.SubDistrictViewHolder,
            view: View
        ) {
            onClickListener(subDistrict,holder.bindingAdapterPosition)
        }

        // Shows the "unavailable" notice only when delivery is explicitly not supported
        private fun updateDeliveryVisibility(subDistrict: DeliverySubDistrict) {
            // A null or true value hides the notice; only false shows it.
            if (subDistrict.isDeliverySupportedForStore != null && subDistrict.isDeliverySupportedForStore != true) {
                binding.locationUnavailableContainer.visibility = View.VISIBLE
            } else {
                binding.locationUnavailableContainer.visibility = View.GONE
            }
        }

        override fun bind(param: LocalizedEntity,onItemSelected:(LocalizedEntity, Int) -> Unit) {
            binding.placeNameText.text = CommonUtils.selectLocalizedText(param.enName, param.arName)
            // This holder is created only for view type 1, which getItemViewType gives only to
            // DeliverySubDistrict, so this check holds for every row bound here.
            if (param is DeliverySubDistrict) {
                updateDeliveryVisibility(param)
                setClickListener(param,onItemSelected)
            }
        }
    }

    companion object {
        /**
         * Sorts ascending by Arabic name, with null read as "", so places without an Arabic name
         * come first. String.compareTo orders by UTF-16 code units, not locale collation.
         */
        private fun compareByArabicName(o1: LocalizedEntity, o2: LocalizedEntity): Int {
            val s = o2.arName?:""
            val s1 =  o1.arName?:""
            return s1.compareTo(s)
        }

        /**
         * The English ordering is case-sensitive for the same reason: "Zeta" comes before "alpha"
         * because uppercase letters have lower code units.
         */
        private fun compareByEnglishName(o1: LocalizedEntity, o2: LocalizedEntity): Int {
            val s = o1.enName?:""
            val s1 = o2.enName?:""
            return s.compareTo(s1)
        }
    }

}
