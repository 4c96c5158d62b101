/*
 * Shows the device's contacts so the user can pick one, edit a prefilled note and send it, with
 * the contact list and sharing driven by a ContactsViewModel. onCreate registers two result
 * launchers, builds the view model, copies intent extras into it, observes its two LiveData
 * streams, wires the views and finally asks for READ_CONTACTS. A granted permission triggers
 * fetchContacts, whose contactsState fills the adapter; picking a contact calls bindContact, which
 * fills the note field and records the selection on the view model. A successful shareState opens
 * a ContactsPresenter built from the view model's customer, store, rate and selected contact, and
 * onShare hands a message to the system share chooser.
 */
package tech.renlerex.shopx.ui.jalrotia

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.contacts2.ContactAdapter
import analytics.LogBundleBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog.ContactsPresenter
import app.errors.ErrorDispatcher
import app.analytics.LoadingDialog
import app.api.ApiBuilder
import app.delivery2.ContactsRepo
import sharing.ShareHandler
import tech.renlerex.shopx.KoinzApplication
import tech.renlerex.shopx.R
import tech.renlerex.shopx.broadcastReceivers.ApplicationSelectorReceiver
import tech.renlerex.shopx.data.models.Contact
import app.util2.CommonUtils
import app.util2.getToken
import app.binding.ContactsBinding
import viewmodels.ContactsViewModel
import app.uimodel.JalrotiaReminderFriendUiModel
import java.util.Locale

class ContactsActivity : AppCompatActivity(), ShareHandler {

    companion object {
        /**
         * Reassigned on every showShareDialog call; because it sits in the companion object, it is
         * shared by every instance of this activity.
         */
        lateinit var dialog: ContactsPresenter
    }

    private lateinit var binding: ContactsBinding
    lateinit var viewModel: ContactsViewModel
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var activityResult: ActivityResultLauncher<Intent>

