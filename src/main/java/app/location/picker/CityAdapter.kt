/*
 * Shows a list of Government entries as selectable rows and names each in Arabic or English
 * according to the current language setting. Only the row at selectedIndex gets the soft highlight
 * background and bold text. Every other row gets a grey background and regular text. A tap only
 * reports its position through CityClickListener and does not move the highlight. The caller has
 * to push the new selection back with updateCities.
 */
package app.location.picker

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCityFilterBinding
import app.governments.Government
import app.util2.CommonUtils
import tech.renlerex.shopx.R

class CityAdapter(citiesDataList: List<Government>, private val clickListener: CityClickListener, selectedCityIndex: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    interface CityClickListener {
        
        fun onCityClicked(position: Int)
    }
    
    private var cities = citiesDataList
    /**
     * Position of the highlighted row. A value outside 0 until cities.size, such as -1, leaves
     * every row unhighlighted.
     */
    private var selectedIndex = selectedCityIndex
    
    @SuppressLint("NotifyDataSetChanged")
    fun updateCities(citiesDataList: List<Government>, selectedCityIndex: Int) {
        selectedIndex = selectedCityIndex
        this.cities = citiesDataList
        notifyDataSetChanged()
    }
    
    override fun getItemCount() = cities.size
    
    inner class CityViewHolder(private val binding: ItemCityFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        
        @Suppress("DEPRECATION")
        fun bind(position: Int) {
            
            val context = binding.root.context
            
            val city = cities[position]
            val isAR = CommonUtils.isArabic()
            binding.cityName.text = if (isAR) city.arabicName else city.englishName
            if (selectedIndex == position) {
                binding.root.setBackgroundColor(CommonUtils.getColor(context, R.color.primary_a_soft))
            }
            else {
                binding.root.setBackgroundColor(CommonUtils.getColor(context, R.color.grey_w))
            }
            // The setTextAppearance(int) overload exists from API 23. Older devices use the
            // deprecated overload that takes a Context, which the DEPRECATION suppression above
            // covers.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                binding.cityName.setTextAppearance(if (selectedIndex != position) R.style.subhead else R.style.subhead_bold)
            }
            else {
                binding.cityName.setTextAppearance(context, if (selectedIndex != position) R.style.subhead else R.style.subhead_bold)
            }
            // Reports the position this holder was bound with.
            binding.root.setOnClickListener { clickListener.onCityClicked(position) }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCityFilterBinding.inflate(inflater, parent, false)
        return CityViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CityViewHolder).bind(position)
    }
}
