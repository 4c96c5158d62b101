/*
 * Lists friends to remind about a gift. Each row shows the friend's name or phone number and the
 * points at a store, then marks whether the gift was redeemed. A redeemed gift shows the icon and
 * hides the share card. A pending gift shows the card, and a click on it passes the item's message
 * and the item to the ShareHandler.
 */
package app.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.analytics.setGone
import app.analytics.setVisible
import app.binding.FriendRemindBinding
import app.uimodel.JalrotiaReminderFriendUiModel
import sharing.ShareHandler
import tech.renlerex.shopx.R
import tech.renlerex.shopx.base.view.BaseBindingAdapter

class FriendListAdapter(
    private val onShareListener: ShareHandler
) : BaseBindingAdapter<JalrotiaReminderFriendUiModel>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): FriendRemindBinding {
        return FriendRemindBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ViewDataBinding, position: Int) {
        val item = getItem(position)

        (binding as? FriendRemindBinding)?.apply {
            // Falls back to the phone number when the name is null.
            titleView.text = item.name ?: item.phoneNumber
            // The store name is resolved against the row's context before it goes into the
            // formatted string.
            actionView.text = root.context.getString(R.string.koinz_points_at_store, item.points, item.jalrotiaReminderStoreUiModel.name.resolve(root.context))

            // Each branch sets the icon, the card and the subtitle, so a reused row never keeps
            // state from an item of the other kind.
            when (item.giftRedeemed) {
                true -> bindRedeemedGift()
                false -> bindPendingGift(item)
            }
        }
    }

    private fun FriendRemindBinding.bindRedeemedGift() {
        iconView.setVisible()
        materialCard.setGone()

        subtitleView.text = root.context.getString(R.string.gift_redeemed)
        subtitleView.setTextColor(ContextCompat.getColor(root.context, R.color.grey_0))
    }

    private fun FriendRemindBinding.bindPendingGift(item: JalrotiaReminderFriendUiModel) {
        iconView.setGone()
        materialCard.setVisible()
        // The listener is replaced on every bind, so a click always refers to the item currently
        // bound.
        materialCard.setOnClickListener { onShareListener.onShare(item.jalrotiaReminderMessage, item) }

        subtitleView.text = root.context.getString(R.string.gift_is_not_redeemed)
        subtitleView.setTextColor(ContextCompat.getColor(root.context, R.color.secondary_a))
    }
}
