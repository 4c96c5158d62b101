package app.transactions

import androidx.recyclerview.widget.DiffUtil
import tech.renlerex.shopx.data.models.WalletTransaction

object TransactionDiff {

    fun createDiffCallback(): DiffUtil.ItemCallback<WalletTransaction> = createCallback()

    // Items and their contents are both compared by id only.
    private fun createCallback(): DiffUtil.ItemCallback<WalletTransaction> {
        return object : DiffUtil.ItemCallback<WalletTransaction>() {
            override fun areItemsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = hasSameId(oldItem, newItem)
            /**
             * Because contents also compare by id, a transaction whose fields change but whose id
             * stays the same is not rebound by the diff.
             */
            override fun areContentsTheSame(oldItem: WalletTransaction, newItem: WalletTransaction) = hasSameId(oldItem, newItem)

            private fun hasSameId(oldItem: WalletTransaction, newItem: WalletTransaction) = oldItem.id == newItem.id
        }
    }
}
