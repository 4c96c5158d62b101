/*
 * Lists the device contacts, lets the user pick them with a selection size read from the intent,
 * and sends points to the picks along with an editable message. Intent extras are copied into the
 * view model in initViews. After that, ContactPickState values from the view model choose the
 * visible views through renderState, and one-off JalrotiaPopupState events drive the loading
 * dialog, error toasts and the confirmation dialog. The contacts permission is requested through a
 * launcher, and once the Empty state has been rendered, the contacts button opens this app's
 * system settings instead. Confirming in the dialog sets RESULT_FIRST_USER and finishes the
 * activity.
 */
package tech.renlerex.shopx.experiments.jalrotiaVersion13.contacts.view

import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractScreenBinding
import app.dialog.ContactsPresenter
import invite.contacts.ContactPickState
import invite.contacts.JalrotiaContactsViewModel
import app.contacts.ContactAdapter
import app.contacts.ContactHandler
import app.contacts.SourceAdapter
import app.analytics.LoadingDialog
import app.analytics.setGone
import app.analytics.setVisible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import sharing.ShareHandler
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseActivity
import tech.renlerex.shopx.broadcastReceivers.JalrotiaV13ApplicationSelectionReceiver
import app.util2.CommonUtils
import app.uimodel.ContactUiModel
import app.uimodel.JalrotiaPopupState
import app.uimodel.JalrotiaReminderFriendUiModel

/**
 * Acts as the ShareHandler that builds the share chooser and as the ContactHandler that forwards
 * each contact pick to the view model.
 */
class JalrotiaExperimentContactsActivity : BaseActivity<AbstractScreenBinding, ContactPickState, JalrotiaContactsViewModel>(), ShareHandler, ContactHandler {

    /**
     * Becomes true the first time the Empty state is rendered and is never reset here. While it is
     * true, the contacts button opens system settings instead of requesting the permission again.
     */
    private var permanentlyDenied: Boolean = false
    /**
     * Opens the app-details settings screen. Whatever result comes back, its callback requests the
     * contacts permission again.
     */
    private lateinit var activityResult: ActivityResultLauncher<Intent>
    private lateinit var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var jalrotiaExperimentContactsAdapter: ContactAdapter
    private lateinit var jalrotiaExperimentSelectedContactsAdapter: SourceAdapter

    override fun getLayoutId() = R.layout.activity_jalrotia_experiment_contacts

    override val retainedState: Any? = null

    /**
     * Koin's viewModel() returns a lazy delegate, so reading value resolves the instance at once
     * and hands it straight to the base class.
     */
    override fun createViewModel(): JalrotiaContactsViewModel {
        return viewModel<JalrotiaContactsViewModel>().value
    }

    /**
     * The launchers are registered before anything else because AndroidX only allows
     * registerForActivityResult before the activity is started. Extras must be read before
     * updateSendButtonText and setupRecyclerViews, because both use maxSelectedContacts.
     */
    override fun initViews() {
        super.initViews()
        registerActivityResultLauncher()
        registerPermissionLauncher()
        readIntentExtras()
        updateSendButtonText()
        viewModel.trackOrderShare()
        setupRecyclerViews()
        setupListeners()
        observeSingleEvents()
    }

    private fun registerActivityResultLauncher() {
        activityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { onActivityResultLaunched(it) }
    }

    private fun registerPermissionLauncher() {
        multiplePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { onPermissionsResult(it) }
    }

    private fun readIntentExtras() {
        intent?.apply {
            // An absent extra leaves that view model field null, and showConfirmDialog then opens
            // no dialog.
            viewModel.customer = getParcelableExtra("bundle_key_customer")
            viewModel.addPointsOperation = getParcelableExtra("bundle_key_add_point_operation")
            viewModel.store = getParcelableExtra("store")
            viewModel.dismissAction = getStringExtra("bundle_key_rate") ?: "Dismissed"
            // With no SELECTION_SIZE extra, the selection size is 2.
            viewModel.maxSelectedContacts = getIntExtra("SELECTION_SIZE", 2)
        }
    }

    private fun updateSendButtonText() {
        // Only a size of exactly 2 uses the two-gifts label, so 1, 3 or any other size gets the
        // generic label.
        binding.text5.text = if (viewModel.maxSelectedContacts == 2) {
            getString(R.string.sending_two_gifts)
        } else {
            getString(R.string.send_gift)
        }
    }

