/*
 * Renders a profile tab: customer name, phone and photo, wallet balance, referral cashback, and
 * menu rows that open activities, dialogs or web pages. onCreateView creates the view binding and
 * onDestroyView releases it. In between, onViewCreated sets referral visibility, subscribes to
 * CustomerViewModel's three LiveData, wires clicks and fills the version and tax labels. Each
 * onResume restores the status bar colour, refreshes the language label and inbox badge, and calls
 * viewModel.init to reload data. Balance results drive walletBalance, while referral results lift
 * the veil over the content and set the cashback text.
 */
package profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.binding.FragmentMoreBinding
import dialogs.ChangeLanguagePopupDialogFragment
import dialogs.ContactUsBottomSheetFragment
import app.errors.DefaultErrorHandler
import app.ordering3.CustomerMainViewModel
import data.resource.Resource
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.Logout
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.ui.activities.AddressesActivity
import tech.renlerex.shopx.ui.activities.CustomerEditProfile
import tech.renlerex.shopx.ui.activities.CustomerInboxActivity
import tech.renlerex.shopx.ui.activities.FAQActivity
import tech.renlerex.shopx.ui.activities.HistoryActivity
import tech.renlerex.shopx.ui.activities.OrderHistoryActivity
import tech.renlerex.shopx.ui.activities.PaymentsActivity
import tech.renlerex.shopx.ui.wallet.walletTransactionsHistory.WalletTransactionsHistoryActivity
import app.util2.CommonUtils
import app.util2.getString2
import app.util2.getCurrencySymbol2
import java.math.RoundingMode
import java.util.Locale

class ProfileFragment : Fragment() {

    companion object {
        private val TAG = ProfileFragment::class.simpleName
    }

