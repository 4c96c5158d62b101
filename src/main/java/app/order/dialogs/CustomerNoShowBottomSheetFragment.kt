/*
 * Shows a bottom sheet telling the customer that a store cancelled their order because nobody
 * picked it up, and offers two choices that it reports back as string keys. newInstance puts the
 * store into the arguments and sets the listener. onViewCreated then reads the store, fills the
 * title and description, and wires both buttons, in that order, so the text can use the store.
 * Each button dismisses the sheet and passes its own key to onTextSubmitted. Any dismissal reports
 * this class name through onTitleChanged.
 */
package app.order.dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.MessageListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.CustomerNoShowDialogBinding
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Store

class CustomerNoShowBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: CustomerNoShowDialogBinding
    /**
     * Assigned only by newInstance; a fragment created any other way has no listener, and the
     * first click throws, while a dismissal skips it.
     */
    private lateinit var listener: MessageListener
    /**
     * Null until readStoreArgument runs, and stays null when the arguments hold no Store under
     * "store".
     */
    private var store: Store? = null

    private fun bindClickListeners() {
        // Wired from onViewCreated, so binding is already inflated when these handlers are set.
        binding.btnExploreStores.setOnClickListener(::onExploreClicked)
        binding.btnContactCustomerSupport.setOnClickListener(::onContactClicked)
    }

    private fun onExploreClicked(view: View) {
        dismiss()
        // The key comes from the companion's private exploreRestaurantsKey, so the listener can
        // tell the two buttons apart only by the string itself.
        listener.onTextSubmitted(exploreRestaurantsKey)
    }

    private fun onContactClicked(view: View) {
        dismiss()
        listener.onTextSubmitted(contactCustomerSupportNoShow)
    }

    @SuppressLint("SetTextI18n")
    private fun bindText() {
        // A missing store gives an empty name, so the title starts with the two spaces followed by
        // the cancelled text.
        binding.tvTitle.text = (store?.getName() ?: "") +
            "  ${getString(R.string.cancelled_your_order)}"


        binding.tvDescription.text = "${getString(R.string.we_are_sorry_to_inform)} " +
                "${store?.getName()} " +
                "${getString(R.string.has_cancelled_no_one_pickup)}."
    }

    private fun readStoreArgument() {
        if (arguments != null) {
            // The safe cast leaves store null instead of throwing when the value is missing or is
            // not a Store.
            store = requireArguments().getSerializable("store") as? Store
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseTransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerNoShowDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The guard lets an instance without a listener close without throwing, and the class name
        // tells the listener which sheet closed.
        if (::listener.isInitialized) listener.onTitleChanged(CustomerNoShowBottomSheetFragment::class.java.name)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readStoreArgument()
        bindText()
        bindClickListeners()
    }

    companion object Factory {
        /**
         * Inside the companion, this refers to the companion object, so simpleName names its
         * class, not the fragment.
         */
        var logTag = this::class.simpleName

        fun newInstance(
            store: Store,
            listener: MessageListener
        ): CustomerNoShowBottomSheetFragment {
            return CustomerNoShowBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("store", store)
                }
                // The listener is kept in a field rather than in the arguments Bundle, so it is
                // not restored if the system recreates the fragment.
                setListener(this, listener)
            }
        }

        private fun setListener(
            fragment: CustomerNoShowBottomSheetFragment,
            listener: MessageListener
        ) {
            fragment.listener = listener
        }

        private var exploreRestaurantsKey = "exploreOtherResturants"
        /**
         * Public so a listener can match the text from onTextSubmitted against it.
         */
        var contactCustomerSupportNoShow = "contactCustomerSupportNoShow"
    }
}
