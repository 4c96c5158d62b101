/*
 * Renders a list of thread messages in a RecyclerView and picks one of three row holders for each
 * message from its gift's status and type. Assigning messagesList replaces the data and redraws
 * every row. getItemViewType maps each position to a holder kind, onCreateViewHolder inflates the
 * same conversation layout for every kind, and onBindViewHolder passes the message to that
 * holder's bind. Each bind first runs BaseViewHolder, which hides all gift views and fills the
 * text, date and reply; the subclass then shows only the views its gift needs. A tap on an active
 * gift's redeem button reaches the caller through onButtonClicked.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AppUtils
import app.binding.GiftInboxConversationItemBinding
import app.util2.CommonUtils
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.RedeemableProduct as GiftInboxGiftItem
import tech.renlerex.shopx.data.models.GiftProduct as GiftInboxGiftPoints
import tech.renlerex.shopx.data.models.NamedImage as GiftInboxGiftVoucher
import tech.renlerex.shopx.data.models.RedeemableItem
import tech.renlerex.shopx.data.models.ThreadMessage

/**
 * The holders are inner classes, so ActiveGiftViewHolder can call the adapter's onButtonClicked
 * callback directly.
 */
@Suppress("PrivatePropertyName")
class GiftInboxAdapter(private val onButtonClicked: (ThreadMessage) -> Unit) : RecyclerView.Adapter<GiftInboxAdapter.BaseViewHolder>() {

    /**
     * These codes only need to be distinct. getItemViewType returns them and onCreateViewHolder
     * switches on them.
     */
    companion object {
        private const val VH_TYPE_DEFAULT = 0
        private const val VH_TYPE_ACTIVE_GIFT = 1
        private const val VH_TYPE_STATUS_GIFT = 2
    }

