package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OrderingTypeSelectionBinding
import app.ordering3.StoreMenuContainerViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lets the customer choose pickup or delivery for the store. The choice goes to the shared
 * container view model, whose menu key then moves the container on to the matching menu.
 */
class OrderTypeFragment : Fragment() {
    private val storeViewModel: StoreMenuContainerViewModel by sharedViewModel()
    private var _binding: OrderingTypeSelectionBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OrderingTypeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clPickup.setOnClickListener { storeViewModel.loadStoreDetails.value = "pickup" }
        binding.clDelivery.setOnClickListener { storeViewModel.loadStoreDetails.value = "delivery" }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): OrderTypeFragment = OrderTypeFragment()
    }
}
