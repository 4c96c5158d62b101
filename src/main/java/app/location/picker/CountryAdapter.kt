/*
 * Lists Country entries as selectable rows with a localized name and, when an ISO code is present,
 * a flag image. A tap moves the highlight inside the adapter: it records the new index, redraws
 * the old and new rows, and then reports the position through CountryClickListener.
 * updateCountries replaces the data and the selection from outside and redraws every row. Each
 * bind reads the holder's current adapter position instead of a passed-in index.
 */
package app.location.picker

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.CountryFilterItemBinding
import app.countries.Country
import app.flags.CountryFlags
import app.util2.CommonUtils
import tech.renlerex.shopx.R
import java.util.Locale

class CountryAdapter(countriesDataList: List<Country>, private val clickListener: CountryClickListener, selectedCityIndex: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    interface CountryClickListener {
        
        fun onCountryClicked(position: Int)
    }
    
    private var countries = countriesDataList
    /**
     * Index of the highlighted row. Both updateCountries and row taps change it.
     */
    private var selectedIndex = selectedCityIndex
    
    @SuppressLint("NotifyDataSetChanged")
    fun updateCountries(countriesDataList: List<Country>, selectedCityIndex: Int) {
        selectedIndex = selectedCityIndex
        this.countries = countriesDataList
        notifyDataSetChanged()
    }
    
    override fun getItemCount() = countries.size
    
    inner class CountryViewHolder(private val binding: CountryFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        
        
        fun bind() {
            
            // The click listener below captures this value, so a tap reports the position the row
            // had when it was last bound.
            val position = adapterPosition
            val country = countries[position]
            val isAR = CommonUtils.isArabic()
            binding.countryName.text = if (isAR) country.arabicName else country.englishName
            
            itemView.setBackgroundColor(if (selectedIndex == position) CommonUtils.getColor(itemView.context, R.color.primary_a_soft) else CommonUtils
                    .getColor(itemView.context, R.color.grey_w))
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                binding.countryName.setTextAppearance(if (selectedIndex != position) R.style.subhead else R.style.subhead_bold)
            }
            else {
                binding.countryName.setTextAppearance(itemView.context, if (selectedIndex != position) R.style.subhead else R.style.subhead_bold)
            }
            // Flags are looked up by the lower-cased ISO code, so "EG" becomes "eg". A missing
            // code or any exception from the lookup hides the icon instead of failing the bind.
            if (country.ISOCode != null) {
                try {
                    
                    val drawable = CountryFlags.getFlag(itemView.context, country.ISOCode!!.toLowerCase(Locale.getDefault()))
                    binding.countryIcon.setImageDrawable(drawable)
                    binding.countryIcon.setVisible()
                } catch (e: Exception) {
                    val message = e.message ?: ""
                    Log.d("CountriesAdapter", message)
                    binding.countryIcon.setGone()
                }
            } else {
                binding.countryIcon.setGone()
            }
            itemView.setOnClickListener {
                // Redraw both the newly selected row and the previously selected one
                val previousIndex = selectedIndex
                // Example: with row 2 highlighted, tapping row 5 sets selectedIndex to 5 and
                // rebinds rows 5 and 2. Tapping the already highlighted row rebinds that row
                // twice.
                selectedIndex = position
                notifyItemChanged(selectedIndex)
                notifyItemChanged(previousIndex)
                clickListener.onCountryClicked(position) }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CountryFilterItemBinding.inflate(inflater, parent, false)
        return CountryViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).bind()
    }
}