    private var _binding: FragmentMoreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must stay
     * within the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Set only when a balance resource succeeds with non-null data.
     */
    private var wallet: WalletBalance?= null
    /**
     * Koin delegate, created lazily on first access and scoped to this fragment.
     */
    private val viewModel: CustomerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied on creation and set again in onResume.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.primary_b)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later binding access throws.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Switches to grey_w while the tab is in the background, and onResume switches it back.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.grey_w)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.primary_b)
        setLanguageLabel()
        updateInboxBadge()
        // Runs on every resume, so the stored customer is reread each time the fragment returns to
        // the front, for example after the edit-profile activity closes.
        activity?.let { viewModel.init(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // referral visibility based on remote config source
        updateReferralVisibility()
        
        observeViewModel()
        setupClickListeners()
        setupVersionLabels()

        // When referral is enabled, content stays veiled until the referral resource succeeds or fails in onBalanceChanged.
        if (viewModel.isReferralEnabled()) binding.veilContent.veil()

    }




    /**
     * Function references fit OnClickListener because each handler takes the clicked View.
     * profileContainer and profile both open profile editing, and promoReferralContainer and
     * referralCashbackCard both open the wallet.
     */
    private fun setupClickListeners() = binding.apply {
        profileContainer.setOnClickListener(::onEditProfileClick)
        profile.setOnClickListener(::onProfileEditClick)
        giftInboxContainer.setOnClickListener(::onInboxClick)
        promoReferralContainer.setOnClickListener(::onWalletClick)
        privacy.setOnClickListener(::onPrivacyClick)
        help.setOnClickListener(::onSupportClick)
        logout.setOnClickListener(::onLogoutClick)
        pointsHistory.setOnClickListener(::onHistoryClick)

        orderHistory.setOnClickListener(::onOrderHistoryClick)
        addresses.setOnClickListener(::onAddressesClick)
        payments.setOnClickListener(::onPaymentsClick)

        contactUs.setOnClickListener(::onFaqClick)
        boostBusiness.setOnClickListener(::onJoinClick)
        language.setOnClickListener(::onLanguageClick)
        giftIcon.setOnClickListener(::onWalletHistoryClick)
        referralCashbackCard.setOnClickListener(::onWalletDetailsClick)
    }
    
    private fun onEditProfileClick(view: View) {
        openEditProfile()
    }
    
    private fun onInboxClick(view: View) {
        openInbox()
    }
    
    private fun onWalletClick(view: View) {
        openWallet()
    }
    
    private fun onPrivacyClick(view: View) {
        openPrivacy()
    }
    
    private fun onSupportClick(view: View) {
        showSupportDialog()
    }
    
    private fun onLogoutClick(view: View) {
        logout()
    }
    
    private fun onHistoryClick(view: View) {
        openHistory()
    }
    
    private fun onOrderHistoryClick(view: View) {
        openOrderHistory()
    }
    
    private fun onAddressesClick(view: View) {
        openAddresses()
    }
    
    private fun onPaymentsClick(view: View) {
        openPayments()
    }
    
    private fun onFaqClick(view: View) {
        openFaq()
    }
    
    private fun onJoinClick(view: View) {
        openJoinLink()
    }
    
    private fun onLanguageClick(view: View) {
        // Shown through childFragmentManager, so the dialog is tied to this fragment rather than
        // the activity.
        ChangeLanguagePopupDialogFragment.newInstance().show(childFragmentManager, "ChangeLanguagePopupFragment")
    }
    
    private fun onWalletHistoryClick(view: View) {
        openWalletHistory()
    }
    
    private fun onWalletDetailsClick(view: View) {
        openWallet()
    }
    
    private fun onProfileEditClick(view: View) {
        openEditProfile()
    }

    private fun observeViewModel(){
        // Uses viewLifecycleOwner so the observers are removed at onDestroyView and re-added with
        // the next view, and callbacks never run while _binding is null.
        viewModel.getCustomer().observe(viewLifecycleOwner, ::onCustomerChanged)
        viewModel.getBalance().observe(viewLifecycleOwner, ::onWalletLoaded)
        viewModel.getReferral().observe(viewLifecycleOwner, ::onBalanceChanged)
    }

    private fun onCustomerChanged(customer: Customer?) {
        showCustomer(customer)
    }

    /**
     * Cases are checked in order. Loading hides the balance. Success with data stores and shows
     * it, and success with null data hides it. Any other state hides the balance and hands the
     * error to DefaultErrorHandler.
     */
    private fun onWalletLoaded(resource: Resource<WalletBalance>)=binding.apply{
        when{
            resource.isLoading -> walletBalance.visibility = View.GONE
            resource.isSuccess -> {
                resource.data?.let {
                    wallet = it
                    showBalance(it)
                }?: run {
                    walletBalance.visibility = View.GONE
                }
            }
            else -> {
                walletBalance.visibility = View.GONE
                DefaultErrorHandler().handleError(activity, resource.error)
            }
        }
    }

    /**
     * Referral results control the veil. Loading veils the content. Success unveils it and writes
     * the amount. Any other state unveils it and reports the error, so the content is never left
     * veiled after a final result.
     */
    private fun onBalanceChanged(resource: Resource<WalletBalance>) {
        when {
            resource.isLoading -> {
                binding.apply {
                    veilContent.veil()
                }
            }

            resource.isSuccess -> {
                binding.veilContent.unVeil()
                // The check passes only when data and its balance are both non-null.
                if (resource.data?.balance != null) {

                    // The !! cannot fail because the check above already proved data non-null.
                    binding.referralCashbackText.text = getString(R.string.sar, resource.data!!.balance.toString())
                }
            }

            else -> {
                binding.veilContent.unVeil()
                DefaultErrorHandler().handleError(activity, resource.error)
            }
        }
    }

    /**
     * The card uses INVISIBLE while the container and separator use GONE. When disabled, the card
     * keeps its layout space and the other two collapse.
     */
    private fun updateReferralVisibility() {
        binding.promoReferralContainer.visibility =
            if (viewModel.isReferralEnabled()) View.VISIBLE else View.GONE
        binding.promoSeparator.visibility =
            if (viewModel.isReferralEnabled()) View.VISIBLE else View.GONE

        binding.referralCashbackCard.visibility =
            if (viewModel.isReferralEnabled()) View.VISIBLE else View.INVISIBLE
    }



    private fun setupVersionLabels() = binding.apply {
        val version = "10.11.3"
        // Formatted with the device locale into the version_s template.
        appVersion.text = String.format(Locale.getDefault(), getString(R.string.version_s), version)

        // Read from the "shared" preferences file under the "tax_id" key.
        val taxId = getString2(requireContext(), "shared", "tax_id", "")
        taxId.let {
            this@ProfileFragment.binding.taxId.text =
                String.format(Locale.getDefault(), getString(R.string.tax_id_s), taxId)
        }

    }



    private fun showCustomer(customer: Customer?) = binding.apply {
        // A null customer leaves the previous name, phone and image in place.
        customer?.run {
            userName.text = name
            userPhone.text = phoneNumber

            // The image path is appended to a fixed base URL. The profile_image drawable shows
            // while loading and again if loading fails.
            Glide.with(requireActivity()).load("https://api-core.storefront.example//" + image)
                .placeholder(R.drawable.profile_image)
                .error(R.drawable.profile_image)
                .into(moreProfileImage)

        }
    }

    private fun updateInboxBadge() {
        // Mode 0 is Context.MODE_PRIVATE. The badge appears only for a count above zero, so a
        // missing key (default 0) hides it.
        requireContext().getSharedPreferences("shared", 0).apply {
            val count = getInt("number_unseen_messages_gift_inbox", 0)
            binding.giftInboxAttention.visibility=if (count > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rounds to two decimals with HALF_UP before adding the currency symbol. For example, 12.345
     * becomes "12.35" and 7 becomes "7.00". A null balance hides the view.
     */
    private fun showBalance(wallet: WalletBalance) {
        wallet.balance?.run {
            binding.walletBalance.visibility = View.VISIBLE
            binding.walletBalance.text = context?.getString(
                R.string.price_space_currency,
                setScale(2, RoundingMode.HALF_UP).toString(),
                getCurrencySymbol2(wallet.currencyCode)
            )
        } ?: run {
            binding.walletBalance.visibility = View.GONE
        }
    }

    private fun setLanguageLabel() = binding.apply {
        // Reread from resources on each resume, so the label follows the current resource
        // configuration.
        language.text = resources.getText(R.string.language_menu)
    }

    private fun openAddresses() {
        startActivity(Intent(activity, AddressesActivity::class.java))
    }

    private fun openInbox() {
        startActivity(Intent(activity, CustomerInboxActivity::class.java))
    }

    private fun openFaq() {
        startActivity(Intent(activity, FAQActivity::class.java))
    }

    private fun openOrderHistory() {
        startActivity(Intent(activity, OrderHistoryActivity::class.java))
    }

    private fun openPayments() {
        startActivity(Intent(activity, PaymentsActivity::class.java))
    }

    private fun openHistory() {
        startActivity(Intent(activity, HistoryActivity::class.java))
    }

    private fun openEditProfile() {
        startActivity(Intent(activity, CustomerEditProfile::class.java))
    }

    private fun openWalletHistory() {
        startActivity(Intent(activity, WalletTransactionsHistoryActivity::class.java))
    }

    private fun openWallet() {
        // Returns without action when the fragment is detached. Otherwise it obtains the
        // activity's CustomerMainViewModel through Koin and reads value at once, so the activity's
        // shared instance is used.
        val activity = activity ?: return
        activity.viewModel<CustomerMainViewModel>().value.onOrderingShouldBeOpenClick()
    }

    private fun openPrivacy() {
        CommonUtils.openUrl("https://storefront.example/#/privacy", requireContext())
    }

    private fun openJoinLink() {
        CommonUtils.openUrl("https://join.storefront.example/", requireContext())
    }

    private fun logout(){
        Logout.logout(requireContext())
    }

    private fun showSupportDialog() {
        val contactUsBottomSheet= ContactUsBottomSheetFragment()
        // The same handler creates a new sheet on every click.
        contactUsBottomSheet.show(childFragmentManager,contactUsBottomSheet.tag)
    }

}
