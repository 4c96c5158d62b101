/*
 * Renders a customer's delivery addresses as RecyclerView rows whose look and click behaviour
 * depend on whether the list is shown in a bottom sheet. The adapter holds the customer, the
 * address list and the selected address. Assigning addresses first refreshes selectedAddress from
 * the entry with the same id, then redraws every row; assigning customer also redraws every row.
 * Each view holder picks one of three styles (disabled, selected or normal), routes clicks to the
 * AddressClickListener, and fills the address, district and phone lines. For swiping it exposes
 * the foreground layout as its item view.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CustomerAddressDetailsBinding
import app.util2.CommonUtils.getColor
import app.util2.CommonUtils.getDrawable
import app.util2.selectLocalizedText
import app.util2.nullToEmpty as toDisplayText
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import ui.swipe.SwipeableViewHolder

/**
 * The initial selectedAddress is kept as given. After that it changes only by direct assignment or
 * when an assigned address list holds an entry with the same id.
 */
class DeliveryAddressAdapter(
    private val addressClickListener: AddressClickListener<DeliveryAddress>,
    customer: Customer,
    selectedAddress: DeliveryAddress?,
    val isInBottomSheet: Boolean
): RecyclerView.Adapter<DeliveryAddressAdapter.DeliveryAddressViewHolder>() {


    var customer: Customer = customer
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * This property has no custom setter, so assigning it alone does not redraw rows. Visible
     * highlighting changes only after a later notify or an assignment of customer or addresses.
     */
    var selectedAddress: DeliveryAddress? = selectedAddress


    /**
     * Starts as an empty list. Null is also accepted, and getItemCount then reports zero rows.
     */
    var addresses: List<DeliveryAddress>? = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value

            // This runs before the notify, so selectedAddress already refers to the newly supplied
            // object when rows rebind and when callers read it.
            syncSelectedAddress(value)

            notifyDataSetChanged()
        }


    /**
     * Replaces selectedAddress with the first list entry whose id matches it. Example: the
     * selected id is 7 with an old street, and the new list holds id 7 with a new street, so
     * selectedAddress becomes that new object. If nothing is selected or no id matches,
     * selectedAddress is kept, not cleared.
     */
    private fun syncSelectedAddress(addresses: List<DeliveryAddress>?) {
        if (addresses == null)
            return

        addresses.forEach {
            // make sure that the current selected address details are updated
            if (selectedAddress != null && it.id == selectedAddress!!.id) {
                this.selectedAddress = it
                // This return leaves syncSelectedAddress itself (a non-local return out of
                // forEach), so only the first match is used.
                return
            }
        }
    }


    override fun onBindViewHolder(holder: DeliveryAddressViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount reporting zero while addresses is null.
        holder.bind(addresses!![position], this.customer, selectedAddress, addressClickListener)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryAddressViewHolder {
        val translucentBinding = CustomerAddressDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return DeliveryAddressViewHolder(parent.context, translucentBinding)
    }


    override fun getItemCount(): Int {
        return if (addresses != null) addresses!!.size else 0
    }


    inner class DeliveryAddressViewHolder(private val context: Context,
                                          private val binding: CustomerAddressDetailsBinding) :
        RecyclerView.ViewHolder(binding.root), SwipeableViewHolder {


        override fun getItemView(): View {
            return binding.clForeground
        }


        /**
         * Disabled is checked before selected, so a selected address that is disabled gets the
         * no-delivery style. Outside a bottom sheet every row uses the normal style, whatever its
         * selection or enabled state.
         */
        fun bind(deliveryAddress: DeliveryAddress, customer: Customer, selectedAddress: DeliveryAddress?, onClickListener: AddressClickListener<DeliveryAddress>) {
            // update background and indicator visibility based on list type
            if (isInBottomSheet && !deliveryAddress.isEnabled)
                styleDisabled(deliveryAddress)
            else if (isInBottomSheet && selectedAddress != null && deliveryAddress.id == selectedAddress.id)
                styleSelected(deliveryAddress)
            else
                styleNormal(deliveryAddress)


            when {
                isInBottomSheet -> {
                    // show the change-address text instead of the icon
                    binding.ivChangeAddress.visibility = View.GONE
                    binding.tvChangeAddress.visibility = View.VISIBLE
                    // In a bottom sheet the text selects the address and a tap on the row opens
                    // editing. Outside one, the row tap selects. bindingAdapterPosition is read
                    // when clicked, not when bound.
                    binding.tvChangeAddress.setOnClickListener {
                        onClickListener.onAddressSelected(deliveryAddress, bindingAdapterPosition)
                    }

                    itemView.setOnClickListener { onClickListener.onEditClicked(deliveryAddress, bindingAdapterPosition) }
                }

                else -> {
                    // show the change-address icon instead of the text
                    binding.ivChangeAddress.visibility = View.VISIBLE
                    binding.tvChangeAddress.visibility = View.GONE

                    itemView.setOnClickListener { onClickListener.onAddressSelected(deliveryAddress, bindingAdapterPosition) }
                }
            }

            bindAddressLine(deliveryAddress)
            bindDistrictLine(deliveryAddress)

            binding.tvPhoneNumber.text = context.getString(
                    R.string.country_code_with_phone_number,
                    customer.countryCode,
                    customer.phoneNumber
            )
        }


        /**
         * Example: building "12", street "Main", floor "3", apartment "4" gives "12 Main, 3, 4".
         * The apartment is appended only when the floor is non-empty, so floor "" with apartment
         * "4" gives "12 Main".
         */
        private fun bindAddressLine(deliveryAddress: DeliveryAddress) {
            var addressLine = "${toDisplayText(deliveryAddress.building)} ${toDisplayText(deliveryAddress.street)}"

            if (deliveryAddress.floor != null && deliveryAddress.floor != "") {
                addressLine += ", ${deliveryAddress.floor}"

                if (deliveryAddress.apartment != null && deliveryAddress.apartment != "")
                    addressLine += ", ${deliveryAddress.apartment}"
            }

            binding.tvAddressDetails.text = addressLine
        }


        /**
         * The district and city names are each chosen from their English and Arabic pair by
         * selectLocalizedText and joined with ", ". A missing sub-district passes nulls into both
         * lookups.
         */
        private fun bindDistrictLine(deliveryAddress: DeliveryAddress) {
            val districtLine =
                    "${toDisplayText(selectLocalizedText(deliveryAddress.deliverySubDistrict?.district?.enName, deliveryAddress.deliverySubDistrict?.district?.arName))}" +
                    ", ${toDisplayText(selectLocalizedText(deliveryAddress.deliverySubDistrict?.city?.enName, deliveryAddress.deliverySubDistrict?.city?.arName))}"

            binding.tvAddress.text = districtLine
        }


        /**
         * Differs from styleNormal only in the tinted background and the visible selected icon.
         * For address types other than home or company the icon is not set here, so it keeps
         * whatever the layout or an earlier binding left.
         */
        private fun styleSelected(deliveryAddress: DeliveryAddress) {
            binding.flContainer.setBackgroundColor(getColor(context, R.color.success_a_alpha_1fhex))
            binding.ivSelectedIcon.visibility = View.VISIBLE
            binding.llNoDelivery.visibility = View.GONE

            binding.tvAddress.setTextColor(getColor(context, R.color.grey_k))
            binding.tvAddressDetails.setTextColor(getColor(context, R.color.grey_k))
            binding.tvPhoneNumber.setTextColor(getColor(context, R.color.grey_k))

            if (deliveryAddress.isHomeAddress())
                binding.ivAddressIcon.setImageDrawable(getDrawable(context, R.drawable.ic_home_black))
            else if (deliveryAddress.isCompanyAddress())
                binding.ivAddressIcon.setImageDrawable(getDrawable(context, R.drawable.ic_work_bag_black))
        }


        private fun styleNormal(deliveryAddress: DeliveryAddress) {
            binding.flContainer.setBackgroundColor(getColor(context, R.color.grey_w))
            binding.ivSelectedIcon.visibility = View.GONE
            binding.llNoDelivery.visibility = View.GONE

            binding.tvAddress.setTextColor(getColor(context, R.color.grey_k))
            binding.tvAddressDetails.setTextColor(getColor(context, R.color.grey_k))
            binding.tvPhoneNumber.setTextColor(getColor(context, R.color.grey_k))

            if (deliveryAddress.isHomeAddress())
                binding.ivAddressIcon.setImageDrawable(getDrawable(context, R.drawable.ic_home_black))
            else if (deliveryAddress.isCompanyAddress())
                binding.ivAddressIcon.setImageDrawable(getDrawable(context, R.drawable.ic_work_bag_black))
        }


        /**
         * Shows the no-delivery block and switches the text colours and icons to their faded and
         * grey variants.
         */
        private fun styleDisabled(deliveryAddress: DeliveryAddress) {
            binding.flContainer.setBackgroundColor(getColor(context, R.color.grey_w))
            binding.ivSelectedIcon.visibility = View.GONE
            binding.llNoDelivery.visibility = View.VISIBLE

            binding.tvAddress.setTextColor(getColor(context, R.color.grey_k_alpha_80hex))
            binding.tvAddressDetails.setTextColor(getColor(context, R.color.grey_k_alpha_80hex))
            binding.tvPhoneNumber.setTextColor(getColor(context, R.color.grey_k_alpha_80hex))

            if (deliveryAddress.isHomeAddress())
                binding.ivAddressIcon.setImageDrawable(getDrawable(context, R.drawable.ic_home_grey))
            else if (deliveryAddress.isCompanyAddress())
                binding.ivAddressIcon.setImageDrawable(getDrawable(context, R.drawable.ic_work_bag_gray))
        }

    }


    /**
     * Both callbacks receive the bound address and the adapter position read at click time.
     */
    interface AddressClickListener<T> {
        fun onAddressSelected(item: T, index: Int)

        fun onEditClicked(item: T, position: Int)
    }

}
