/*
 * Lists the customer's delivery addresses and lets the user add, edit or delete them.
 * DeliveryAreaViewModel supplies the list through getAreas() and delete results through
 * getDetailsResult(). Each successful delete, and each add or edit result from AddAddressActivity,
 * triggers fetchAreas() again. Swiping a row opens DeleteAddressBottomSheet, and its answer comes
 * back through onFailure. The customer from CustomerViewModel is handed to the adapter as it
 * changes.
 */
package tech.renlerex.shopx.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressesBinding
import app.callbacks.ErrorCallback
import app.errors.ErrorDispatcher
import app.ordering3.CustomerViewModel
import app.ordering3.DeliveryAreaViewModel
import app.ui.adapter.DeliveryAddressAdapter
import data.resource.Resource
import dialogs.DeleteAddressBottomSheet
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.delivery_models.DeliveryAddress
import tech.renlerex.shopx.ui.address.AddAddressActivity
import ui.swipe.SwipeToDeleteCallback

class AddressesActivity : AppCompatActivity(),
    DeliveryAddressAdapter.AddressClickListener<DeliveryAddress>,
    ErrorCallback {

    private lateinit var binding: AddressesBinding
    private lateinit var customerAddressesViewModel: DeliveryAreaViewModel
    private lateinit var addressesAdapter: DeliveryAddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)

       // The adapter must exist before the observers are attached, because their callbacks write
       // to it.
       setupRecyclerView()
        observeViewModels()
        setupClickListeners()
    }

    private fun hideLoading(){
        binding.llEmptyView.visibility= View.GONE
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty Customer; updateCustomer swaps in the real one when
        // CustomerViewModel emits.
        addressesAdapter = DeliveryAddressAdapter(
            this, Customer(),null,false
        )
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAddresses.run {
            this.layoutManager = layoutManager
            adapter = addressesAdapter
        }
        // Swiping an address opens its delete options
        val swipeHandler =
            ItemTouchHelper(SwipeToDeleteCallback {
                showAddressOptions(it)
            })
        swipeHandler.attachToRecyclerView(binding.rvAddresses)
    }

    private fun observeViewModels() {
        // The view model is assigned before reloadAddresses, which depends on it.
        customerAddressesViewModel = ViewModelProvider(this)[DeliveryAreaViewModel::class.java]
        // The observers force-unwrap each emission, so a null Resource would throw.
        customerAddressesViewModel.getAreas().observe(this) { handleAddressesState(it!!) }
        customerAddressesViewModel.getDetailsResult().observe(this) { handleAddressActionState(it!!) }

        reloadAddresses()

        val customerViewModel = ViewModelProvider(this)[CustomerViewModel::class.java]
        customerViewModel.getCustomer().observe(this, ::updateCustomer)
    }

    private fun handleAddressesState(resource: Resource<List<DeliveryAddress?>?>) {
        when {
            // The visibility is only set when the bar is not already showing, so repeated loading
            // states change nothing.
            resource.isLoading -> if (binding.progressBar.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.progressBar.visibility = View.VISIBLE
            }

            resource.isError -> {
                binding.progressBar.progressBar.visibility = View.GONE
                ErrorDispatcher.Builder().build().handleError(this, resource.error)
            }

            resource.isSuccess -> {
                binding.progressBar.progressBar.visibility = View.GONE
                // Null rows are dropped, so [a, null, b] shows [a, b]. Only a null list shows the
                // empty state. An empty list goes through showAddresses and keeps the empty view
                // hidden.
                resource.data?.filterNotNull()?.let(::showAddresses) ?: showEmptyState()
            }
        }
    }

    private fun handleAddressActionState(responseBodyDataResource: Resource<okhttp3.ResponseBody?>) {
        when {
            responseBodyDataResource.isLoading -> binding.progressBar.progressBar.visibility = View.VISIBLE
            responseBodyDataResource.isError -> {
                binding.progressBar.progressBar.visibility = View.GONE
                ErrorDispatcher.Builder().build().handleError(this, responseBodyDataResource.error)
            }

            // The progress bar is not hidden on success; it stays until getAreas reports the
            // reloaded list.
            responseBodyDataResource.isSuccess -> {
                Toast.makeText(
                    this,
                    getString(R.string.delete_address_successfully), Toast.LENGTH_SHORT
                ).show()
                reloadAddresses()
            }
        }
    }

    private fun reloadAddresses() {
        customerAddressesViewModel.fetchAreas()
    }

    private fun updateCustomer(customer: Customer) {
        addressesAdapter.customer = customer
    }

    private fun showAddresses(addresses: List<DeliveryAddress>) {
        hideLoading()
        addressesAdapter.addresses = addresses
    }

    private fun setupClickListeners() {
        binding.ivBackIcon.setOnClickListener(::onBackButtonClick)
        binding.tvAddNewAddress.setOnClickListener(::onAddAddressClick)
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun onAddAddressClick(view: View) {
        AddAddressActivity.startAdd(this)
    }

    private fun showEmptyState() {
        binding.llEmptyView.visibility= View.VISIBLE
        // The adapter is cleared so that no stale rows stay behind the empty view.
        addressesAdapter.addresses = null
    }

    private fun showAddressOptions(position: Int) {
        // The address is read from the view model by adapter position, so the list must still
        // match what is on screen.
        val address = customerAddressesViewModel.getAreaAt(position)
        DeleteAddressBottomSheet.newInstance(this, address, position).let {
            it.show(supportFragmentManager, it.tag)
        }
    }

    override fun onAddressSelected(item: DeliveryAddress, position: Int) {
        AddAddressActivity.startEditWithoutSnapshot(this, item, null, true)
    }

    override fun onEditClicked(item: DeliveryAddress, position: Int) {}

    /**
     * Redrawing the row puts a swiped-away item back in place.
     */
    override fun onStatus(position: Int) {
        addressesAdapter.notifyItemChanged(position)
    }

    // A choice from the delete sheet removes the address; anything else restores the swiped row
    override fun onFailure(choice: String, position: Int) {
        val isDeleteSheet = DeleteAddressBottomSheet.getDeleteActionKey() == choice
        if (isDeleteSheet) {
            // The position is passed to fetchDetails, which performs the delete. Its result
            // arrives in handleAddressActionState.
            customerAddressesViewModel.fetchDetails(position)
        } else {
            addressesAdapter.notifyItemChanged(position)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from either flow refreshes the list; any other result leaves it unchanged.
        val isEditResult = AddAddressActivity.isEditResult(resultCode, requestCode)
        val isAddResult = AddAddressActivity.isAddResult(resultCode, requestCode)
        if (isAddResult || isEditResult) {
            reloadAddresses()
        }
    }
}
