/*
 * Shows wallet transactions in a RecyclerView under two fixed rows: a balance header at position 0
 * and a label or empty-state row at position 1. Transactions start at position 2, and a loading or
 * retry row is added at the end while the load status is not SUCCESS. getItemCount adds these
 * extra rows to the DiffListAdapter count, getItemViewType maps each position to a row kind, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. All three read
 * walletBalance and dataStatus. Status changes go through updateDataStatus so the last row is
 * inserted, removed or rebound. Taps and retries go to clickListener.
 */
package app.transactions

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NetworkStatusTransactionBinding
import app.binding.NoWalletTransactionsItemBinding
import app.binding.RecentTransactionHeaderBinding
import app.binding.WalletTransactionHeaderBinding
import app.binding.WalletTransactionWithDateHeaderBinding
import app.binding.WalletTransactionItemBinding
import app.binding.WalletTransactionStatusBinding
import app.callbacks.ItemActionListener
import app.pagedlist.DiffListAdapter
import app.util2.formatTimestamp
import app.util2.getCurrencySymbol2
import app.util2.isSameDay
import app.util2.selectLocalizedText
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import data.resource.Status
import java.math.BigDecimal
import java.math.RoundingMode
import tech.renlerex.shopx.R
import tech.renlerex.shopx.data.models.WalletBalance
import tech.renlerex.shopx.data.models.WalletTransaction

class TransactionAdapter : DiffListAdapter<WalletTransaction, RecyclerView.ViewHolder>(TransactionDiff.createDiffCallback()) {

    companion object {
        /**
         * View types returned by getItemViewType; onCreateViewHolder switches on these numbers and
         * sends any value it does not list to RetryHeaderViewHolder.
         */
        const val HEADER_TYPE = 0
        const val FRIST_TRANSACTION_TYPE = 1
        const val DATED_TRANSACTION_TYPE = 2
        const val TRANSACTION_TYPE = 3
        const val NETWORK_ERROR_RETRY_TYPE_FOOTER = 4
        const val NETWORK_ERROR_RETRY_TYPE_HEADER = 5
        const val NETWORK_EMPTY_RETRY_TYPE_HEADER = 6

        /**
         * Rows before the first transaction (balance header and label), so adapter position 2 is
         * list index 0 in getTransactionAt.
         */
        const val TRANSACTIONS_HEADERS_COUNT = 2
    }

    /**
     * Balance shown at position 0. When it is null, no balance row is counted and the status row
     * takes the header-style NETWORK_ERROR_RETRY_TYPE_HEADER form. Setting it does not notify the
     * adapter.
     */
    var walletBalance: WalletBalance? = null
    /**
     * Latest load status; null counts as not SUCCESS, so a status row is shown before any status
     * arrives.
     */
    private var dataStatus: Status? = null

    /**
     * Records the new status and tells RecyclerView how the last row changed, by comparing footer
     * visibility and item count before and after the change.
     */
    fun updateDataStatus(dataStatus: Status) {
        val oldStatus = this.dataStatus
        val oldShowFooter = showsFooter()
        val oldCount = itemCount
        this.dataStatus = dataStatus
        val newShowFooter = showsFooter()
        if (oldShowFooter != newShowFooter) {
            // With no transactions, the footer and the empty-state row replace each other, so the
            // count stays the same and the last row is changed in place; e.g. LOADING to SUCCESS
            // with a balance and zero items keeps the count at 2. Otherwise a footer that appears
            // is inserted at the new last index, and one that disappears is removed at the old
            // last index, which equals the new itemCount. If the footer stays but the status
            // changes, as from LOADING to ERROR, the last row is rebound to swap the shimmer for
            // the retry button.
            if (itemCount == oldCount) notifyItemChanged(itemCount - 1)
            else if (newShowFooter) notifyItemInserted(itemCount - 1)
            else notifyItemRemoved(itemCount)
        }
        else if (oldShowFooter && oldStatus != dataStatus) notifyItemChanged(itemCount - 1)
    }
    /**
     * Empty state means a SUCCESS status with no transactions, so it and the footer are never
     * counted together.
     */
    private fun isEmptyState() = !showsFooter() && super.getItemCount() == 0

    private fun hasWalletBalance() = walletBalance != null

