package app.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppUtils
import app.binding.GiftInboxMessageSingleItemBinding
import com.bumptech.glide.Glide
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.ChatSummary
import tech.renlerex.shopx.ui.activities.GiftInboxConversationActivity

/**
 * The inbox: one row per store conversation with its logo, name, last message, how long ago it
 * came and the count of unseen messages. A row opens that store's conversation.
 */
class CustomerInboxAdapter(
    private val context: Context,
    private val activity: Activity
) : RecyclerView.Adapter<CustomerInboxAdapter.MessageViewHolder>() {

    var messageCells: List<ChatSummary> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = messageCells.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(GiftInboxMessageSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messageCells[position])
    }

    inner class MessageViewHolder(private val binding: GiftInboxMessageSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cell: ChatSummary) {
            binding.tvStoreName.text = cell.store.getName()
            binding.tvStoreMessage.text = cell.lastMessage.text.orEmpty()
            // created_since is the time since the message came, as the conversation reads it (GiftInboxAdapter).
            binding.tvMessageDate.text = AppUtils.formatTimeAgo(-1 * cell.lastMessage.createdSince, context)
            // The badge shows only while the conversation has unseen messages.
            if (cell.numberOfUnseenMessages > 0) {
                binding.tvBadgeMessages.text = cell.numberOfUnseenMessages.toString()
                binding.tvBadgeMessages.visibility = View.VISIBLE
            } else {
                binding.tvBadgeMessages.visibility = View.GONE
            }
            Glide.with(context).load("https://api-core.store.example//" + cell.store.storeImage)
                .error(R.drawable.store_icon_blue)
                .placeholder(R.drawable.store_icon_blue)
                .into(binding.civStoreLogo)
            binding.root.setOnClickListener { openConversation(cell) }
        }
    }

    private fun openConversation(cell: ChatSummary) {
        val intent = Intent(activity, GiftInboxConversationActivity::class.java)
        intent.putExtra("store", cell.store)
        activity.startActivity(intent)
    }
}
