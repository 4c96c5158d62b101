/*
 * Shows a plain list of recent search strings, one bound row per entry, and forwards taps on each
 * row to a listener the host supplies. The whole list is replaced through setRecentSearches, which
 * redraws every row. Each bind wires fresh click handlers that capture that row's string.
 */
package app.recentsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecentSearchItemBinding

class RecentSearchAdapter(
    private var recentSearchList: List<String> = emptyList()
) : RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>() {

    /**
     * Must be set, either directly or through setOnRecentSearchClickListener, before any row is
     * tapped, because reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recentSearchClickListener: RecentSearchClickListener

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.bind(recentSearchList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = RecentSearchItemBinding.inflate(layoutInflater, parent, false)
        return RecentSearchViewHolder(itemBinding)
    }

    fun setOnRecentSearchClickListener(listener: RecentSearchClickListener) {
        recentSearchClickListener = listener
    }

    fun setRecentSearches(value: List<String>) {
        // Compares by reference, so passing the same list instance again skips the refresh even if
        // its contents were changed. A new list object always triggers notifyDataSetChanged.
        if (recentSearchList !== value) {
            recentSearchList = value
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return recentSearchList.size
    }

    inner class RecentSearchViewHolder(
        private val binding: RecentSearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are reset on every bind, so a recycled holder reports the string it currently
         * shows rather than one from an earlier bind.
         */
        fun bind(recentSearch: String) {
            binding.tvSearch.text = recentSearch
            binding.tvSearch.setOnClickListener {
                onDeleteClick(this@RecentSearchAdapter, recentSearch, it)
            }
            binding.ivRemove.setOnClickListener {
                onSelectClick(this@RecentSearchAdapter, recentSearch, it)
            }
        }
    }

    private fun onDeleteClick(adapter: RecentSearchAdapter, recentSearch: String, view: View) {
        adapter.recentSearchClickListener.onRecentSearchDeleted(recentSearch)
    }

    private fun onSelectClick(adapter: RecentSearchAdapter, recentSearch: String, view: View) {
        adapter.recentSearchClickListener.onRecentSearchSelected(recentSearch)
    }

    interface RecentSearchClickListener {
        fun onRecentSearchSelected(recentSearch: String)
        fun onRecentSearchDeleted(recentSearch: String)
    }
}