    /**
     * Adds top spacing that depends on the row type.
     */
    inner class SpacingItemDecoration(private val linearLayoutManager: LinearLayoutManager) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Spacing uses the same view type as getItemViewType for this position, so it follows
            // the same row layout.
            val index = linearLayoutManager.getPosition(view)
            // TRANSACTION_TYPE rows and both retry row types get no top offset.
            when (getItemViewType(index)) {
                TRANSACTION_TYPE -> {
                }
                FRIST_TRANSACTION_TYPE -> {
                    outRect.top = view.getDimenPx(R.dimen._24px)
                }
                DATED_TRANSACTION_TYPE -> {
                    // Index 2 is the first transaction, right under the label row, so it gets the
                    // smaller gap; later day groups get the larger one.
                    outRect.top = if (index == 2) view.getDimenPx(R.dimen._24px) else view.getDimenPx(R.dimen._32px)
                }
                HEADER_TYPE -> {
                    outRect.top = view.getDimenPx(R.dimen._27px)
                }
                NETWORK_EMPTY_RETRY_TYPE_HEADER -> outRect.top = view.getDimenPx(R.dimen._40px)
            }
        }

        private fun View.getDimenPx(dimenId: Int) = context.resources.getDimension(dimenId).toInt()
    }

    /**
     * True only when a balance row exists and there is at least one transaction; this adds the
     * label row at position 1.
     */
    private fun hasTransactionsWithWallet(itemCount: Int): Boolean{
            return hasWalletBalance() && itemCount > 0
        }

    /**
     * Any status other than SUCCESS, including null, LOADING and ERROR, keeps a status row at the
     * end.
     */
    private fun showsFooter() = dataStatus != Status.SUCCESS

    /**
     * The same two-row offset that getTransactionAt subtracts.
     */
    override fun getHeaderCount(): Int {
        return TRANSACTIONS_HEADERS_COUNT
    }

    /**
     * Sums the transactions and up to four extra rows. Example: balance set, three transactions,
     * SUCCESS gives 1 label + 1 balance + 0 + 3 + 0 = 5; balance set, nothing loaded yet, LOADING
     * gives 0 + 1 + 0 + 0 + 1 = 2, a header and a footer.
     */
    override fun getItemCount(): Int {
        val transactionsCount = super.getItemCount()
        val hasTransactionsWithWallet = hasTransactionsWithWallet(transactionsCount)

        val addHasManyTransactions = if (hasTransactionsWithWallet) 1 else 0
        val addWalletBalance = if (hasWalletBalance()) 1 else 0
        val addShowsFooter = if (isEmptyState()) 1 else 0
        val addHasTransactions = if (showsFooter()) 1 else 0

        return addHasManyTransactions + addWalletBalance + addShowsFooter + transactionsCount + addHasTransactions
    }

    override fun getItemViewType(position: Int): Int {
        val showsFooter = showsFooter()

        // The status row is checked first, so it wins over every other rule at the last position.
        // With a balance it is a banner below the header; without one it is the only row. Example:
        // no balance, LOADING, zero items gives count 1, and position 0 becomes
        // NETWORK_ERROR_RETRY_TYPE_HEADER.
        if (position == itemCount - 1 && showsFooter) return if (hasWalletBalance()) NETWORK_ERROR_RETRY_TYPE_FOOTER else NETWORK_ERROR_RETRY_TYPE_HEADER

        // Positions 0 and 1 are checked before isNewDate, so those rows are never read as
        // transactions.
        return when {
            isHeaderPosition(position) -> HEADER_TYPE
            isFirstTransactionPosition(position) -> FRIST_TRANSACTION_TYPE
            isEmptyStatePosition(position) -> NETWORK_EMPTY_RETRY_TYPE_HEADER
            isNewDate(position) -> DATED_TRANSACTION_TYPE
            else -> TRANSACTION_TYPE
        }
    }

    private fun isHeaderPosition(position: Int) = position == 0

    private fun isNewDate(position: Int): Boolean {
        val transaction = getTransactionAt(position)
        val previousTransaction = getTransactionAt(position - 1)
        // At position 2 the lookup of the previous row returns null, so the first transaction
        // always has a date header. Later rows get one only when their day differs from the row
        // above.
        return previousTransaction == null || !isSameDay(transaction?.createdAt, previousTransaction.createdAt)
    }

    /**
     * Position 1 is the recent-transactions label unless there is nothing to list, in which case
     * it is the empty-state row.
     */
    private fun isFirstTransactionPosition(position: Int) = position == 1 && !isEmptyState()

    private fun isEmptyStatePosition(position: Int) = position == 1 && isEmptyState()

    /**
     * FRIST_TRANSACTION_TYPE and NETWORK_EMPTY_RETRY_TYPE_HEADER rows are static layouts and are
     * not bound. The non-null assertions need transaction types only at positions that map into
     * the list, and HEADER_TYPE only when walletBalance is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER_TYPE -> (holder as WalletBalanceViewHolder).bindBalance(walletBalance!!)
            TRANSACTION_TYPE -> (holder as CardTransactionViewHolder).bind(getTransactionAt(position)!!)
            DATED_TRANSACTION_TYPE -> (holder as DatedTransactionViewHolder).bind(getTransactionAt(position)!!)
            NETWORK_ERROR_RETRY_TYPE_HEADER -> (holder as RetryHeaderViewHolder).bindStatus(dataStatus)
            NETWORK_ERROR_RETRY_TYPE_FOOTER -> (holder as RetryBannerViewHolder).bindStatus(dataStatus)
        }
    }

    /**
     * Each view type inflates its own binding; the else branch serves
     * NETWORK_ERROR_RETRY_TYPE_HEADER.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            HEADER_TYPE ->{

                WalletBalanceViewHolder(WalletTransactionHeaderBinding.inflate(inflater, parent, false))}
            FRIST_TRANSACTION_TYPE ->{

                FirstTransactionViewHolder(RecentTransactionHeaderBinding.inflate(inflater, parent, false))}
            DATED_TRANSACTION_TYPE ->{

                DatedTransactionViewHolder(WalletTransactionWithDateHeaderBinding.inflate(inflater, parent, false))}
            TRANSACTION_TYPE ->{

                CardTransactionViewHolder(WalletTransactionItemBinding.inflate(inflater, parent, false))}
            NETWORK_ERROR_RETRY_TYPE_FOOTER ->{
                RetryBannerViewHolder(NetworkStatusTransactionBinding.inflate(inflater, parent, false))}
            NETWORK_EMPTY_RETRY_TYPE_HEADER ->{

                EmptyStateViewHolder(NoWalletTransactionsItemBinding.inflate(inflater, parent, false))}
            else ->{
                RetryHeaderViewHolder(WalletTransactionStatusBinding.inflate(inflater, parent, false))}
        }
    }

    /**
     * Receives item selections and retry taps; both are skipped while this is null.
     */
    var clickListener: ItemActionListener<WalletTransaction>? = null

    // Skips the header rows; returns null for positions outside the transaction list.
    fun getTransactionAt(adapterPosition: Int): WalletTransaction? {
        val index = adapterPosition - TRANSACTIONS_HEADERS_COUNT

        return if (index in (0 until super.getItemCount())) super.getItem(index) else null
    }

    /**
     * Shared binding for transaction rows; each subclass supplies the views and calls setupClick
     * from its init block.
     */
    private abstract inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected fun setupClick() {
            // The position is read when the row is tapped, not when it is bound, so the row
            // reports its current place even after inserts or removals above it.
            itemView.setOnClickListener { onItemClick(this@TransactionAdapter, this@TransactionViewHolder, it) }
        }

        open fun bind(transaction: WalletTransaction) {
            bindTitle(transaction)
            bindAmountColor(transaction)
        }

        private fun bindTitle(transaction: WalletTransaction) {
            // selectLocalizedText picks between the English and Arabic names.
            getTypeView().text =  selectLocalizedText(transaction.type?.enName, transaction.type?.arName)
            getMerchantView().text = selectLocalizedText(transaction.merchant?.enName, transaction.merchant?.arName)

            bindExpiration(transaction)
            bindAmount(transaction)
            // The shimmer drawable is shown both while the merchant image loads and when the load
            // fails.
            Glide.with(itemView).load("https://api-core.example//${transaction.merchant?.image}").placeholder(R.drawable.bg_shimmer)
                .error(R.drawable.bg_shimmer)
                .into(getImageView())
        }

        private fun bindExpiration(transaction: WalletTransaction) {
            val expirationTimestamp = transaction.expireAt

            // Visibility is set in both branches because a recycled row keeps the state of the
            // transaction it showed before.
            if (expirationTimestamp == null) getExpirationView().visibility = View.GONE
            else {
                getExpirationView().visibility = View.VISIBLE
                getExpirationView().text = itemView.context.getString(R.string.exp, formatTimestamp(expirationTimestamp, "dd MMM yyyy"))
            }
        }

        private fun bindAmount(transaction: WalletTransaction) {
            val amount = transaction.amount

            // Visibility is reset in both branches for the same reason as in bindExpiration.
            if (amount == null) getAmountView().visibility = View.GONE
            else {
                getAmountView().visibility = View.VISIBLE

                // Only positive amounts get a plus; negative amounts already print their minus,
                // and zero prints with no sign.
                val prefix = if (amount > BigDecimal.ZERO) "+" else ""

                // The number is wrapped in Unicode left-to-right embedding and pop-directional
                // marks so the sign stays before the digits in right-to-left layouts. Example:
                // 12.345 with HALF_UP becomes "+12.35", and -5 becomes "-5.00", each followed by a
                // space and the currency symbol.
                getAmountView().text = "\u202A${prefix}${amount.setScale(2, RoundingMode.HALF_UP)}${"\u202C"} ${getCurrencySymbol2(transaction.currency)}"
            }
        }

        private fun bindAmountColor(transaction: WalletTransaction) {
            val amount = transaction.amount

            // Uses the same positive test as the plus sign: credits get the success color, while
            // debits, zero and missing amounts get the default text color.
            if (amount != null && amount > BigDecimal.ZERO) {
                getAmountView().setTextColor(ContextCompat.getColor(itemView.context, R.color.success_a))
            } else {
                getAmountView().setTextColor(ContextCompat.getColor(itemView.context, R.color._1c1c1e))
            }
        }

        protected abstract fun getTypeView(): TextView
        protected abstract fun getExpirationView(): TextView
        protected abstract fun getMerchantView(): TextView
        protected abstract fun getAmountView(): TextView
        protected abstract fun getImageView(): ImageView
    }

    private inner class DatedTransactionViewHolder(private val binding: WalletTransactionWithDateHeaderBinding) : TransactionViewHolder(binding.root) {

        init {
            setupClick()
        }

        private fun bindDate(transaction: WalletTransaction) {
            binding.tvTransactionDate.text = formatTimestamp(transaction.createdAt, "dd MMMM yyyy")
        }

        /**
         * Fills the shared fields first, then the day header above the row.
         */
        override fun bind(transaction: WalletTransaction) {
            super.bind(transaction)
            bindDate(transaction)
        }

        override fun getAmountView() = binding.tvAmount
        override fun getExpirationView() = binding.tvExpirationDate
        override fun getMerchantView() = binding.tvMerchantName
        override fun getTypeView() = binding.tvType
        override fun getImageView() = binding.ivMerchantImage
    }

    private inner class CardTransactionViewHolder(private val binding: WalletTransactionItemBinding) : TransactionViewHolder(binding.root) {
        init {
            setupClick()
        }

        override fun getAmountView() = binding.tvAmount
        override fun getExpirationView() = binding.tvExpirationDate
        override fun getMerchantView() = binding.tvMerchantName
        override fun getTypeView() = binding.tvType
        override fun getImageView() = binding.ivMerchantImage
    }

    private inner class WalletBalanceViewHolder(private val binding: WalletTransactionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBalance(walletBalance: WalletBalance) {
            // A null balance leaves the text as it was.
            walletBalance.balance?.let {
                binding.tvValue.text = itemView.context.getString(R.string.price_space_currency, it.setScale(2, RoundingMode.HALF_UP).toString(), getCurrencySymbol2(walletBalance.currencyCode))
            }
        }
    }

    private inner class EmptyStateViewHolder(binding: NoWalletTransactionsItemBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class FirstTransactionViewHolder(binding: RecentTransactionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private abstract inner class RetryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected fun setupRetry() {
            getRetryView().setOnClickListener { onRetryClick(this@TransactionAdapter, it) }
        }

        protected abstract fun getShimmerView(): ShimmerFrameLayout
        protected abstract fun getRetryView(): TextView

        /**
         * Only LOADING and ERROR change the views; any other status leaves the shimmer and the
         * retry button as they were last set.
         */
        fun bindStatus(dataStatus: Status?) {
            if (dataStatus == Status.LOADING) {
                showShimmer()
                hideRetryButton()
            } else if (dataStatus == Status.ERROR) {
                hideShimmer()
                showRetryButton()
            }
        }

        private fun showRetryButton() {
            getRetryView().visibility = View.VISIBLE
        }

        private fun hideRetryButton() {
            getRetryView().visibility = View.GONE
        }

        private fun showShimmer() {
            getShimmerView().apply {
                visibility = View.VISIBLE
                // The shimmer animates only while visible; hideShimmer stops it when the row
                // switches to retry.
                startShimmer()
            }
        }

        private fun hideShimmer() {
            getShimmerView().apply {
                visibility = View.GONE
                stopShimmer()
            }
        }
    }

    private inner class RetryBannerViewHolder(private val binding: NetworkStatusTransactionBinding) : RetryViewHolder(binding.root) {

        init {
            setupRetry()
        }

        override fun getShimmerView() = binding.shimmerTransaction
        override fun getRetryView() = binding.tvRetry
    }

    private inner class RetryHeaderViewHolder(private val binding: WalletTransactionStatusBinding) : RetryViewHolder(binding.root) {

        init {
            setupRetry()
        }

        override fun getShimmerView() = binding.shimmerHeader
        override fun getRetryView() = binding.tvRetry
    }

    /**
     * Passes the tap to the listener; nothing happens when clickListener is null.
     */
    private fun onRetryClick(adapter: TransactionAdapter, view: View) = adapter.clickListener?.onRetry()

    private fun onItemClick(adapter: TransactionAdapter, holder: TransactionViewHolder, view: View) {
        // A row that is being removed reports RecyclerView.NO_POSITION, which maps outside the
        // list, so getTransactionAt returns null and no selection is sent.
        val transaction = adapter.getTransactionAt(holder.bindingAdapterPosition)

        if (transaction != null) adapter.clickListener?.onItemSelected(transaction, holder.bindingAdapterPosition)
    }
}
