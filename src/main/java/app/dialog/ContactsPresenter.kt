/*
 * Shows a no-frame dialog confirming that points were sent to one or more contacts, with a
 * contacts list, a share button and a two-step MotionLayout animation. newInstance packs the data
 * into the fragment arguments and stores the dismiss callback, and onAttach takes the host context
 * as the ShareHandler. onViewCreated logs the screen view, copies the arguments into the lateinit
 * fields, fills the views, registers the transition listener and starts the first transition after
 * a delay. Finishing that transition schedules the second one. trackShareChannel depends on the
 * same fields, so it only works once the arguments have been read.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.truncateAround
import app.analytics.truncateWithDots
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvents
import app.binding.JalrotiaConfirmationBinding
import app.config.FeatureFlags
import app.contacts.SourceAdapter
import app.util2.CommonUtils
import app.uimodel.ContactMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sharing.ShareHandler
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.database.models.AddPointsOperation
import tech.renlerex.shopx.data.database.models.Customer
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.Contact
import java.util.Locale

class ContactsPresenter : DialogFragment() {
    private lateinit var customer: Customer
    private var contacts: ArrayList<Contact>? = null
    private lateinit var addPointsOperation: AddPointsOperation
    private lateinit var store: Store
    private lateinit var sentMessage: String
    private lateinit var socialShareMessage: String
    /**
     * Assigned only by newInstance and not kept in the arguments, so onDismiss invokes it only when set.
     */
    private lateinit var onDismissListener: () -> Unit
    lateinit var binding: JalrotiaConfirmationBinding

    private lateinit var listener: ShareHandler
    private lateinit var jalrotiaExperimentSelectedContactsAdapter: SourceAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ShareHandler, otherwise this cast throws
        // ClassCastException when the dialog attaches.
        this.listener = context as ShareHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTrans)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = JalrotiaConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (::onDismissListener.isInitialized) onDismissListener.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
        // Must run before setupViews, which reads the lateinit fields. If arguments are null this
        // returns early, and setupViews then fails on the first uninitialized field, so arguments
        // must be set as newInstance does.
        readArguments()
        setupViews()
        // The listener is registered before any transition starts, so the completion of the first
        // transition is always seen and the second step gets scheduled.
        setupTransitionListener()
        executeAnimationAfterTime(promoHeaderAnimation)
    }

    /**
     * binding is only read when the lambda is invoked, not when the fragment is constructed, so
     * these properties can exist before onCreateView.
     */
    private val promoHeaderAnimation: () -> Unit = {
        binding.clContainer.setTransition(
            R.id.start,
            R.id.promo_header,
        )
        binding.clContainer.transitionToEnd()
    }
    private val finalStateAnimation: () -> Unit = {
        binding.clContainer.setTransition(
            R.id.promo_header,
            R.id.final_state,
        )
        binding.clContainer.transitionToEnd()
    }

    /**
     * The coroutine runs in the view lifecycle scope, so it is cancelled if the view is destroyed
     * during the 1000 ms delay, and no transition then runs on a dead binding.
     */
    private fun executeAnimationAfterTime(run: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            run.invoke()
        }
    }

    private fun readArguments() {
        val args = arguments ?: return
        // Each !! throws NullPointerException if its key is missing. newInstance always supplies
        // these keys from non-null parameters.
        customer = args.getParcelable("bundle_key_customer")!!
        // Left null when newInstance was given a list that is not an ArrayList. Every later reader
        // handles that with a null-safe call.
        contacts = args.getParcelableArrayList("bundle_key_contact")
        addPointsOperation = args.getParcelable("bundle_key_add_point_operation")!!
        store = args.getParcelable("store")!!
        sentMessage = args.getString("sent_message") ?: ""
        socialShareMessage = args.getString("social_share_message") ?: ""
    }

    private fun setupViews() {
        binding.apply {
            // Uses the first contact's name, or an empty string when there are no contacts.
            tvMessage.text = socialShareMessage
                .truncateAround(contacts?.firstOrNull()?.name ?: "")
            // A null jalrotiaData or points leaves the text null, so the field shows empty.
            tvPoints.text = addPointsOperation.jalrotiaData?.points?.toString()
            tvStore.text = getString(R.string.at_store_name, store.name)
            // With the flag on, the texts use generic friends wording. With it off, they name the
            // first contact, so several contacts are shown under one name.
            if (FeatureFlags.isEnableLocalisation()) {
                tvSentUser.text = getString(R.string.we_sent_the_points_to_your_friends)
                btnTellFriend.text = getString(
                    R.string.tell_friend_about_it,
                    getString(R.string.your_friends),
                )

                tvTellFriendText.text =
                    CommonUtils.boldSubstring(
                        getString(R.string.tell_friends_text, getString(R.string.your_friends_)),
                        getString(R.string.your_friends_)
                    )
            } else {

                tvSentUser.text = String.format(
                        Locale.US,
                        getString(R.string.we_sent_the_points_to),
                        contacts?.firstOrNull()?.name ?: "",
                )

                // The button caps the name at 10 characters with truncateWithDots(10), while the
                // sentence below uses the function's default length.
                btnTellFriend.text =
                    getString(
                        R.string.tell_friend_about_it,
                        (contacts?.firstOrNull()?.name ?: "").truncateWithDots(10),
                    )

                // The same truncated name is passed as the sentence argument and as the substring,
                // so the text that is matched is the text that was inserted.
                tvTellFriendText.text =
                    CommonUtils.boldSubstring(
                        getString(
                            R.string.tell_friend_text,
                            (contacts?.firstOrNull()?.name ?: "").truncateWithDots(),
                        ),
                        (contacts?.firstOrNull()?.name ?: "").truncateWithDots(),
                    )
            }

            setupContactsList()
            btnTellFriend.setOnClickListener { notifyShareRequested() }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    private fun notifyShareRequested() {
        // Forwards the share message to the host and then closes the dialog, which also triggers
        // onDismiss and its callback if one was set.
        listener.onShare(socialShareMessage)
        dismiss()
    }

    private fun setupContactsList() {
        jalrotiaExperimentSelectedContactsAdapter = SourceAdapter("source_confirmation")
        binding.rvContacts.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = jalrotiaExperimentSelectedContactsAdapter
        }
        // Receives null when contacts is null. Each contact is mapped together with the sender's
        // phone number.
        jalrotiaExperimentSelectedContactsAdapter.submitList(
            contacts?.map {
                ContactMapper().toUiModel(
                    contact = it,
                    customerPhoneNumber = customer.phoneNumber,
                )
            },
        )
    }

    private fun trackScreenView() {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.viewedGiftingPointsConfirmationPopupEvent(),
        )
    }

    /**
     * Public and reads the lateinit fields, so it must only be called after onViewCreated has read
     * the arguments. Points fall back to 0 when jalrotiaData or its points are null.
     */
    fun trackShareChannel(socialChannel: String) {
        Analytics.getInstance().trackEvent(
            AnalyticsEvents.sharedGiftReminderEvent(
                senderPhone = customer.phoneNumber,
                points = addPointsOperation.jalrotiaData?.points ?: 0,
                storeName = store.enName,
                storeId = store.id,
                receiversNumbers = contacts?.map { it.phone } ?: emptyList(),
                socialChannel = when {
                    // The checks use case-sensitive contains and are tried in order, so the first
                    // match wins. For example, "org.telegram.messenger" contains both "telegram"
                    // and "messenger" and becomes "Telegram". Only an uppercase "Slack" matches
                    // that branch, and a lowercase "slack" falls through to "Other".
                    socialChannel.contains("messaging") -> "Message"
                    socialChannel.contains("whatsapp") -> "Whatsapp"
                    socialChannel.contains("Slack") -> "Slack"
                    socialChannel.contains("snapchat") -> "Snapchat"
                    socialChannel.contains("imo") -> "IMO"
                    socialChannel.contains("telegram") -> "Telegram"
                    socialChannel.contains("messenger") -> "Messenger"
                    socialChannel.contains("twitter") -> "Twitter"
                    else -> "Other"
                },
            ),
        )
    }

    private fun setupTransitionListener() {
        // Only onTransitionCompleted has a body. The other callbacks are required by the interface
        // and are left empty.
        binding.clContainer.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
            }

            override fun onTransitionStarted(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
            ) {
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }

            // The chain runs from start to promo_header and then to final_state. Completing
            // final_state matches no branch, so the animation stops there.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Once the header is shown, continue to the final state after a delay
                if (currentId == R.id.promo_header) {
                    executeAnimationAfterTime(finalStateAnimation)
                }
            }
        })
    }

    companion object {
        /**
         * Builds the dialog and its arguments. The dismiss callback is stored directly on the new
         * instance rather than in the Bundle.
         */
        fun newInstance(
            customer: Customer,
            contacts: MutableList<Contact>,
            store: Store,
            addPointsOperation: AddPointsOperation,
            sentMessage: String,
            socialShareMessage: String,
            onDismissListener: () -> Unit,
        ) = ContactsPresenter().apply {
            this.onDismissListener = onDismissListener
            val args = Bundle().apply {
                putParcelable("bundle_key_customer", customer)
                // Only an ArrayList can be stored; other lists are passed as null
                putParcelableArrayList("bundle_key_contact", contacts as? ArrayList<Contact>)
                putParcelable("store", store)
                putParcelable("bundle_key_add_point_operation", addPointsOperation)
                putString("sent_message", sentMessage)
                putString("social_share_message", socialShareMessage)
            }
            // Only the Bundle is kept when the fragment is recreated. readArguments reads this
            // Bundle back in onViewCreated.
            arguments = args
        }
    }
}