    private fun setupRecyclerViews() {
        // The adapter gets the selection size and reports picks back through this activity's
        // onContactSelected.
        jalrotiaExperimentContactsAdapter = ContactAdapter(this@JalrotiaExperimentContactsActivity, viewModel.maxSelectedContacts)
        binding.list1.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = jalrotiaExperimentContactsAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Holds the already selected contacts and is filled only in showContacts.
        jalrotiaExperimentSelectedContactsAdapter = SourceAdapter("source_contacts")
        binding.list2.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = jalrotiaExperimentSelectedContactsAdapter
        }
    }

    private fun setupListeners() {
        binding.apply {
            icon1.setOnClickListener { closeActivity() }
            passwordEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Every edit re-runs the search, including clearing the field to an empty
                        // string.
                        s?.toString()?.let { viewModel.searchContactList(it) }
                    }
                },
            )
            text2.setOnClickListener { onContactsButtonClick() }
            text9.setOnClickListener { openPrivacyPolicy() }
            emailEditText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Text is trimmed first, so whitespace-only text counts as empty and greys
                        // the send button out.
                        if (s?.trim()?.isNotBlank() == true) {
                            onSendTextNotEmpty()
                        } else {
                            onSendTextEmpty()
                        }
                    }
                },
            )
            // The click is handled whatever colour the button shows, which is why onSendClick
            // repeats the blank check.
            profileImage.setOnClickListener { onSendClick() }
        }
    }

    private fun observeSingleEvents() {
        // Events are collected only while the activity is at least STARTED. Any event that is not
        // a JalrotiaPopupState is ignored.
        viewModel.singleEvents
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                (event as? JalrotiaPopupState)?.let {
                    when (it) {
                        is JalrotiaPopupState.OpenJalrotiaConfirmationPopup -> {
                            // The loading dialog is closed before the null checks in
                            // showConfirmDialog run, so if those checks fail, no dialog appears at
                            // all.
                            LoadingDialog.dismissLoading()
                            handleGiftsReady(it.socialShareMessage)
                        }

                        // This shows the loading dialog, which stays up until a confirmation or
                        // error event dismisses it.
                        JalrotiaPopupState.JalrotiaDismissed -> LoadingDialog.showLoading(this)

                        is JalrotiaPopupState.ErrorSendingJalrotiaPoints -> {
                            LoadingDialog.dismissLoading()
                            CommonUtils.showShortToast(this, it.errorMessage)
                        }

                        else -> {}
                    }
                } ?: Unit
            }.launchIn(this.lifecycleScope)
    }

    /**
     * Loading shows the shimmer, Success shows the lists, Error hides everything, Empty shows the
     * permission panel, and Idle only stops the shimmer.
     */
    override fun renderState(uiState: ContactPickState) {
        when (uiState) {
            ContactPickState.Loading -> showInitialState()
            is ContactPickState.Success -> showContacts(uiState)
            is ContactPickState.Error -> showEmptyState()
            ContactPickState.Empty -> showPermissionDenied()
            ContactPickState.Idle -> showErrorState()
        }
    }

    private fun showInitialState() {
        startShimmer()
        // The count reads 0 while loading, so the header is filled in before any contacts arrive.
        updateContactsCount(0)
        with(binding) {
            setVisible(text7)
            setVisible(passwordEditText)
            setGone(list1)
            setGone(footerLayout)
            setGone(extraView)
            setGone(contentLayout)
        }
    }

    private fun updateContactsCount(count: Int) {
        binding.text4.apply {
            text = getString(R.string.contacts_d, count)
            setVisible(this)
        }
    }

    private fun startShimmer() {
        binding.shimmerLayout.apply {
            startShimmer()
            setVisible(this)
        }
    }

    /**
     * Hides every content view, including the permission panel, so only a blank screen remains.
     */
    private fun showEmptyState() {
        stopShimmer()
        with(binding) {
            setGone(text7)
            setGone(passwordEditText)
            setGone(text4)
            setGone(list1)
            setGone(footerLayout)
            setGone(extraView)
            setGone(contentLayout)
        }
    }

    private fun showContacts(successState: ContactPickState.Success) {
        stopShimmer()
        updateContactsList(successState)
        val binding = binding
        binding.apply {
            setVisible(text7)
            setVisible(passwordEditText)
            setGone(contentLayout)
        }
        // The footer with the selected contacts, points and message appears only when the view
        // model reports an allowed number of selections. Otherwise it is hidden again.
        if (successState.allowedNumberOfContactsSelected) {
            binding.apply {
                setVisible(extraView)
                setVisible(footerLayout)
                setVisible(extraView)
                text3.text = getString(R.string.at_store_name, viewModel.store?.name ?: "")
                // The displayed points default to 0 when the operation or its jalrotiaData is
                // missing.
                text6.text = (viewModel.addPointsOperation?.jalrotiaData?.points ?: 0).toString()
                jalrotiaExperimentSelectedContactsAdapter.submitList(successState.selectedContacts)
                // setText fires the message watcher, which colours the send button, and it also
                // replaces any message the user had typed each time this branch runs. The shown
                // amount is points divided by the selection size using integer division, so 25
                // points over 2 contacts gives 12.
                emailEditText.setText(
                    CommonUtils.getQuantityText(
                        this@JalrotiaExperimentContactsActivity,
                        R.plurals.social_message_placeholder,
                        viewModel.addPointsOperation?.jalrotiaData?.run { points / viewModel.maxSelectedContacts } ?: 0,
                        "",
                        viewModel.addPointsOperation?.jalrotiaData?.run { points / viewModel.maxSelectedContacts } ?: 0,
                        CommonUtils.selectLocalizedText(viewModel.store?.enName, viewModel.store?.arName),
                    ),
                )
            }
        } else {
            binding.apply {
                setGone(footerLayout)
                setGone(extraView)
            }
        }
    }

    /**
     * Marks the permission as permanently denied, so the contacts button in the now visible panel
     * leads to settings.
     */
    private fun showPermissionDenied() {
        stopShimmer()
        permanentlyDenied = true
        with(binding) {
            setGone(text4)
            setGone(text7)
            setGone(passwordEditText)
            setGone(list1)
            setGone(footerLayout)
            setGone(extraView)
            setVisible(contentLayout)
        }
    }

    /**
     * Only the shimmer changes here, and every other view keeps the visibility set by the previous
     * state.
     */
    private fun showErrorState() {
        stopShimmer()
    }

    private fun stopShimmer() {
        // Hides the shimmer before stopping its animation. Both are also safe to apply when the
        // shimmer never started.
        binding.shimmerLayout.apply {
            setGone(this)
            stopShimmer()
        }
    }

    private fun updateContactsList(state: ContactPickState.Success) {
        // The count is the size of the list being shown, so after a search it reflects the
        // filtered result.
        updateContactsCount(state.contacts.size)
        setVisible(binding.list1)
        jalrotiaExperimentContactsAdapter.submitList(state.contacts)
    }

    private fun closeActivity() {
        finish()
    }

    private fun onContactsButtonClick() {
        // Before the Empty state has been rendered, the permission dialog is requested. After
        // that, the settings screen is opened.
        if (permanentlyDenied) {
            openAppSettings()
        } else {
            requestContactsPermission()
        }
    }

    private fun openPrivacyPolicy() {
        CommonUtils.openUrl("https://shop.example/#/privacy", this)
    }

    private fun requestContactsPermission() {
        // Only READ_CONTACTS is requested, so the result map holds at most that one entry.
        multiplePermissionsLauncher.launch(arrayOf(android.Manifest.permission.READ_CONTACTS))
    }

    private fun onSendTextEmpty() {
        disableSendButton()
    }

    private fun onSendTextNotEmpty() {
        enableSendButton()
    }

    private fun onSendClick() {
        // Blank or whitespace-only text does nothing, so no request reaches the view model.
        if (binding.emailEditText.text.toString().trim().isNotBlank()) {
            // True when the typed text differs from the default message, which is rebuilt exactly
            // as in showContacts. An untouched default gives false, while any change, even one
            // added trailing space, gives true, because the comparison uses the untrimmed text.
            val socialMessageSending = (
                CommonUtils.getQuantityText(
                    this@JalrotiaExperimentContactsActivity,
                    R.plurals.social_message_placeholder,
                    viewModel.addPointsOperation?.jalrotiaData?.run { points / viewModel.maxSelectedContacts } ?: 0,
                    "",
                    viewModel.addPointsOperation?.jalrotiaData?.run { points / viewModel.maxSelectedContacts } ?: 0,
                    CommonUtils.selectLocalizedText(
                        viewModel.store?.enName,
                        viewModel.store?.arName,
                    ),
                )
                != binding.emailEditText.text.toString()
            )
            // The untrimmed text is sent, and the outcome comes back as a JalrotiaPopupState
            // event.
            viewModel.sendJalrotiaPointsToContacts(binding.emailEditText.text.toString(), socialMessageSending)
        }
    }

    private fun disableSendButton() {
        binding.apply {
            // Only colours change here. The send button stays clickable while grey.
            profileImage.setImageResource(R.color.grey_6)
            icon4.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.grey_1),
                PorterDuff.Mode.MULTIPLY,
            )
        }
    }

    private fun enableSendButton() {
        binding.apply {
            profileImage.setImageResource(R.color.primary_a)
            icon4.setColorFilter(
                ContextCompat.getColor(applicationContext, R.color.grey_w),
                PorterDuff.Mode.MULTIPLY,
            )
        }
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // all returns true on an empty map, so an empty result is treated as granted. Any false
        // entry leads to showPermissionRequest.
        if (permissions.values.all { it }) {
            viewModel.onContactsPermissionGranted()
        } else {
            viewModel.showPermissionRequest()
        }
    }

    private fun onActivityResultLaunched(result: ActivityResult) {
        // The settings result is not inspected, and the permission is simply requested again on
        // return.
        requestContactsPermission()
    }

    override fun onContactSelected(contactUiModel: ContactUiModel) {
        viewModel.onContactSelected(contactUiModel)
    }

    private fun handleGiftsReady(socialShareMessage: String) {
        showConfirmDialog(socialShareMessage)
    }

    override fun onShare(socialShareMessage: String, friend: JalrotiaReminderFriendUiModel?) {
        // A plain-text ACTION_SEND intent carries the message. Only a chooser is started, never a
        // specific app.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, socialShareMessage)
            type = "text/plain"
        }.also { intent ->
            startActivity(
                when {
                    // The chooser overload that takes an IntentSender exists from API 22, so
                    // JalrotiaV13ApplicationSelectionReceiver is told which app was picked only
                    // there. Older devices get a plain chooser with no callback.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ->
                        Intent.createChooser(
                            intent,
                            null,
                            PendingIntent.getBroadcast(
                                this,
                                0,
                                Intent(this, JalrotiaV13ApplicationSelectionReceiver::class.java),
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // FLAG_IMMUTABLE exists only from API 23. With request code 0
                                    // and FLAG_UPDATE_CURRENT, every share reuses the same
                                    // PendingIntent to the receiver.
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                } else {
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                },
                            ).intentSender,
                        )

                    else -> Intent.createChooser(intent, null)
                },
            )
        }
    }

    private fun showConfirmDialog(socialShareMessage: String) {
        // The non-null checks here are what the later !! reads rely on. If any value is null, or
        // no contacts are selected, nothing is shown.
        if (viewModel.customer != null && viewModel.store != null && viewModel.addPointsOperation != null) {
            val selectedContacts = viewModel.getSelectedContacts()
            if (selectedContacts != null) {
                // The dialog receives the message as currently typed plus the share message from
                // the event.
                dialog = ContactsPresenter.newInstance(
                    viewModel.customer!!,
                    selectedContacts,
                    viewModel.store!!,
                    viewModel.addPointsOperation!!,
                    binding.emailEditText.text.toString(),
                    socialShareMessage,
                    {
                        // RESULT_FIRST_USER tells the caller that the confirmation completed, and
                        // then this screen closes.
                        this@JalrotiaExperimentContactsActivity.setResult(RESULT_FIRST_USER)
                        this@JalrotiaExperimentContactsActivity.finish()
                    },
                )
                dialog.show(supportFragmentManager, ContactsPresenter::class.java.simpleName)
            }
        }
    }

    private fun openAppSettings() {
        // A package URI built from this app's own package name opens its details page. It is
        // launched through activityResult so that the permission request follows on return.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            val uri = Uri.fromParts("package", packageName, null)
            data = uri
        }.also {
            activityResult.launch(it)
        }
    }

    companion object {
        /**
         * Lives in the companion object, so all instances share one slot that outlives any single
         * activity. It is assigned only in showConfirmDialog, and as a lateinit it throws if read
         * before that.
         */
        lateinit var dialog: ContactsPresenter
    }
}
