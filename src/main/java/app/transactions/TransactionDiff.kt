package app.transactions

import androidx.recyclerview.widget.DiffUtil
import tech.renlerex.shopx.data.models.WalletTransaction

object TransactionDiff {

    fun createDiffCallback(): DiffUtil.ItemCallback<WalletTransaction> = createCallback()

    // Items are compared by id; their contents are compared by equality.
    private fun createCallback(): DiffUtil.ItemCallback<WalletTransaction> {
        return object : DiffUtil.ItemCallback<WalletTransaction>() {
            override fun areItemsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = hasSameId(oldItem, newItem)
            /**
             * Contents compare by equality, so a transaction whose fields change but whose id
             * stays the same is rebound by the diff.
             */
            override fun areContentsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem == newItem

            private fun hasSameId(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem.id == newItem.id
        }
    }
}
