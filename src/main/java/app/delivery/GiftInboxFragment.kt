/*
 * Shows a store's thread messages in a list anchored to the bottom, loaded through
 * DistrictViewModel and reloaded on push notification events or through handleRedemption.
 * newInstance puts the store and an optional gift id into the arguments, onCreate reads them back,
 * and onCreateView builds the list only when the store has an id. Each successful load replaces
 * the adapter's list, reports unseen message ids to GiftRepository, then scrolls once to the
 * pending gift or otherwise to the last item. Tapping a message opens a GiftInboxDialog that is
 * kept so a later redemption can mark it done, and EventBus delivery is limited to the span from
 * onStart to onStop.
 */
package app.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ConversationMessagesBinding
import app.delivery2.GiftRepository
import app.errors.ErrorDispatcher
import app.giftinbox.GiftInboxDialog
import app.ordering3.DistrictViewModel
import app.push.NotificationEvent
import app.request.GiftInboxConversationMessagesSeenRequest
import app.ui.adapter.GiftInboxAdapter
import app.util2.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tech.renlerex.shopx.data.database.models.Store
import tech.renlerex.shopx.data.models.ThreadMessage

/**
 * This fragment is responsible for showing the gift redemption messages
 */
class GiftInboxFragment : Fragment() {
    companion object Factory {
        fun newInstance(store: Store?, giftId: String?): GiftInboxFragment {
            val args = Bundle()
            args.putParcelable("store", store)
            args.putString("gift_id", giftId)
            val giftInboxFragment = GiftInboxFragment()
            giftInboxFragment.arguments = args

            return giftInboxFragment
        }
    }

    private var binding: ConversationMessagesBinding? = null
    private var adapter: GiftInboxAdapter? = null
    private var store: Store? = null
    private var viewModel: DistrictViewModel? = null
    /**
     * Gift to scroll to after the first successful load; it is set to an empty string after use,
     * so later reloads scroll to the last item instead.
     */
    private var pendingGiftId: String? = null
    /**
     * Holds the last dialog opened by a tap; handleRedemption checks it against the redeemed store
     * and gift.
     */
    private var redemptionHelper: GiftInboxDialog? = null

    private fun readArguments(args: Bundle?) {
        args?.let {
            store = it.getParcelable("store")
            pendingGiftId = it.getString("gift_id")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConversationMessagesBinding.inflate(inflater)
        // Without a store id, the list, view model and observer are never set up, so viewModel
        // stays null and notification events and handleRedemption cause no reload.
        if (store?.id != null) setupMessageList()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no view references once the view is gone; every later
        // binding!! access has to happen while a view exists.
        binding = null
    }

    @Subscribe
    fun onNotificationEvent(event: NotificationEvent?) {
        // Any notification event triggers a reload, whatever its content, but only once
        // setupMessageList has created the view model and while a context is attached.
        viewModel?.let { viewModel ->
            if (context != null && store != null) viewModel.loadThreadMessages(store!!.id)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets up the message list, its click handler and the observer of the loaded messages.
     */
    private fun setupMessageList() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // stackFromEnd anchors the items to the bottom edge, as in a chat, so a short list sits at
        // the bottom.
        layoutManager.stackFromEnd = true
        binding!!.rvMessages.layoutManager = layoutManager
        // When an inbox message is clicked, set up and show the redemption dialog.
        val onClickHandler = fun(message: ThreadMessage) {
            redemptionHelper = GiftInboxDialog.newInstance(store, message)
            redemptionHelper?.show(childFragmentManager, "GiftInboxRedemptionDialogFragment")
        }
        adapter = GiftInboxAdapter(onClickHandler)
        binding!!.rvMessages.adapter = adapter
        // Scoped to this fragment, so the loaded results belong to this fragment's own view model.
        viewModel = ViewModelProvider(this)[DistrictViewModel::class.java]
        if (context != null) {
            // The shimmer keeps running until the first result arrives, whether that result is a
            // success or an error.
            CommonUtils.startShimmer(binding!!.shimmerLayout)
            if (viewModel != null) viewModel!!.loadThreadMessages(store!!.id)
            viewModel?.threadMessagesResult?.observe(viewLifecycleOwner) { messages ->
                CommonUtils.stopShimmer(binding!!.shimmerLayout)
                if (messages.isSuccess) {
                    val immutableList: ArrayList<ThreadMessage>?
                    val mutableList = messages.data
                    if (mutableList != null) {
                        // Lists of zero or one message are used as they are. Longer lists go
                        // through reversed(), and its result must be an ArrayList or the cast throws.
                        if (mutableList.size > 1) {
                            val reversed = mutableList.reversed()
                            immutableList = reversed as ArrayList<ThreadMessage>
                            adapter?.messagesList = immutableList
                        } else {
                            adapter?.messagesList = mutableList
                        }
                        // Unseen ids are collected from the adapter's list, so a request can still
                        // be sent when it holds no ids because every message was already seen.
                        if (mutableList.isNotEmpty() && store != null) {
                            val request = collectUnseenIds(adapter!!.messagesList)
                            GiftRepository.getOrCreateInstance()!!.markMessagesSeen(request, context)
                        }
                    }
                    // Example: if pendingGiftId is "g7" and g7 sits at index 3, the list scrolls
                    // to 3 and the id is emptied; if no message carries g7, findGiftIndex returns
                    // the last index.
                    if (pendingGiftId != null && pendingGiftId != "") {
                        val giftIds = adapter!!.messagesList
                        val position = findGiftIndex(pendingGiftId!!, giftIds)
                        binding!!.rvMessages.scrollToPosition(position)
                        pendingGiftId = ""
                    } else {
                        binding!!.rvMessages.scrollToPosition(adapter!!.itemCount - 1)
                    }
                    return@observe
                }
                // Errors are handed to ErrorDispatcher with the hosting activity, and the adapter
                // keeps its previous messages.
                if (messages.isError) {
                    val builder = ErrorDispatcher.Builder()
                    val dispatcher = builder.build()
                    dispatcher.handleError(activity, messages.error)
                }
            }
        }
    }

    /**
     * Only messages whose seen flag is 0 are included, and each of them needs a non-null id or
     * item.id!! throws.
     */
    private fun collectUnseenIds(messagesList: List<ThreadMessage>): GiftInboxConversationMessagesSeenRequest {
        val ids = ArrayList<String>()
        for (item in messagesList) {
            if (item.seen == 0) ids.add(item.id!!)
        }

        return GiftInboxConversationMessagesSeenRequest(ids)
    }

    /**
     * Returns the index of the first message whose gift id equals giftId; when none matches, it
     * returns the last index, which is -1 for an empty list.
     */
    private fun findGiftIndex(giftId: String, messagesList: List<ThreadMessage>): Int {
        for (index in messagesList.indices) {
            val message = messagesList[index]
            if (message.gift != null && message.gift!!.id == giftId) return index
        }

        return messagesList.size - 1
    }

    /**
     * Only acts when storeId matches this fragment's store: it reloads the thread and, if the open
     * dialog matches both storeId and giftId, switches that dialog to its done state.
     */
    fun handleRedemption(storeId: String, giftId: String?) {
        if (store == null) return
        if (storeId == store!!.id) {
            viewModel?.let {
                if (context != null && adapter != null) viewModel!!.loadThreadMessages(storeId)
            }
            if (redemptionHelper != null && giftId != null) {
                if (redemptionHelper!!.matchesGift(storeId, giftId)) {
                    redemptionHelper!!.showDone()
                }
            }
        }
    }
}
