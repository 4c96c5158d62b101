package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OrderingTypeSelectionBinding
import app.callbacks.MessageListener
import app.ordering3.StoreMainViewModel
import app.ordering3.StoreMenuContainerViewModel
import dialogs.DeliveryZoneSheet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.renlerex.shopx.data.models.delivery_models.DeliverySubDistrict

/**
 * Lets the customer choose pickup or delivery for the store. The choice goes to the shared
 * container view model, whose menu key then moves the container on to the matching menu. Delivery
 * first asks for the zone (the store's zone sheet), whose delivering branch the menu waits for.
 */
class OrderTypeFragment : Fragment(), MessageListener {
    private val storeViewModel: StoreMenuContainerViewModel by sharedViewModel()
    private val orderViewModel: StoreMainViewModel by sharedViewModel()
    private var _binding: OrderingTypeSelectionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OrderingTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clPickup.setOnClickListener { storeViewModel.loadStoreDetails.value = "pickup" }
        binding.clDelivery.setOnClickListener {
            DeliveryZoneSheet.newInstanceForStore(orderViewModel.getStore(), this)
                .show(requireActivity().supportFragmentManager, DeliveryZoneSheet.tag)
        }
    }

    /** The zone picked on the sheet: its delivering branch's menu follows. */
    override fun onItemChanged(model: Any, position: Int) {
        storeViewModel.setDeliveryLocation(model as DeliverySubDistrict)
        storeViewModel.loadStoreDetails.value = "delivery"
    }

    override fun onTitleChanged(title: String) {}

    override fun onTextSubmitted(message: String) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): OrderTypeFragment = OrderTypeFragment()
    }
}