    private lateinit var contactsAdapter: ContactAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both launchers are registered inside onCreate, before the activity starts, as
        // registerForActivityResult requires; loadContacts below depends on permissionLauncher
        // being set.
        registerSettingsLauncher()
        registerPermissionLauncher()
        setupViewModel()
        // Must run after setupViewModel, because it writes into viewModel; setupViews then reads
        // store and jalrotiaResult set here.
        readIntentExtras()
        observeViewModel()
        setupViews()
        loadContacts()
    }

    // ----------------------------
    // Permission + Settings
    // ----------------------------
    private fun registerPermissionLauncher() {
        // The result maps each requested permission to its grant flag. Kotlin's all returns true
        // on an empty map, so an empty result also counts as granted.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result.all { it.value }) {
                onPermissionGranted()
            } else {
                showPermissionPrompt()
            }
        }
    }

    private fun registerSettingsLauncher() {
        // Whatever the settings screen returns, the permission is requested again, so a grant made
        // in settings takes effect on return.
        activityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            loadContacts()
        }
    }

    private fun onPermissionGranted() {
        hidePermissionPrompt()
        viewModel.fetchContacts()
    }

    private fun showPermissionPrompt() {
        binding.clAllowContactPermission.visibility = View.VISIBLE
        binding.tvContacts.visibility = View.GONE
    }

    private fun hidePermissionPrompt() {
        binding.clAllowContactPermission.visibility = View.GONE
        binding.tvContacts.visibility = View.VISIBLE
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        // Launched through activityResult rather than startActivity, so coming back from settings
        // runs loadContacts again.
        activityResult.launch(intent)
    }

    private fun loadContacts() {
        permissionLauncher.launch(arrayOf(android.Manifest.permission.READ_CONTACTS))
    }

    // ----------------------------
    // ViewModel + Observers
    // ----------------------------
    private fun setupViewModel() {
        // Using viewModelStore keeps the same view model across configuration changes; the
        // factory, with its repository and API client built from the stored token, is only used
        // when no instance exists yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            ContactsViewModel.Factory(
                ContactsRepo(this, ApiBuilder(
                            "10.11.3",
                            239,
                            app.util2.getToken(KoinzApplication.appContext),
                            LogBundleBuilder::logRequestDetailsAndHeaders
                        ).createApi())
            )
        )[ContactsViewModel::class.java]

    }

    private fun observeViewModel() {
        // Loading starts the shimmer, success hides it and fills the adapter, and any other state
        // only hides it. Success reads viewModel.customer, which readIntentExtras set earlier.
        viewModel.contactsState.observe(this) { state ->
            when {
                state.isLoading -> showLoading()
                state.isSuccess -> {
                    hideLoading()
                    contactsAdapter.submitContacts(
                        state.peekData(),
                        viewModel.customer.phoneNumber
                    )
                    // The count comes from the adapter after submission, so it reflects what the
                    // adapter holds rather than the raw list.
                    updateContactsCount(contactsAdapter.contactCount)
                }
                else -> hideLoading()
            }
        }

        // A loading state shows the dialog and returns early; every other state dismisses it
        // first, so the dialog never outlives a result. States that are neither success nor error
        // only dismiss it.
        viewModel.shareState.observe(this) { state ->
            if (state.isLoading) {
                LoadingDialog.show(this)
                return@observe
            }

            LoadingDialog.dismiss()

            when {
                state.isSuccess -> {
                    // A null share message becomes an empty string before reaching the dialog.
                    showShareDialog(state.peekData().socialShareMessage ?: "")
                }
                state.isError -> {
                    ErrorDispatcher.Builder().build().handleError(this, state.error)
                }
            }
        }
    }

    // ----------------------------
    // Views
    // ----------------------------
    private fun setupViews() {
        // Each contact tapped in the list is routed to bindContact.
        contactsAdapter = ContactAdapter { contact -> bindContact(contact) }
        binding.rvContacts.adapter = contactsAdapter
        binding.ivClose.setOnClickListener { finish() }

        binding.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit reapplies the filter using the whole current search text.
                contactsAdapter.applyFilter(binding.tvSearch.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // With no jalrotiaData this shows the text "null", as Kotlin's toString on a null value
        // does.
        binding.tvPoints.text = viewModel.jalrotiaResult.jalrotiaData?.points.toString()
        // Locale.US keeps number formatting the same on every device locale.
        binding.tvStore.text = String.format(Locale.US, getString(R.string.at_store_name), viewModel.store.name)
        binding.tvAllowButton.setOnClickListener { openAppSettings() }
        // The count starts at 0 and is replaced by updateContactsCount once contacts load.
        binding.tvContacts.text = String.format(Locale.US, getString(R.string.contacts_d), 0)

        binding.civSend.setOnClickListener {
            // Whitespace-only notes are ignored; for real text the keyboard is hidden before the
            // note is submitted.
            if (!binding.etNote.text.toString().trim().isBlank()) {
                CommonUtils.hideKeyboard(this)
                submitNote()
            }
        }
        // The watcher switches the send button between its enabled and disabled look as the note
        // changes.
        binding.etNote.addTextChangedListener(NoteTextWatcher(binding, this))

    }

    @SuppressLint("SetTextI18n")
    private fun bindContact(contact: Contact) {
        binding.llNote.visibility = View.VISIBLE
        binding.civSend.visibility = View.VISIBLE
        binding.tvName.text = contact.name
        binding.tvPhone.text = contact.phone
        viewModel.selectContact(contact)
        viewModel.loadPoints()
        binding.etNote.setText(
            CommonUtils.getQuantityText(
                this,
                R.plurals.social_message_placeholder,
                viewModel.jalrotiaResult.jalrotiaData?.points,
                contact.name,
                viewModel.jalrotiaResult.jalrotiaData?.points,
                viewModel.store.name
            )
        )
    }

    private fun showLoading() {
        binding.shimmer.apply {
            // The shimmer is started, then shown; hideLoading does the reverse, hiding it, then
            // stopping it.
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        binding.shimmer.apply {
            visibility = View.GONE
            stopShimmer()
        }
    }

    private fun updateContactsCount(count: Int) {
        binding.tvContacts.text =
            String.format(Locale.US, getString(R.string.contacts_d), count)
        binding.tvContacts.visibility = View.VISIBLE
    }

    // ----------------------------
    // Share
    // ----------------------------
    private fun showShareDialog(message: String) {
        // The single selected contact is wrapped in a one-item list. When the presenter runs its
        // callback, the activity returns result code 1 and closes.
        dialog = ContactsPresenter.newInstance(
            viewModel.customer,
            arrayListOf(viewModel.selectedContact),
            viewModel.store,
            viewModel.jalrotiaResult,
            viewModel.rate,
            message
        ) {
            setResult(1)
            finish()
        }
        dialog?.show(supportFragmentManager, ContactsPresenter::class.java.simpleName);
    }

    private fun submitNote() {
        // The untrimmed text is passed on; the trim in the click handler only decides whether this
        // call happens.
        viewModel.submitNote(binding.etNote.text.toString())
    }

    override fun onShare(socialShareMessage: String, friendModel: JalrotiaReminderFriendUiModel?) {
        // Plain-text send intent carrying the share message as EXTRA_TEXT.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, socialShareMessage)
            type = "text/plain"
        }
        // The chooser notifies ApplicationSelectorReceiver through this broadcast's IntentSender.
        // FLAG_IMMUTABLE is only added from API 23, where it exists; request code 0 with
        // FLAG_UPDATE_CURRENT makes every call reuse the same PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, ApplicationSelectorReceiver::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        startActivity(Intent.createChooser(shareIntent, null, pendingIntent.intentSender))
    }

    // ----------------------------
    // Helpers
    // ----------------------------

    private fun disableSubmitStyle() {
        // Disabled look: grey_6 background with the icon tinted grey_1; MULTIPLY blends the tint
        // with the icon's own colors.
        binding.civSend.setImageResource(R.color.grey_6)

        binding.ivSendIcon.setColorFilter(
            ContextCompat.getColor(this, R.color.grey_1),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun enableSubmitStyle() {
        // Enabled look: primary_b background with the icon tinted grey_w.
        binding.civSend.setImageResource(R.color.primary_b)

        binding.ivSendIcon.setColorFilter(
            ContextCompat.getColor(this, R.color.grey_w),
            PorterDuff.Mode.MULTIPLY
        )
    }

    private fun readIntentExtras() {
        // Every extra is read with !!, so any missing one throws here. The exception is recorded
        // and the activity finishes, but finish only schedules closing, so onCreate still goes on
        // to observe and set up views.
        try {
            val intent = intent
            if (intent != null) {
                viewModel.apply {
                    customer = intent.getParcelableExtra("bundle_key_customer")!!
                    addPointsOperation = intent.getParcelableExtra("bundle_key_add_point_operation")!!
                    store = intent.getParcelableExtra("store")!!
                    rate = intent.getStringExtra("bundle_key_rate")!!
                    // initialize runs only after all four fields are assigned.
                    initialize()
                }
            }
        } catch (e: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            finish()
        }
    }

    /**
     * A nested class, not an inner one, so it is given the binding and activity explicitly; Kotlin
     * still lets it call the outer class's private style methods. The note counts as empty when
     * its trimmed text is blank.
     */
    class NoteTextWatcher(
        private val binding: ContactsBinding,
        private val activity: ContactsActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val text = binding.etNote.text.toString().trim()

            if (!text.isBlank()) {
                activity.enableSubmitStyle()
            } else {
                activity.disableSubmitStyle()
            }
        }
    }

}
