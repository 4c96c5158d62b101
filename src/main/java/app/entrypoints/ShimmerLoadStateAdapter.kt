/*
 * Shows shimmer placeholders in a paged list, driven by a Paging load state. Each holder inflates
 * a layout that contains its own RecyclerView and fills it with veiled rows once, when the holder
 * is created. Binding only logs the state, so the placeholder looks the same for every state.
 */
package app.entrypoints

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VeilRecyclerBinding
import tech.renlerex.shopx.R

// Adapter for shimmer placeholders
class ShimmerLoadStateAdapter : LoadStateAdapter<ShimmerLoadStateAdapter.ShimmerViewHolder>() {

    override fun onBindViewHolder(holder: ShimmerViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ShimmerViewHolder {
        // Every load state uses the same holder type, so loadState is not needed here.
        return ShimmerViewHolder(parent)
    }

    class ShimmerViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.shimmer_entry_points_paged_stores, parent, false)
    ) {
        private val binding: VeilRecyclerBinding = VeilRecyclerBinding.bind(itemView)

        init {
            binding.recyclerView.setLayoutManager(
                LinearLayoutManager(itemView.context))
            // Eight veiled rows are added once per holder, and rebinding does not add more.
            binding.recyclerView.addVeiledItems(8)
        }

        fun bind(loadState: LoadState) {
            Log.d(TAG, "loadState = $loadState")
        }

    }

    companion object {
        private val TAG = ShimmerLoadStateAdapter::class.simpleName
    }
}
