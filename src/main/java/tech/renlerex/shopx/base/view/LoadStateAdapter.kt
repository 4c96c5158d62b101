/*
 * Footer adapter that shows the load state below a paged list. LoadStateViewHolder.create inflates
 * each holder's view, and the retry callback is wired once when the holder is built. Every bind
 * then shows or hides the progress bar, retry button and error text to match the given LoadState.
 */
package tech.renlerex.shopx.base.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import databinding.LoadStateFooterBinding

/**
 * Load state to place loading footer and errors.
 */
class LoadStateAdapter(private val retry: () -> Unit) :
    androidx.paging.LoadStateAdapter<LoadStateAdapter.LoadStateViewHolder>() {
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadStateViewHolder.create(parent, retry)

    class LoadStateViewHolder(private val binding: LoadStateFooterBinding, retry: () -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set in init rather than in bind, so rebinding a holder never stacks
            // up extra listeners.
            binding.retryButton.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            with(binding) {
                progressBar.isVisible = loadState is LoadState.Loading

                retryButton.isVisible = loadState is LoadState.Error

                val errorMessage =( loadState as? LoadState.Error)?.error

                // The message view shows only for an Error whose throwable has a non-blank
                // message. For Loading or NotLoading the message is null, so the view hides and
                // its text is cleared.
                errorMsg.isVisible = !errorMessage?.message.isNullOrBlank()
                errorMsg.text = errorMessage?.message
            }
        }

        companion object {
            fun create(parent: ViewGroup, retry: () -> Unit): LoadStateViewHolder {
                val binding = LoadStateFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LoadStateViewHolder(binding, retry)
            }
        }
    }
}