    /**
     * The setter runs only when the whole list is reassigned, and it rebinds every row. Adding to
     * or removing from the current list in place calls no notify method.
     */
    var messagesList: ArrayList<ThreadMessage> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null for a position past the end, so out-of-range positions and
        // messages without a gift both get the default row.
        return when (messagesList.getOrNull(position)?.gift) {
            null -> VH_TYPE_DEFAULT
            else -> when {
                // The status check runs first, so an expired or redeemed voucher gets the status
                // row. Both point types get the status row whatever their status, for example an
                // unexpired compensations_point gift.
                messagesList[position].gift?.status == RedeemableItem.STATUS_EXPIRED ||
                        messagesList[position].gift?.status == RedeemableItem.STATUS_REDEEMED ||
                        messagesList[position].gift?.type == "compensations_point" ||
                        messagesList[position].gift?.type == "online_to_offline_point" -> {
                    VH_TYPE_STATUS_GIFT
                }
                // Only unexpired vouchers and menu items become active. Any other pair, such as an
                // unexpired gift of a type not named here, falls to the default row with text
                // only.
                messagesList[position].gift?.status == RedeemableItem.STATUS_NOT_EXPIRED &&
                        (messagesList[position].gift?.type == "voucher" || messagesList[position].gift?.type == "menu_item") -> {
                    VH_TYPE_ACTIVE_GIFT
                }
                else -> VH_TYPE_DEFAULT
            }
        }
    }

    /**
     * All three holders inflate the same layout with attachToRoot false, because RecyclerView
     * attaches the row itself. The holders differ only in which child views bind shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        VH_TYPE_ACTIVE_GIFT -> ActiveGiftViewHolder(GiftInboxConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        VH_TYPE_STATUS_GIFT -> StatusGiftViewHolder(GiftInboxConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> BaseViewHolder(GiftInboxConversationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Binding is skipped for a position at or past the end of the list.
        if (position < messagesList.size) viewHolder.bind(position, messagesList[position])
    }

    override fun getItemCount(): Int = messagesList.size

    /**
     * Subclasses keep their own copy of the binding because binding1 is private to this class.
     */
    open inner class BaseViewHolder(binding: GiftInboxConversationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val binding1 = binding
        val context: Context = itemView.context

        /**
         * Bind item, default item binder will just bind the text and create date, should be overriden by subclasses to deal with different gift types
         */
        open fun bind(position: Int, message: ThreadMessage) {
            // Order matters because holders are recycled. Hiding first clears views left visible
            // by the previous message, and subclasses call super.bind before showing their own
            // views.
            hideActionViews()
            hideLabels()
            bindText(message)
            bindReply(message)
        }

        private fun bindText(message: ThreadMessage) {
            binding1.tvMessageText.text = message.text
            // createdSince is negated before formatTimeAgo, so 120000 is passed as -120000.
            binding1.tvMessageDate.text = AppUtils.formatTimeAgo(-1 * message.createdSince, context)
        }

        private fun bindReply(message: ThreadMessage) {
            // bind the replies
            binding1.llReplies.removeAllViewsInLayout()
            if (isEmpty(message)) {
                binding1.tvReplyDate.visibility = View.GONE
                binding1.tvRepliedMessage.visibility = View.GONE
                binding1.scrollviewReplies.visibility = View.GONE
            } else if (isRepliedWith(message)) {
                //bind just the replied message
                binding1.tvRepliedMessage.visibility = View.VISIBLE
                // The reply date starts hidden and is shown only when the reply's createdSince is
                // nonzero, so a reply with createdSince 0 shows its text without a date.
                binding1.scrollviewReplies.visibility = View.GONE
                binding1.tvReplyDate.visibility = View.GONE
                // The !! cannot fail here, because isRepliedWith has just checked selectedReply
                // against null.
                binding1.tvRepliedMessage.text = message.selectedReply!!.getText(CommonUtils.isArabic())
                if (message.selectedReply!!.createdSince != 0L) {
                    binding1.tvReplyDate.visibility = View.VISIBLE
                    binding1.tvReplyDate.text = AppUtils.formatTimeAgo(-1 * message.selectedReply!!.createdSince, context)
                }
            }
        }

        /**
         * True whenever there is no selected reply; no reply choices are drawn in this row.
         */
        private fun isEmpty(message: ThreadMessage): Boolean = message.selectedReply == null
        private fun isRepliedWith(message: ThreadMessage): Boolean = message.selectedReply != null

        /**
         * Hides the gift panel, the redeem button and the expiry row. ActiveGiftViewHolder shows
         * the first two again, and the expiry row only when an expiry offset exists.
         */
        private fun hideActionViews() {
            binding1.flGiftInfo.visibility = View.GONE
            binding1.btnActionRedeem.visibility = View.GONE
            binding1.llExpirableGift.visibility = View.GONE
        }

        /**
         * Will hide both labels of non-redeemable gift information and status labels (used/expired)
         *
         */
        protected fun hideLabels() {
            // Also called by bindPointsStatus, where hiding llGiftInfoNonRedeemable removes the
            // points name as well as the status.
            binding1.llGiftInfoNonRedeemable.visibility = View.GONE
            binding1.llGiftStatus.visibility = View.GONE
        }
    }

    /**
     * Gift that is not expired and is ready to be redeemed.
     */
    inner class ActiveGiftViewHolder(binding: GiftInboxConversationItemBinding) : BaseViewHolder(binding) {
        private val binding3 = binding

        private fun showActions() {
            binding3.flGiftInfo.visibility = View.VISIBLE
            binding3.btnActionRedeem.visibility = View.VISIBLE
        }

        private fun bindExpiry(message: ThreadMessage) {
            fun showExpirationDate() {
                binding3.llExpirableGift.visibility = View.VISIBLE
                val daysMilliSeconds: Long = message.gift?.statusTimeOffset ?: 0
                val days = CommonUtils.millisToDays(daysMilliSeconds)
                // Worked example: if millisToDays gives 3, daysCount is 3 and goes to
                // formatCountLabel with the four labels. Because 3 is greater than 1, the
                // expires_after string is used; a result of 1, 0 or a negative value uses expires
                // instead.
                val daysCount = days.absoluteValue.toInt()

                val expiryDays = CommonUtils.formatCountLabel(
                        daysCount, context.getString(R.string.today_string), context.getString(R.string.tomorrow_string),
                        context.getString(R.string.day_string), context.getString(R.string.days_string)
                )
                if (days <= 1) {
                    binding3.tvExpirableGiftDate.text = context.getString(R.string.expires, expiryDays)
                } else {
                    binding3.tvExpirableGiftDate.text = context.getString(R.string.expires_after, expiryDays)
                }
            }

            if (message.gift?.statusTimeOffset != null) {
                showExpirationDate()
            }
        }

        override fun bind(position: Int, message: ThreadMessage) {
            super.bind(position, message)
            showActions()
            // The listener is replaced on each bind, so a recycled row reports the message it was
            // bound to last.
            binding3.btnActionRedeem.setOnClickListener { onButtonClicked(message) }
            bindExpiry(message)
            if (message.gift?.type == "voucher") {
                // The cast assumes a gift typed voucher is a GiftInboxGiftVoucher; any other class
                // throws ClassCastException. The same holds for menu_item and GiftInboxGiftItem
                // below.
                val voucher = ((message.gift) as GiftInboxGiftVoucher)
                binding3.ivGiftTypeIcon.setImageResource(R.drawable.ic_purple_discount)
                binding3.tvGiftName.text = voucher.name
            } else if (message.gift?.type == "menu_item") {
                val item = (message.gift) as GiftInboxGiftItem
                binding3.ivGiftTypeIcon.setImageResource(R.drawable.ic_purple_gift_opened)
                binding3.tvGiftName.text = item.name
            }
        }

    }

    /**
     * A gift that is either redeemed or expired, or a points gift.
     */
    inner class StatusGiftViewHolder(binding: GiftInboxConversationItemBinding) : BaseViewHolder(binding) {
        private val binding2 = binding
        override fun bind(position: Int, message: ThreadMessage) {
            super.bind(position, message)
            // super.bind has just hidden both label rows. showLabels shows them again and resets
            // the status icon alpha to 1.
            showLabels()
            // Point types take their label from bindPointsStatus. Menu items and vouchers take
            // theirs from bindStatus, which needs statusTimeOffset.
            when (message.gift?.type) {
                "menu_item" -> {
                    bindMenuItem(message)
                }
                "online_to_offline_point", "compensations_point" -> {
                    bindPoints(message)
                }
                "voucher" -> bindVoucher(message)
            }
        }

        private fun bindMenuItem(message: ThreadMessage) {
            val item = (message.gift) as GiftInboxGiftItem
            binding2.ivGiftTypeIconNonRedeemable.setImageResource(R.drawable.ic_black_gift_opened)
            binding2.tvGiftNameNonRedeemable.text = item.name
            bindStatus(message)
        }

        private fun bindPoints(message: ThreadMessage) {
            binding2.ivGiftTypeIconNonRedeemable.setImageResource(R.drawable.ic_black_points_stacked)
            val points = (message.gift) as GiftInboxGiftPoints
            if (CommonUtils.isArabic()) {
                // In Arabic, three labels are passed (singular, plural and dual). Other languages
                // pass the plural acronym for both of the last two forms.
                binding2.tvGiftNameNonRedeemable.text = CommonUtils.pluralize(points.points, context.getString(R.string.point), context.getString(R.string.points), context.getString(R.string.point_double_string), false)
            } else {
                binding2.tvGiftNameNonRedeemable.text = CommonUtils.pluralize(points.points, context.getString(R.string.point_acronym_without_dot), context.getString(R.string.points_acronym_without_dot), context.getString(R.string.points_acronym_without_dot), false)
            }
            bindPointsStatus(points)
        }

        private fun bindPointsStatus(points: GiftInboxGiftPoints) {
            // Unexpired points show "added" with a dimmed check mark, and expired points show the
            // red expiry icon. Any other status, such as redeemed, hides both the name row and the
            // status row.
            when (points.status) {
                RedeemableItem.STATUS_NOT_EXPIRED -> {
                    binding2.ivGiftStatusIcon.setImageResource(R.drawable.ic_black_check_mark)
                    binding2.ivGiftStatusIcon.alpha = 0.35f
                    binding2.tvGiftStatus.text = context.getString(R.string.added_capital_string)
                    binding2.tvGiftStatus.setTextColor(CommonUtils.getColor(context, R.color._grey_k_alpha_59hex))
                }
                RedeemableItem.STATUS_EXPIRED -> {
                    binding2.ivGiftStatusIcon.setImageResource(R.drawable.ic_expire_fire_red)
                    binding2.ivGiftStatusIcon.alpha = 1f
                    binding2.tvGiftStatus.text = context.getString(R.string.expired_capital_string)
                    binding2.tvGiftStatus.setTextColor(CommonUtils.getColor(context, R.color.err_a))
                }
                else -> {
                    hideLabels()
                }
            }
        }

        private fun bindStatus(message: ThreadMessage) {
            // Unlike createdSince, this offset goes to formatTimeAgo without being negated.
            // Nothing is written when it is null or when the status is neither redeemed nor
            // expired.
            val time = message.gift?.statusTimeOffset

            if (time != null) {
                if (message.gift?.status == RedeemableItem.STATUS_REDEEMED) {
                    binding2.ivGiftStatusIcon.setImageResource(R.drawable.ic_black_check_mark)
                    binding2.ivGiftStatusIcon.alpha = 0.35f
                    binding2.tvGiftStatus.text = context.getString(R.string.redeemed, AppUtils.formatTimeAgo(time, context))
                    binding2.tvGiftStatus.setTextColor(CommonUtils.getColor(context, R.color._grey_k_alpha_59hex))
                } else if (message.gift?.status == RedeemableItem.STATUS_EXPIRED) {
                    binding2.ivGiftStatusIcon.setImageResource(R.drawable.ic_expire_fire_red)
                    binding2.ivGiftStatusIcon.alpha = 1f
                    binding2.tvGiftStatus.text = context.getString(R.string.expired_on, AppUtils.formatTimeAgo(time, context))
                    binding2.tvGiftStatus.setTextColor(CommonUtils.getColor(context, R.color.err_a))
                }
            }
        }

        private fun bindVoucher(message: ThreadMessage) {
            // Casts to GiftInboxGiftVoucher, the same class the active holder uses for vouchers.
            val voucher = (message.gift) as GiftInboxGiftVoucher
            binding2.ivGiftTypeIconNonRedeemable.setImageResource(R.drawable.ic_black_discount)
            binding2.tvGiftNameNonRedeemable.text = voucher.name
            bindStatus(message)
        }

        private fun showLabels() {
            binding2.llGiftInfoNonRedeemable.visibility = View.VISIBLE
            binding2.llGiftStatus.visibility = View.VISIBLE
            // The alpha is reset because earlier bindings of this recycled row may have left the
            // check mark at 0.35.
            binding2.ivGiftStatusIcon.alpha = 1f
        }
    }
}
